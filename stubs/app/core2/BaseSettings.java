// Stand-in for a library settings interface (renamed), used as a supertype only.
package app.core2;

public interface BaseSettings {}

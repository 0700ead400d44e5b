// Stand-in for a library callback marker (renamed library interface).
package app.handlers;

public interface Handler2 {}

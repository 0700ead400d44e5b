// Stand-in for a library result callback marker (renamed library interface).
package app.listeners;

public interface ResultCallback {}

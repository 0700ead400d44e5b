// Stand-in for a DivKit validator marker (renamed library interface).
package app.checks;

public interface Matcher {}

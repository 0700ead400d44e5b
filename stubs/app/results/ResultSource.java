// Stand-in for javax.inject.Provider-like value source (renamed library interface).
package app.results;

public interface ResultSource {
    Object get();
}

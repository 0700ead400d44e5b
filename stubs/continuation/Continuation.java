// Stand-in for Kotlin's Continuation under its recovered name.
package continuation;

public interface Continuation {
    Object getContext();
}

package app.callback;

/** Marks a listener that carries a tagged value. */
public interface Callback {
}

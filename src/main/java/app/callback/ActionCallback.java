package app.callback;

/** Marks a handler of activity results. */
public interface ActionCallback {
}

package app.presenter;

/**
 * Holds a reference to the MainController and nothing else.
 */
public final class ControllerRef {

    public final MainController host;

    public ControllerRef(MainController host) {
        this.host = host;
    }
}

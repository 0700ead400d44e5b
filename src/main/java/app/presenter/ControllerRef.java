/*
 * Holds a single final reference to the MainPresenter it was built with.
 */
package app.presenter;

public final class ControllerRef {

    public final MainPresenter host;

    public ControllerRef(MainPresenter host) {
        this.host = host;
    }
}

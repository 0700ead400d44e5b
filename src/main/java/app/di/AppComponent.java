package app.di;

/**
 * The app-wide objects the application builds once: the helper that owns the worker pool, and
 * the holder of the main-thread handler that background work posts its results to.
 */
public final class AppComponent {
    public final Object viewHelper;
    public final Object pickerListener;
    public final Object handlerHolder = new threading.HandlerHolder();

    public AppComponent(Object viewHelper, Object pickerListener) {
        this.viewHelper = viewHelper;
        this.pickerListener = pickerListener;
    }
}

package app.screen;

/** The screen host's request code: a photo for the background gallery. */
public final class ScreenHost {
    public static final int REQUEST_CODE = 101;
}

package app.ui.pack;

/** The views of a list row. Kind 14, a pack row: its root, picture, state icon and title. */
public final class PackBinding {
    public final Object root;
    public final android.widget.ImageView image;
    public final Object stateIcon;
    public final Object title;
    public final int kind;
    /** Kind 12, an image-editor gallery row: its picture, its background and its spinner. */
    public final Object firstImage;
    public final Object secondImage;
    public final android.view.View progress;

    public PackBinding(Object root, Object image, Object stateIcon, Object title, int kind) {
        this.root = root;
        this.image = (android.widget.ImageView) image;
        this.stateIcon = stateIcon;
        this.title = title;
        this.kind = kind;
        this.firstImage = image;
        this.secondImage = stateIcon;
        this.progress = (android.view.View) title;
    }
}

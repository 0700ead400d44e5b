package holder;

/** Views of paper_view: the picture and its undo and zoom buttons. */
public final class PackBinding {
    public final Object imageView;
    public final Object undoButton;
    public final Object zoomInButton;
    public final Object zoomOutButton;

    public PackBinding(Object imageView, Object undoButton, Object zoomInButton, Object zoomOutButton, int kind) {
        this.imageView = imageView;
        this.undoButton = undoButton;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
    }
}

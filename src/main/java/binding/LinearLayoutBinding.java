package binding;

/**
 * Views of a background gallery cell.
 */
public final class LinearLayoutBinding {
	public final Object root;
	public final Object clickArea;
	public final Object wallpaperContainer;
	public final Object deleteButton;
	public final Object preview;
	public final Object lockIcon;
	public final int kind;

	public LinearLayoutBinding(Object root, Object clickArea, Object wallpaperContainer, Object deleteButton,
			Object preview, Object lockIcon, int kind) {
		this.root = root;
		this.clickArea = clickArea;
		this.wallpaperContainer = wallpaperContainer;
		this.deleteButton = deleteButton;
		this.preview = preview;
		this.lockIcon = lockIcon;
		this.kind = kind;
	}
}

package colorpanel;

/**
 * Views of the text panel's colour section.
 */
public final class LinearLayoutBinding {
	public final Object rootView;
	public final Object iconLeft;
	public final Object tabRight;
	public final Object tabLeft;
	public final Object iconRight;
	public final Object colorPalette;
	public final int kind;

	public LinearLayoutBinding(Object rootView, Object iconLeft, Object tabRight, Object tabLeft, Object iconRight,
			Object colorPalette, int kind) {
		this.rootView = rootView;
		this.iconLeft = iconLeft;
		this.tabRight = tabRight;
		this.tabLeft = tabLeft;
		this.iconRight = iconRight;
		this.colorPalette = colorPalette;
		this.kind = kind;
	}
}

package binding;

/**
 * Views of the text settings panel; leftOption and rightOption are the fill and stroke colour tabs.
 */
public final class TextSettingsBinding {
	public final Object root;
	public final Object optionThree;
	public final Object optionFour;
	public final Object optionFive;
	public final Object optionOne;
	public final Object optionTwo;
	public final Object settingsScroll;
	public final Object colorSection;
	public final Object fontList;
	public final Object leftOption;
	public final Object rightOption;
	public final int kind;

	public TextSettingsBinding(Object root, Object optionThree, Object optionFour, Object optionFive, Object optionOne,
			Object optionTwo, Object settingsScroll, colorpanel.LinearLayoutBinding colorSection, Object fontList, int kind) {
		this.root = root;
		this.optionThree = optionThree;
		this.optionFour = optionFour;
		this.optionFive = optionFive;
		this.optionOne = optionOne;
		this.optionTwo = optionTwo;
		this.settingsScroll = settingsScroll;
		this.colorSection = colorSection;
		this.fontList = fontList;
		this.leftOption = colorSection.tabLeft;
		this.rightOption = colorSection.tabRight;
		this.kind = kind;
	}
}

package backgrounds;

public interface BackgroundSelectionListener {
	void onBackgroundPicked(String background);
}

// Stand-in for androidx.core's OnApplyWindowInsetsListener (renamed library interface).
package widget;

public interface InsetsListener {
    WindowInsetsCompat applyInsets(android.view.View v, WindowInsetsCompat insets);
}

// Stand-in for Material's BaseProgressIndicator internals (renamed): the progress bar with the pending
// progress and visibility it applies after an animation.
package progress;

import android.content.Context;
import android.widget.ProgressBar;

public class ProgressIndicator extends ProgressBar {
    public int pendingProgress;
    public boolean hideSuppressed;
    public int visibilityAfterHide = INVISIBLE;
    public int minHideDelay;

    public ProgressIndicator(Context context) {
        super(context);
    }

    public void applyProgress(int progress) {
        setProgress(progress);
    }
}

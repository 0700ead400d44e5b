// Stand-in for Material's SideSheetBehavior.StateSettlingTracker: settleTo posts the settling step
// (app.media.BackgroundTask kind 3) once until it runs.
package sheet;

import android.os.Handler;
import android.os.Looper;

import app.media.BackgroundTask;

public class SideSheetTask {
    public final SideSheetBehavior behavior;
    public boolean posted;
    public int targetState;

    public SideSheetTask(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    public void settleTo(int state) {
        targetState = state;
        if (!posted) {
            posted = true;
            new Handler(Looper.getMainLooper()).post(new BackgroundTask(3, this));
        }
    }
}

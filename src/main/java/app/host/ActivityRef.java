package app.host;

import android.view.View;
import android.widget.LinearLayout;

/** The screen host that the controller reaches: the main activity. */
public interface ActivityRef {
    void addToMoreApps(LinearLayout card);

    void addGotDiamondsScreen(View screen);
}

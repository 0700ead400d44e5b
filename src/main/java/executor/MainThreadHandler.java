package executor;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler that background loads post their results to.
 */
public final class MainThreadHandler {
	public final Handler handler = new Handler(Looper.getMainLooper());
}

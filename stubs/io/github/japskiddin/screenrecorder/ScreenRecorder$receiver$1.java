// Stand-in for the screen recorder library (not served here; the device's MediaProjection is not here either).
package io.github.japskiddin.screenrecorder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.google.android.gms.internal.ads.tn;

/** The recorder's receiver that the recording service reports to. */
public class ScreenRecorder$receiver$1 extends ResultReceiver {
    public static final int STARTED = 1;
    public static final int COMPLETED = 2;
    public static final int ERROR = 3;

    private final tn recorder;

    public ScreenRecorder$receiver$1(tn recorder) {
        super(new Handler(Looper.getMainLooper()));
        this.recorder = recorder;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        recorder.busy = resultCode == STARTED;
        ScreenRecorderListener listener = (ScreenRecorderListener) recorder.e;
        if (listener == null) return;
        if (resultCode == STARTED || resultCode == COMPLETED) {
            listener.reloadContent();
        } else {
            listener.showErrorToast();
        }
    }
}

// Stand-in for the screen recorder library (not served here; the device's MediaProjection is not here either).
package io.github.japskiddin.screenrecorder.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.ResultReceiver;

import io.github.japskiddin.screenrecorder.ScreenRecorder$receiver$1;

/**
 * The recording service. With the user's consent it reports the recording as started and, when
 * stopped, as completed; without consent data it reports an error. No frames are captured here.
 */
public class ScreenRecorderService extends Service {
    private ResultReceiver receiver;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        receiver = intent == null ? null : intent.getParcelableExtra("EXTRA_BUNDLED_LISTENER");
        boolean consent = intent != null && intent.getIntExtra("EXTRA_RESULT_CODE_KEY", 0) == Activity.RESULT_OK
                && intent.getParcelableExtra("EXTRA_RESULT_DATA_KEY") != null;
        if (receiver != null) {
            receiver.send(consent ? ScreenRecorder$receiver$1.STARTED : ScreenRecorder$receiver$1.ERROR, null);
        }
        if (!consent) {
            stopSelf();
            receiver = null;
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            receiver.send(ScreenRecorder$receiver$1.COMPLETED, null);
            receiver = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

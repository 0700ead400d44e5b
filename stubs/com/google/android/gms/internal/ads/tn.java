// Stand-in for an R8-merged library holder: the screen recorder of the screen recorder library (MediaProjection is not here), and a weak image-task holder.
package com.google.android.gms.internal.ads;

import android.content.Context;

import io.github.japskiddin.screenrecorder.ScreenRecorder$receiver$1;

public class tn {
    /** recorder: the receiver the recording service reports to; image task: the app component */
    public Object c;
    /** recorder: the application context; image task: the weak image view */
    public Object d;
    /** recorder: the listener; image task: the item */
    public Object e;
    public boolean busy;

    /** The screen recorder. */
    public tn(Context context) {
        this.d = context.getApplicationContext();
        this.c = new ScreenRecorder$receiver$1(this);
    }

    /** An image task run with the given component. */
    public tn(Object component) {
        this.c = component;
    }

    /** Whether a recording is running. */
    public boolean isRecording() {
        return busy;
    }
}

// Stand-in for a User Messaging Platform internal under a recovered name (UMP is not served): only what TaskRunnable reaches.
package ui;

import callbacks.DismissCallback;

public class DismissRunnable implements Runnable {
    public final int kind;
    private final DismissCallback callback;

    public DismissRunnable(int kind, DismissCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onConsentInfoUpdateSuccess();
    }
}

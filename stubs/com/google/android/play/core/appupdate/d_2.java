// Stand-in for Play Core in-app updates (not served here): the update service is not here, so the update info always says no update is available.
package com.google.android.play.core.appupdate;

import android.content.Context;

import java.util.concurrent.Executor;

import tasks.SuccessListener;

/** The app update manager. */
public final class d_2 {
    public d_2(Context context) {
    }

    /** The app update info: no update available, nothing installing. */
    public InfoTask a() {
        return new InfoTask(new a_2(1, 0, null));
    }

    public static final class InfoTask {
        private final a_2 info;

        InfoTask(a_2 info) {
            this.info = info;
        }

        public InfoTask addSuccessListener(Executor executor, SuccessListener<Object> listener) {
            executor.execute(() -> listener.onSuccess(info));
            return this;
        }
    }
}

// Stand-in for Play Core in-app updates (not served here): the update service is not here, so the update info always says no update is available.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

/** App update info: a = update availability (1 none, 2 available, 3 in progress), b = install status (11 downloaded), c = the update flow's intent, d = that intent was used. */
public final class a_2 {
    public final int a;
    public final int b;
    public final PendingIntent c;
    public boolean d;

    public a_2(int updateAvailability, int installStatus, PendingIntent updateIntent) {
        this.a = updateAvailability;
        this.b = installStatus;
        this.c = updateIntent;
    }
}

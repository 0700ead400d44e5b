// Stand-in for an AppMetrica activity reader (obfuscated internal): the activity's component name.
package io.appmetrica.analytics.impl;

import android.app.Activity;

public final class hm {
    public static Object b(Activity activity) {
        return activity.getComponentName();
    }
}

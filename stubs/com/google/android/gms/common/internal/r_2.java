// Stand-in for GMS Preconditions under its R8 name (not public): checkArgument.
package com.google.android.gms.common.internal;

public final class r_2 {
    private r_2() {
    }

    public static void a(Object message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}

// Stand-in for a Google Mobile Ads internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.gms.internal.ads;

public class Yx implements Runnable {
    public final Object a;
    public final int b;
    public final Object c;

    public Yx(Object a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        if (c instanceof Runnable) ((Runnable) c).run();
    }
}

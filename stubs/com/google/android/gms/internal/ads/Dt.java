// Stand-in for a Google Mobile Ads internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.gms.internal.ads;

public class Dt {
    public Object a;
    public Source c;
    public Sink d;

    public interface Source {
        Object zza(String value);
    }

    public interface Sink {
        void b(Object value);
    }
}

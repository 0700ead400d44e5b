// Stand-in for Material's TextDrawableHelper under its obfuscated name: d = text width dirty,
// e = the delegate it redraws.
package com.google.android.material.internal;

import java.lang.ref.WeakReference;

public class j_2 {
    public boolean d;
    public WeakReference<i_2> e = new WeakReference<>(null);
}

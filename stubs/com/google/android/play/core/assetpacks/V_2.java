// Stand-in for a Play Asset Delivery internal under its R8 name (not served): only what TaskRunnable reaches.
package com.google.android.play.core.assetpacks;

public class V_2 {
    /** Runs the check on a binding; the answer is whether it went through. */
    public Object check(Object binding) {
        return binding != null;
    }
}

// Stand-in for a Google Mobile Ads internal (not served; R8-renamed): a busy flag.
package com.google.android.gms.internal.ads

class KF {
    @JvmField var a = false
    @JvmField var i: Any? = null
}

// Stand-in for AppMetrica's location internals (R8-renamed, not public API): the last known
// location of its provider.
package io.appmetrica.analytics.location.impl

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager

class u_2(@JvmField val provider: String) {
    companion object {
        @SuppressLint("MissingPermission")
        @JvmStatic
        fun a(source: u_2, manager: LocationManager): Location? =
            try { manager.getLastKnownLocation(source.provider) } catch (e: SecurityException) { null }
    }
}

// Stand-in for an AppMetrica plugin reporter internal (R8-renamed): keeps the reported errors.
package io.appmetrica.analytics.impl

import io.appmetrica.analytics.plugins.PluginErrorDetails

class E0_2 {
    @JvmField val reported: MutableList<Pair<PluginErrorDetails, String>> = ArrayList()

    companion object {
        @JvmStatic
        fun a(reporter: E0_2, details: PluginErrorDetails, message: String) {
            reporter.reported.add(details to message)
        }
    }
}

// Stand-in for small library holders (R8-renamed): a callback hub and a context holder.
package support

import android.content.Context

class CallbackHub {
    @JvmField val callbacks: MutableList<Any?> = ArrayList()
}

class ContextHolder(@JvmField val context: Context)

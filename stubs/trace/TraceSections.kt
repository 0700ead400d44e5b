// Stand-in for androidx.core TraceCompat (R8-renamed); hands on to the served TraceCompat.
package trace

import androidx.core.os.TraceCompat

object TraceSections {
    @JvmStatic
    fun beginSection(name: String) = TraceCompat.beginSection(name)

    @JvmStatic
    fun endSection() = TraceCompat.endSection()
}

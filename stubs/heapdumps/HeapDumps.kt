// Stand-in for OK Tracer's heap-dump feature (not served): its feature handle.
package heapdumps

import features.Feature

object HeapDumps {
    @JvmStatic
    val feature = Feature("HEAP_DUMPS")
}

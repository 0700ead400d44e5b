// Stand-in for a kotlinx.coroutines internal (renamed, library internal): SemaphoreKt and its segment.
package coroutines

class Semaphores {
    companion object {
        const val SEGMENT_SIZE = 16
    }
}

class SemaphoreSegment(val id: Long, val prev: SemaphoreSegment?, val pointers: Int)

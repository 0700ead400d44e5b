package coroutines

import kotlin.jvm.internal.FunctionReferenceImpl

object SegmentFactory : FunctionReferenceImpl(
    2,
    Semaphores::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
    1
), (Long, SemaphoreSegment?) -> Any? {
    /**
     * Each call builds a new segment with the given id, chained to previous, with 0 as its count.
     */
    override fun invoke(id: Long, previous: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, previous, 0)
    }
}

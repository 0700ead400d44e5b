package coroutines

import kotlin.jvm.internal.FunctionReferenceImpl

object SegmentFactoryCopy : FunctionReferenceImpl(
    2,
    Semaphores::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
    1
), (Long, SemaphoreSegment?) -> Any? {
    /**
     * Same as SegmentFactory: a new segment with this id, chained to previous, starting from 0.
     */
    override fun invoke(id: Long, previous: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, previous, 0)
    }
}

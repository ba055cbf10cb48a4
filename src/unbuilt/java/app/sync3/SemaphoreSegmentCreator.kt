package app.sync3

import kotlinx.coroutines.sync.SemaphoreSegment

/**
 * Function form of createSegment: builds the segment with the given [id] after [prev].
 * @suppress
 */
@PublishedApi
internal object SemaphoreSegmentCreator : Function2<Long, SemaphoreSegment, SemaphoreSegment> {
    /**
     * Every new segment starts with a pointer count of zero, linked after prev.
     */
    override fun invoke(id: Long, prev: SemaphoreSegment): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}

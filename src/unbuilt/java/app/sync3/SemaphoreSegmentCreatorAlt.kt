/*
 * Function object that builds a SemaphoreSegment from an id and the previous segment, passing 0 as
 * its third argument.
 */
package app.sync3

import kotlinx.coroutines.sync.SemaphoreSegment

/** @suppress */
@PublishedApi
internal object SemaphoreSegmentCreatorAlt : Function2<Long, SemaphoreSegment, SemaphoreSegment> {
    override fun invoke(id: Long, prev: SemaphoreSegment): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}

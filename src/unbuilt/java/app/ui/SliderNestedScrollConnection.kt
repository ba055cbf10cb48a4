package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Vertical nested scroll connection that feeds drag deltas and flings into the draggable [state].
 * Upward drags are consumed before the content scrolls; leftover drags after it scrolled go to [state] too.
 */
class SliderNestedScrollConnection(val state: l8.k) : NestedScrollConnection {

    // Only the vertical component is consumed; the horizontal one stays 0.
    fun packOffset(f: Float): Offset = Offset(0f, f)

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y
        // Only upward drags are taken before the child scrolls; flings and downward drags pass
        // through untouched.
        if (delta < 0f && source == NestedScrollSource.Drag) {
            val newOffset = state.y(delta)
            val offsetState = state.k as j1.e1_2
            // A NaN stored offset means no value yet, so it counts as 0 and the first consumed
            // amount is the whole new offset.
            val previous = if (!offsetState.o0().isNaN()) offsetState.o0() else 0f
            offsetState.p0(newOffset)
            // Reports only the change actually applied, so the child gets the rest of the drag.
            return packOffset(newOffset - previous)
        }
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val velocity = available.y
        val currentOffset = state.A()
        if (velocity < 0f) {
            val bound = jn.l.J0(state.k().a.values)
            // Comparing against NaN is always false, so with no anchors the fling is left to the
            // content.
            if (currentOffset > (bound ?: Float.NaN)) {
                state.I(velocity)
                return available
            }
        }
        return Velocity.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Any velocity left after the content flung goes to the state, and it is all reported as
        // consumed.
        state.I(available.y)
        return available
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (source == NestedScrollSource.Drag) {
            // Leftover drag in either direction moves the state after the content scrolled.
            val newOffset = state.y(available.y)
            val offsetState = state.k as j1.e1_2
            val previous = if (offsetState.o0().isNaN()) 0f else offsetState.o0()
            offsetState.p0(newOffset)
            return packOffset(newOffset - previous)
        }
        return Offset.Zero
    }
}

/*
 * Runs a ProgressTimer one of two ways. Variant 0 collects a snapshot flow into a collector, and
 * any other value calls runTransitions directly.
 */
package app.compose

import androidx.compose.runtime.snapshotFlow
import app.dispatch.CollectorLambda
import app.ui.SnapshotLambda

class TransitionJob(private val variant: Int, private val timer: ProgressTimer) {
    suspend fun execute() {
        if (variant == 0) {
            snapshotFlow(SnapshotLambda(8, timer)).collect(CollectorLambda(2, timer))
        } else {
            timer.runTransitions()
        }
    }
}

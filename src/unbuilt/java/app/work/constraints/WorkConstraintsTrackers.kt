/*
 * Sets up constraint tracking for one WorkSpec by handing b0_2.z a ScanTask built from this
 * holder, the spec and the listener.
 */
package app.work.constraints

import androidx.work.impl.model.WorkSpec
import app.lite.flow.ScanTask
import app.util.DelegatingHolder
import ko.b0_2
import ko.g1_2
import ko.u_2
import logging.Logger

val TAG = Logger.tagWithPrefix("WorkConstraintsTracker")

fun DelegatingHolder.TrackingJob(spec: WorkSpec, dispatcher: u_2, listener: ConstraintsListener): g1_2 {
    val listenersJob = b0_2.d()
    val scope = b0_2.c(f7.u_2.u(dispatcher, listenersJob))
    b0_2.z(scope, null, ScanTask(this, spec, listener, null, 8), 3)
    // The caller gets the same listenersJob that went into the scope's context above.
    return listenersJob
}

/*
 * Exposes a single log tag, built once by passing a fixed name to tagWithPrefix.
 */
package app.constraints

import app.work.tagWithPrefix

object ConstraintTrackingTags {
    val TAG: String = tagWithPrefix("ConstraintTrkngWrkr")
}

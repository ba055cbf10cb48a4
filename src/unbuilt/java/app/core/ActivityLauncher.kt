/*
 * Launches a target activity for a result from the held host activity, with the given extras added
 * to the launch intent.
 */
package app.core

import android.content.Intent
import android.os.Bundle
import host.HostActivity

class ActivityLauncher(val activity: HostActivity, val requestCode: Int?) {
    val activityRef: HostActivity = activity

    fun launchForResult(targetClass: Class<*>?, extras: Bundle?, requestCode: Int) {
        // A null extras bundle makes the non-null assertion throw before anything is launched.
        val intent = Intent(activity, targetClass).putExtras(extras!!)
        activity.startActivityForResult(intent, requestCode)
    }
}

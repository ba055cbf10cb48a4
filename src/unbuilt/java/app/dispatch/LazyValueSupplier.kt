/*
 * Computes one of four values or side effects for a PressableView, picked by index: the
 * touch-enabled flag, the current locales wrapped as LocaleState, hover-driven rescheduling, or a
 * zoom. The supplier keeps no state beyond the view and the index.
 */
package app.dispatch

import android.os.LocaleList
import android.os.SystemClock
import intl.LocaleItem
import intl.LocaleState
import kotlin.jvm.internal.Lambda
import v4.LocaleListCompat
import java.util.ArrayList

class LazyValueSupplier(val view: PressableView, val index: Int) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? = when (index) {
        0 -> {
            view.isTouchEnabled.value as Boolean
        }
        1 -> {
            val localeList = LocaleListCompat.wrap(view.configuration.locales)
            // An empty configuration locale list falls back to LocaleList.getDefault().
            val current = if (localeList.isEmpty()) LocaleListCompat.wrap(LocaleList.getDefault()) else localeList
            val size = current.size()
            val items = ArrayList<LocaleItem>(size)
            for (i in 0 until size) {
                items.add(LocaleItem(current.get(i)!!))
            }
            LocaleState(items)
        }
        2 -> {
            val motionEvent = view.lastMotionEvent
            if (motionEvent != null) {
                val actionMasked = motionEvent.actionMasked
                // 7 = ACTION_HOVER_MOVE, 9 = ACTION_HOVER_ENTER
                if (actionMasked == 7 || actionMasked == 9) {
                    // Only hover move and hover enter record the time and post scheduledRunnable;
                    // any other action, or no stored event, leaves the view untouched.
                    view.lastEventTime = SystemClock.uptimeMillis()
                    view.post(view.scheduledRunnable)
                }
            }
            Unit
        }
        else -> {
            // Any index above 2 zooms the view and returns null.
            PressableView.zoom(view)
            null
        }
    }
}

/*
 * Splash handler for MainActivity. Applying the splash theme applies the post-splash theme from
 * the activity's theme, then installs a hierarchy listener on the window's decor view.
 */
package app.activity

import android.util.TypedValue
import android.view.ViewGroup
import com.dalvitra.finanzas.MainActivity
import hierarchy.SplashHierarchyListener
import splash.SplashImpl

class ThemedActivity(
    activity: MainActivity,
) : SplashImpl(26, activity) {
    /**
     * Created once per instance, so every call to applySplashTheme installs this same listener.
     */
    val hierarchyListener = SplashHierarchyListener(this, activity)

    override fun applySplashTheme() {
        val activity = host as MainActivity
        val theme = activity.theme
        applyPostSplashTheme(theme, TypedValue())
        (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
    }
}

/*
 * A zero-argument factory for a Google Pay launcher activity. Kind 0 builds the view-model factory
 * from the activity's args. Any other kind combines an analytics executor using Dispatchers.IO
 * with a request factory bound to the application context.
 */
package payment.coroutines

import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import kotlinx.coroutines.Dispatchers

class GooglePayDispatchProvider(
    @JvmField val activity: GooglePayLauncherActivity,
    @JvmField val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> GooglePayLauncherViewModelFactory(activity.args)
        else -> {
            val context = activity.applicationContext
            val workContext = Dispatchers.IO
            f7.u_2.j(workContext)
            wi.f_2(
                rf.o_2(jf.c_2.b, workContext),
                uh.a_2(
                    context,
                    dk.b_2(context, 6),
                    emptySet()
                )
            )
        }
    }
}

/*
 * Handles the widget row's action. Without Plus, it writes the widget feature into a result state.
 * With Plus, it asks the launcher to pin the home widget unless one is already placed. The typed
 * constructor stores its arguments in untyped fields and invoke casts them back, so the two must
 * agree on field order.
 */
package app.summary

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.finance.FinanceScreens
import app.ui.finance.PremiumFeature
import com.dalvitra.finanzas.ui.widget.DalvitraWidgetReceiver

/**
 * The profile's widget row: kind 5 of the first commit's WidgetCallback, moved here whole (R8
 * merged it with callbacks of other screens whose kinds reach library-internal sheet and date-picker
 * state). WidgetMode.WIDGET, the feature its Plus sheet shows, is PremiumFeature.HOME_WIDGET.
 */
@Suppress("UNCHECKED_CAST")
class WidgetPinCallback private constructor(
    val target: Any?,
    val context: Any?,
    val resultState: Any?,
    val widgetState: Any?
) : () -> Any? {
    /**
     * Builds the mode 5 callback from typed arguments, filling the shared untyped fields.
     */
    constructor(appWidgetManager: AppWidgetManager, context: Context, widgetState: State<*>, resultState: MutableState<*>) : this(appWidgetManager, context, resultState, widgetState)

    /**
     * The public constructor takes widgetState before resultState but forwards them in the
     * primary's order; swapping them there would make these casts fail.
     */
    override fun invoke(): Any? {
        val manager = target as AppWidgetManager
        val ctx = context as Context
        val mode = widgetState as State<*>
        val state = resultState as MutableState<Any?>

        // While the flag read from the state (Plus) is off, the widget's Plus sheet is asked for
        // instead of a pin.
        if (!FinanceScreens.readFlag(mode)) {
            state.value = PremiumFeature.HOME_WIDGET
        } else if (manager.isRequestPinAppWidgetSupported) {
            val provider = ComponentName(ctx, DalvitraWidgetReceiver::class.java)
            val ids = manager.getAppWidgetIds(provider)
            // A pin request is made only when no widget of this provider exists yet;
            // otherwise the user is told it is already on the home screen.
            if (ids.isEmpty()) {
                // A null callback and null extras mean no result of the pin request comes back to
                // the app.
                manager.requestPinAppWidget(provider, null, null)
            } else {
                Toast.makeText(ctx, "El widget ya está en tu pantalla de inicio", Toast.LENGTH_SHORT).show()
            }
        }
        return Unit
    }
}

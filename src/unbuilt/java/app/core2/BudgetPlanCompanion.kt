/*
 * Groups several small service implementations on one class, shared through the single INSTANCE,
 * and adds static helpers in the companion. The implementations cover reading the wall clock,
 * creating a collector, turning a Bundle into a completed Task, logging profile-install
 * diagnostics and result codes, and building a database handle from a DatabaseConfig. The
 * companion helpers merge fraud signals into payment-method parameters, read a calendar item style
 * resource, build a ViewModelProvider, look up a BudgetPlan by name and coerce values to
 * CharSequence. No state is shared between these calls, so they can be made in any order.
 */
package app.core2

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.budget.BudgetPlan
import app.database.DatabaseConfig
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import defaults2.FraudSignals

class BudgetPlanCompanion :
    ClockSource,
    CollectorProvider,
    TaskResultMapper,
    DiagnosticsSink,
    DatabaseFactory,
    ResultCodeLogger,
    ExtrasKey,
    StatelessHandler {

    companion object {

        @JvmField
        val INSTANCE = BudgetPlanCompanion()

        @JvmStatic
        fun mergePaymentMethodData(
            map: LinkedHashMap<String, Any?>,
            fraudSignals: FraudSignals?,
        ): Map<String, Any?> {
            // "source_data" is checked before "payment_method_data", so when both keys are present
            // only source_data is merged. When neither key is present, the input map is returned
            // unchanged.
            val key = listOf("source_data", "payment_method_data").firstOrNull { map.containsKey(it) }
                ?: return map
            @Suppress("UNCHECKED_CAST")
            val sourceData = map[key] as? Map<String, Any?> ?: return map
            // With Map plus, fraud signal entries replace same-named entries in sourceData. A null
            // fraudSignals leaves the merged map equal to sourceData.
            val merged = sourceData + (fraudSignals?.toParamMap() ?: emptyMap())
            // Map plus builds a new map, so the caller's LinkedHashMap is not modified. The
            // replaced key keeps its original position in iteration order.
            return map + mapOf(key to merged)
        }

        @JvmStatic
        fun CalendarItemStyle(context: Context, styleResId: Int): BudgetPlanCompanion {
            // checkArgument guards against a styleResId of 0 before any attributes are read.
            checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0)
            // The indexes used below are positions within CALENDAR_ITEM_STYLE_ATTRS, not attribute
            // ids. Reordering that array changes which value each index reads.
            val attributes = context.obtainStyledAttributes(styleResId, CALENDAR_ITEM_STYLE_ATTRS)
            val textAppearanceId = attributes.getDimensionPixelOffset(0, 0)
            val backgroundTop = attributes.getDimensionPixelOffset(2, 0)
            val backgroundRight = attributes.getDimensionPixelOffset(1, 0)
            val backgroundBottom = attributes.getDimensionPixelOffset(3, 0)
            // Rect takes left, top, right, bottom, so attribute 0 becomes left, 2 top, 1 right and
            // 3 bottom.
            val background = Rect(textAppearanceId, backgroundTop, backgroundRight, backgroundBottom)
            resolveColor(context, attributes, 4)
            resolveColor(context, attributes, 9)
            resolveColor(context, attributes, 7)
            attributes.getDimensionPixelSize(8, 0)
            ShapeAppearance.create(
                context,
                attributes.getResourceId(5, 0),
                attributes.getResourceId(6, 0),
                Placeholder(0),
            ).resolve()
            // recycle must follow the last read, because a TypedArray cannot be read after it is
            // recycled.
            attributes.recycle()
            val style = BudgetPlanCompanion()
            // checkOffset receives the four background offsets in left, top, right, bottom order.
            checkOffset(background.left)
            checkOffset(background.top)
            checkOffset(background.right)
            checkOffset(background.bottom)
            return style
        }

        @JvmStatic
        fun provideViewModel(
            owner: ViewModelStoreOwner,
            factory: ViewModelProvider.Factory = when (owner) {
                is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
                else -> ViewModelProvider.NewInstanceFactory.instance
            },
        ): ViewModelProvider {
            // The extras are chosen by the same owner test as the default factory. An owner with
            // HasDefaultViewModelProviderFactory therefore supplies its own extras even when the
            // caller passes a different factory; any other owner gets CreationExtras.Empty.
            val defaultCreationExtras = when (owner) {
                is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                else -> CreationExtras.Empty
            }
            return ViewModelProvider(owner.viewModelStore, factory, defaultCreationExtras)
        }

        @JvmStatic
        fun findEventByName(name: String): BudgetPlan =
            BudgetPlan.values().firstOrNull { it.name == name } ?: BudgetPlan.NONE

        @JvmStatic
        fun toCharSequence(value: Any): CharSequence {
            // CharSequence values are returned as they are, so styled text keeps its spans.
            // Anything else becomes its toString.
            return if (value is CharSequence) value else value.toString()
        }
    }

    override fun timeMillis(): Long = System.currentTimeMillis()

    override fun createCollector(): Any = PlatformHelper()

    override fun toTaskResult(data: Any?): Task<Bundle?> {
        // Any non-Bundle data fails this cast with a ClassCastException. Null passes through and
        // becomes a null result.
        val safeBundleOrNull = data as Bundle?
        return if (safeBundleOrNull != null && safeBundleOrNull.containsKey("google.messenger")) {
            Tasks.forResult(null)
        } else {
            Tasks.forResult(safeBundleOrNull)
        }
    }

    override fun logDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun createResult(configuration: DatabaseConfig): DatabaseHandle {
        return SupportDatabaseImpl(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.enabled,
            configuration.readOnly,
        )
    }

    override fun logResultCode(resultCode: Int, extras: Any?) {
        // Codes without a mapping, such as 0 or 9, are logged with an empty string.
        val tag = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            else -> ""
        }

        when (resultCode) {
            // Codes 6, 7 and 8 are logged at error level with extras cast to Throwable, so for
            // these codes extras must be null or a Throwable. Other codes log at debug level and
            // ignore extras.
            6, 7, 8 -> Log.e("ProfileInstaller", tag, extras as Throwable?)
            else -> Log.d("ProfileInstaller", tag)
        }
    }

}

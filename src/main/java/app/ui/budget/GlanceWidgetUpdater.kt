/*
 * Loads the figures for a budget home-screen widget and keeps them current. provideGlance loads
 * one WidgetData, then reloads it whenever the subscription store or Room's expenses or
 * decision_cache tables change, and passes each result to WidgetContent. loadWidgetData adds a sum
 * of today's expenses to the cached decision fields, and returns fallback values for non-premium
 * users or on any error. formatPaymentDates builds the period label.
 */
package app.ui.budget

import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import app.subscription.subscriptionStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.remote.dto.NextPaymentDto
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class GlanceWidgetUpdater : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Data is loaded before composition, and the content loads it again whenever the
        // subscription or the rows it is read from change, so an update to an open session shows
        // the current figures.
        val data = loadWidgetData(context)
        // The combined flow carries only Unit as a change signal, because the load reads the
        // values again itself.
        val changes = combine(context.subscriptionStore.data,
            FinanzasDatabase.getDatabase(context).invalidationTracker.createFlow("expenses", "decision_cache")) { _, _ -> }
        provideContent {
            // remember keeps one mapped flow across recompositions, and the preloaded data is the
            // initial state.
            val current by remember { changes.map { loadWidgetData(context) } }.collectAsState(data)
            WidgetContent(current)
        }
    }

    /**
     * Kotlin mangles the JVM names of internal members, and this annotation keeps the name
     * loadWidgetData.
     */
    @JvmName("loadWidgetData")
    internal suspend fun loadWidgetData(context: Context): WidgetData {
        return try {
            // Check premium
            val prefs = context.subscriptionStore.data.first()
            // A missing flag counts as not premium.
            val isPremium = prefs[booleanPreferencesKey("is_premium")] ?: false
            if (!isPremium) {
                return WidgetData(null, 0.0, "POSITIVE", "", null, 0f)
            }

            val db = FinanzasDatabase.getDatabase(context)
            // This is null when nothing is cached, and each field below then takes its fallback.
            val cached = db.decisionCacheDao().get()

            // Sum today's expenses
            val today = LocalDate.now().toString()
            val allExpenses = db.expenseDao()
                .getAll()
            // Dates are matched by their ISO "yyyy-MM-dd" prefix, so any time suffix still counts;
            // expenses marked for deletion are skipped and an empty list sums to 0.0.
            val todayTotal = allExpenses
                .filter { it.date.startsWith(today) && !it.pendingDelete }
                .fold(0.0) { acc, e -> acc + e.amount }

            // Parse next payment
            val nextPayment = cached?.nextPaymentsJson?.let { json ->
                if (json.isBlank()) {
                    null
                } else {
                    try {
                        // The TypeToken subclass keeps the List element type for Gson. Only the
                        // first entry's amount is used, so an empty list or bad JSON gives null.
                        val payments: List<NextPaymentDto> = Gson().fromJson(
                            json,
                            object : TypeToken<List<NextPaymentDto>>() {}.type
                        )
                        payments.firstOrNull()?.amount
                    } catch (e: Exception) { null }
                }
            }

            // Compute period label from cache fields
            val periodLabel = formatPaymentDates(cached?.currentPeriodStart, cached?.currentPeriodEnd)

            WidgetData(
                available      = cached?.availableToday,
                spentToday     = todayTotal,
                status         = cached?.status ?: "POSITIVE",
                periodLabel    = periodLabel,
                nextPaymentAmount = nextPayment,
                spentPercent   = (100 - (cached?.remainingPercent ?: 100)).coerceIn(0, 100) / 100f
            )
        } catch (e: Exception) {
            // Failures reading the preferences or the database show the same values as a
            // non-premium user.
            WidgetData(null, 0.0, "POSITIVE", "", null, 0f)
        }
    }

    companion object {
        /**
         * Format two ISO dates as "Mar 5 – 19"
         */
        fun formatPaymentDates(start: String?, end: String?): String {
            // If either bound is missing, the label is empty.
            if (start == null || end == null) return ""
            return try {
                val s = LocalDate.parse(start)
                val e = LocalDate.parse(end)
                // Month names follow the es-MX locale, and only the end's day of month is shown.
                // Input that can't be parsed gives an empty label.
                val formatter = DateTimeFormatter.ofPattern("MMM d", Locale("es", "MX"))
                val startStr = formatter.format(s).replaceFirstChar { it.uppercase() }
                "$startStr – ${e.dayOfMonth}"
            } catch (e: Exception) {
                ""
            }
        }
    }
}

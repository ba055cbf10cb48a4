package app.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.dalvitra.finanzas.data.notifications.FixedExpenseAlarmReceiver
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.first

/**
 * Programa (y reprograma) alarmas para los gastos fijos.
 *
 * Comportamiento por tipo de pago:
 *  • Pago distinto de tarjeta ("CARD") → una alarma por gasto con día de vencimiento 1–31.
 *  • Tarjeta ("CARD")                  → una única alarma en el día de pago de la tarjeta,
 *      con la suma de los montos de todos los gastos con tarjeta.
 *
 * Al cancelar se usa el mismo requestCode que al programar (hash del nombre para
 * cada gasto, [CARD_PAYMENT_REQUEST_CODE] para la tarjeta).
 */
class FixedExpenseAlarmScheduler(
    private val context: Context,
    private val reminderPrefs: FixedExpenseReminderPrefs
) {
    private val alarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    companion object {
        private const val CARD_PAYMENT_REQUEST_CODE = -25003561

        /**
         * Calcula la fecha de ocurrencia y el momento exacto del próximo disparo para un gasto
         * con [dueDay] (día del mes) y [daysBefore] días de anticipación. Siempre a las 9:00.
         *
         * Si la fecha de recordatorio ya pasó, avanza al mes siguiente. El recordatorio se cuenta
         * hacia atrás desde el vencimiento, aunque caiga en el mes anterior, y un día que el mes
         * no tiene cae en su último día. Retorna null si [dueDay] es menor que 1.
         */
        fun computeNextDueDate(dueDay: Int, daysBefore: Int): Pair<LocalDate, Long>? {
            val today = LocalDate.now()
            // A reminder that would fall before the 1st, such as dueDay 2 with daysBefore 5, falls
            // in the previous month, since it is counted back from the due date.
            if (dueDay >= 1) {
                // A due day that the month lacks, for example 31 in April, falls on the month's
                // last day, as in the summary.
                var dueDate = today.withDayOfMonth(minOf(dueDay, today.lengthOfMonth()))
                var reminderDate = dueDate.minusDays(daysBefore.toLong())
                // A reminder at exactly 9:00 now counts as already passed, so a trigger time
                // in the past is never returned.
                while (!reminderDate.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant()
                        .isAfter(Instant.now())
                ) {
                    // The due date moves forward a month and the reminder with it. A reminder in
                    // the previous month can have passed for next month's due date too.
                    val next = dueDate.plusMonths(1)
                    dueDate = next.withDayOfMonth(minOf(dueDay, next.lengthOfMonth()))
                    reminderDate = dueDate.minusDays(daysBefore.toLong())
                }
                val triggerMs = reminderDate.atTime(9, 0).atZone(ZoneId.systemDefault())
                    .toInstant().toEpochMilli()
                // The occurrence is the due date. For example, dueDay 15 and daysBefore 3 give a
                // reminder on the 12th at 9:00 and an occurrence on the 15th of the same month.
                return dueDate to triggerMs
            }
            return null
        }
    }

    // ── Helpers internos ──────────────────────────────────────────────────────

    private fun buildPendingIntent(
        dto: ProfileFixedExpenseDto,
        occurrenceDate: LocalDate?
    ): PendingIntent {
        val intent = Intent(context, FixedExpenseAlarmReceiver::class.java).apply {
            putExtra("expense_name", dto.name)
            putExtra("expense_amount", dto.amount)
            putExtra("expense_due_day", dto.dueDay ?: 0)
            putExtra("expense_fixed_id", dto.id)
            // A null date is stored as a null extra. Cancellation builds the intent this way,
            // because extras do not take part in PendingIntent matching.
            putExtra("expense_occurrence_date", occurrenceDate?.toString())
        }
        // Un request code por nombre de gasto: la alarma nueva reemplaza a la anterior.
        val requestCode = dto.name.hashCode()
        return PendingIntent.getBroadcast(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    // Sin permiso de alarmas exactas (Android 12+) se programa una alarma inexacta.
    private fun scheduleAlarm(triggerMs: Long, pendingIntent: PendingIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            !alarmManager.canScheduleExactAlarms()
        ) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerMs, pendingIntent)
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerMs, pendingIntent)
        }
    }

    // ── API pública ───────────────────────────────────────────────────────────

    /**
     * Cancela las alarmas anteriores de [expenses] y la del pago de tarjeta, y reprograma:
     *  • Pago distinto de tarjeta → una alarma por gasto habilitado con día de vencimiento 1–31.
     *  • Tarjeta → una alarma agrupada si [cardPaymentDay] ∈ 1..31 y el recordatorio
     *    de tarjeta está habilitado.
     */
    suspend fun scheduleAll(
        expenses: List<ProfileFixedExpenseDto>,
        cardPaymentDay: Int?
    ) {
        val pref = reminderPrefs.settings.first()

        // Every previous alarm is cancelled before rescheduling. Expenses that are now disabled or
        // lack a valid day therefore lose their old alarm.
        expenses.forEach { dto -> alarmManager.cancel(buildPendingIntent(dto, null)) }
        // The card alarm is cancelled with a bare intent. Only the component and request code have
        // to match the one that was scheduled.
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                context, CARD_PAYMENT_REQUEST_CODE,
                Intent(context, FixedExpenseAlarmReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        // ── Transfer/Debit ────────────────────────────────────────────────────
        val transferDebit = expenses.filter {
            it.paymentMethod != "CARD" && it.dueDay != null && it.dueDay in 1..31
        }
        transferDebit.forEach { dto ->
            val key = dto.name
            // An expense with no stored setting defaults to disabled, so it gets no alarm until it
            // is enabled explicitly.
            val setting = pref[key] ?: ReminderSetting(3, 0, false)
            if (!setting.enabled) return@forEach
            val dueDay = dto.dueDay ?: return@forEach
            val nextDate = computeNextDueDate(dueDay, setting.daysBefore) ?: return@forEach
            val triggerMs = nextDate.second
            scheduleAlarm(triggerMs, buildPendingIntent(dto, nextDate.first))
        }

        // ── Tarjeta de crédito: agrupado por día de pago ─────────
        val cardExpenses = expenses.filter { it.paymentMethod == "CARD" }
        // Without card expenses or a payment day in 1..31, no card alarm is set. The cancellation
        // above still removes any earlier one.
        if (cardExpenses.isNotEmpty() && cardPaymentDay != null && cardPaymentDay in 1..31) {
            // This key is shared with the per-name map, so an expense named "__card_payment__"
            // would collide with it.
            val defaultSetting = pref["__card_payment__"] ?: ReminderSetting(3, 0, false)
            if (defaultSetting.enabled) {
                val requestCode = CARD_PAYMENT_REQUEST_CODE
                // The amount is the sum of all CARD expenses, whatever each one's dueDay is.
                val monthlySum = cardExpenses.sumOf { it.amount }

                val nextDate = computeNextDueDate(cardPaymentDay, defaultSetting.daysBefore)
                if (nextDate != null) {
                    val triggerMs = nextDate.second
                    val intent = Intent(context, FixedExpenseAlarmReceiver::class.java).apply {
                        putExtra("expense_name", "Pago de tarjeta de crédito")
                        putExtra("expense_amount", monthlySum)
                        putExtra("expense_due_day", cardPaymentDay)
                    }
                    val pending = PendingIntent.getBroadcast(
                        context, requestCode, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    scheduleAlarm(triggerMs, pending)
                }
            }
        }
    }
}

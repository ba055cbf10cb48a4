/*
 * Builds the due-date notification entirely from the alarm intent's extras.
 */
package com.dalvitra.finanzas.data.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.prefs.NotificationHelper
import java.util.Locale

/**
 * Alarma de un gasto fijo (o del pago de tarjeta) programada por FixedExpenseAlarmScheduler:
 * avisa del vencimiento con los datos que lleva el intent.
 */
class FixedExpenseAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Without a name the alarm shows nothing; a missing amount or due day falls back to 0.
        val name = intent.getStringExtra("expense_name") ?: return
        val amount = intent.getDoubleExtra("expense_amount", 0.0)
        val dueDay = intent.getIntExtra("expense_due_day", 0)
        // Sin fecha de ocurrencia (pago de tarjeta) se muestra sólo el día del mes.
        val due = intent.getStringExtra("expense_occurrence_date") ?: "el día $dueDay"
        // Un id por gasto, para que dos avisos no se reemplacen entre sí.
        val id = (intent.getStringExtra("expense_fixed_id") ?: name).hashCode()
        // The amount is grouped for es-MX, so 1234.5 with due day 15 and no occurrence date reads
        // "Vence el día 15: $1,234.50".
        NotificationHelper(context).show(
            id,
            name,
            "Vence $due: $" + "%,.2f".format(Locale("es", "MX"), amount)
        )
    }
}

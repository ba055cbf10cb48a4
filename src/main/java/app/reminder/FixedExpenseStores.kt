package app.reminder

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// Preferencias de recordatorio de gastos fijos (toggle por gasto + clave de tarjeta)
internal val Context.fixedExpenseReminderStore: DataStore<Preferences>
    by preferencesDataStore("fixed_expense_reminders")

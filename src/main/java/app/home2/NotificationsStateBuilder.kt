package app.home2

import app.reminder.ReminderSetting

/**
 * Construye el [NotificationsUiState] cruzando los gastos fijos del perfil
 * con los settings persistidos.
 */
class NotificationsStateBuilder(private val repository: ReminderScheduler) {

    /**
     * Construye el estado completo de la pantalla a partir del perfil
     * y los settings ya leídos.
     */
    suspend fun build(
        dailyEnabled: Boolean,
        dailyHour: Int,
        dailyMinute: Int,
        settingsByName: Map<String, ReminderSetting>,
    ): NotificationsUiState {
        val profile = repository.profileCache.loadProfile()
        val allFixed = profile?.fixedExpenses.orEmpty()

        // Solo gastos que no son de tarjeta y tienen día de vencimiento.
        val scheduled = allFixed.filter {
            // Non-card expenses without a dueDay get no item. The comparison with "CARD" is exact,
            // so any other spelling counts as non-card.
            it.paymentMethod != "CARD" && it.dueDay != null
        }
        val cardExpenses = allFixed.filter { it.paymentMethod == "CARD" }

        // Settings are matched by expense name, so two expenses with the same name share one
        // setting. An expense with no stored setting gets a default one.
        val cashItems = scheduled.map { dto ->
            ExpenseReminderUiItem(dto, settingsByName[dto.name] ?: ReminderSetting())
        }
        val cardSetting = if (cardExpenses.isNotEmpty()) {
            // All card expenses share one setting under this key. A missing entry falls back to a
            // default ReminderSetting, and when there are no card expenses the setting stays null.
            settingsByName["__card_payment__"]
                ?: ReminderSetting()
        } else {
            null
        }

        // Master ON si cualquier ítem visible está encendido.
        val masterOn = cashItems.any { it.setting.enabled } ||
            cardSetting?.enabled == true

        return NotificationsUiState(
            dailyEnabled = dailyEnabled,
            dailyHour = dailyHour,
            dailyMinute = dailyMinute,
            fixedAlarmsEnabled = masterOn,
            cashItems = cashItems,
            cardSetting = cardSetting,
            creditCardPaymentDay = profile?.creditCardPaymentDay,
        )
    }
}

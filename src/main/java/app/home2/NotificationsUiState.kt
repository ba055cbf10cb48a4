package app.home2

import app.reminder.ReminderSetting

/**
 * Estado de la pantalla de notificaciones.
 *
 * @property fixedAlarmsEnabled Interruptor general: ON si algún recordatorio
 *   visible (gasto o tarjeta) está habilitado.
 * @property cashItems Un ítem por cada gasto con fecha del perfil cuya
 *   paymentMethod != "CARD".
 * @property cardSetting Setting compartido para recordar el pago de tarjeta
 *   de crédito. null si el perfil no tiene gastos con CARD.
 * @property creditCardPaymentDay Día del mes en que se cobra el recibo de
 *   tarjeta. null si no hay día configurado o no hay perfil.
 */
data class NotificationsUiState(
    val dailyEnabled: Boolean,
    val dailyHour: Int,
    val dailyMinute: Int,
    val fixedAlarmsEnabled: Boolean,
    val cashItems: List<ExpenseReminderUiItem>,
    val cardSetting: ReminderSetting?,
    val creditCardPaymentDay: Int?,
)

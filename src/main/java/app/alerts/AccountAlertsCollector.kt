/*
 * Builds the home screen's list of account alerts by querying five server endpoints one after
 * another, then the local update repository, and adding one HomeAlert for each condition that
 * holds. Each server call goes through safeCollect, so a call that throws yields null and only its
 * own alert is skipped. The card-closing branch also writes the current since value into the
 * shared CardClosingSession, next to the lastSince it reads there. The order of the alerts in the
 * result follows the order of the checks.
 */
package app.alerts

import app.budget.AlertType
import app.budget.HomeAlert
import app.creditcard.CardClosingSession
import app.hilt.AppUpdateRepository
import com.dalvitra.finanzas.data.remote.ApiService

/**
 * Recolector de alertas "de servidor" para el home: pago rechazado, primer período
 * sin ajustar, tarjeta de crédito en cierre, gastos fijos eliminados, gastos sin
 * producto y actualización de la app.
 *
 * Cada llamada al servidor pasa por su propio [safeCollect]: si una falla, las
 * demás siguen.
 */
class AccountAlertsCollector(
    private val api: ApiService,
    private val appUpdateRepository: AppUpdateRepository,
    private val cardClosingSession: CardClosingSession,
) {

    /**
     * The calls run one at a time, and the result keeps this order: payment, first period, card,
     * deleted fixed expenses, unassigned expenses, update. If no condition holds, the list is
     * empty.
     */
    suspend fun collectAlerts(): List<HomeAlert> {
        val alerts = mutableListOf<HomeAlert>()

        val subscription = safeCollect { api.getSubscriptionStatus() }
        if (subscription != null && subscription.lastPaymentRejected) {
            alerts.add(
                HomeAlert(
                    type = AlertType.PAYMENT_REJECTED,
                    icon = "💳",
                    title = "Tu pago fue rechazado",
                    description = "Actualiza tu método de pago para no perder Cuentia Pro.",
                )
            )
        }

        val profile = safeCollect { api.getProfile() }
        // The alert needs a loaded profile with no remainder, so a failed profile call hides it
        // instead of showing it.
        if (profile != null && profile.lastClosedCicloRemainder == null) {
            alerts.add(
                HomeAlert(
                    type = AlertType.FIRST_PERIOD_ADJUSTMENT,
                    icon = "📅",
                    title = "Ajusta tu primer periodo",
                    description = "Aún no nos dices tu remanente ni tus gastos de estos días — tu \"Disponible hoy\" podría no ser exacto.",
                )
            )
        }

        val cardSummary = safeCollect { api.getCardClosing() }
        if (cardSummary != null && cardSummary.active && !cardSummary.alertDismissed) {
            val since = cardSummary.since
            // This is written each time the card alert is built, whether or not the user ever sees
            // it.
            cardClosingSession.listedSince = since
            // The result is true only when lastSince is set and equals since. With lastSince "A"
            // and since "B", or with both null, it is false, so the alert counts for the badge
            // again.
            val seenGuidance = cardClosingSession.lastSince != null && cardClosingSession.lastSince == since
            // Both conditions are needed. A live MSI with a null end date falls back to the
            // pending-balance text.
            val body = if (cardSummary.hasLiveMsi && cardSummary.msiEndDate != null) {
                "Seguirá activa hasta el ${cardSummary.msiEndDate} para terminar de " +
                    "pagar tu compra a meses. No podrás hacer cargos nuevos."
            } else {
                // When there is no estimate this becomes an empty string, so the sentence is
                // simply left out. The "%,.2f" pattern uses the default locale, for example 1234.5
                // becomes "1,234.50" with grouping.
                val offDate = cardSummary.estimatedOffDate
                    ?.let { " Se apagará sola alrededor del $it." }
                    ?: ""
                "Sigue activa para pagar $${"%,.2f".format(cardSummary.pendingBalance)} " +
                    "de lo que ya debías.$offDate No podrás hacer cargos nuevos."
            }
            alerts.add(
                HomeAlert(
                    type = AlertType.CARD_CLOSING,
                    icon = "💳",
                    title = "Estás cerrando tu tarjeta",
                    description = body,
                    // Desestimable de nuevo cada que [since] cambie.
                    countsForBadge = !seenGuidance,
                )
            )
        }

        val deletedFixedExpenses = safeCollect {
            api.getDeletedFixedExpenses().items
        } ?: emptyList()
        if (deletedFixedExpenses.isNotEmpty()) {
            // Each name is quoted and joined with " o ", for example two items named Renta and Gym
            // give "\"Renta\" o \"Gym\"".
            val names = deletedFixedExpenses.joinToString(" o ") { "\"${it.name}\"" }
            val title = if (deletedFixedExpenses.size == 1) {
                "1 gasto fijo eliminado"
            } else {
                "${deletedFixedExpenses.size} gastos fijos eliminados"
            }
            // The alert counts for the badge while at least one item is not reviewed. Once all are
            // reviewed it stays listed but no longer counts.
            alerts.add(
                HomeAlert(
                    type = AlertType.DELETED_FIXED_EXPENSE,
                    icon = "🔁",
                    title = title,
                    description = "Si en realidad sí vas a pagar $names este período, puedes " +
                        "revivirlo tal cual estaba.",
                    // Desestimable solo mientras alguno siga sin revisar.
                    countsForBadge = deletedFixedExpenses.any { !it.reviewed },
                )
            )
        }

        // A failed call gives null, which orEmpty turns into size 0, so no alert is added. Only
        // the count is used here, not the items.
        val unassignedCount = safeCollect {
            api.getExpensesWithoutProduct().items
        }.orEmpty().size
        if (unassignedCount > 0) {
            alerts.add(
                HomeAlert(
                    type = AlertType.UNASSIGNED_EXPENSES,
                    icon = "🏷️",
                    title = if (unassignedCount == 1) "1 gasto sin producto" else "$unassignedCount gastos sin producto",
                    description = "Asígnales un producto para que tu historial y tus reportes sean más precisos.",
                )
            )
        }

        // Distingue si la actualización aún está disponible o ya quedó descargada
        // y lista para instalar.
        appUpdateRepository.getLatestUpdate()?.let { update ->
            val updateReady = appUpdateRepository.isUpdateReady()
            // The repository calls are not wrapped in safeCollect, so an exception from them
            // reaches the caller of collectAlerts.
            alerts.add(
                HomeAlert(
                    type = AlertType.NEW_VERSION_AVAILABLE,
                    icon = if (updateReady) "✅" else "⬇️",
                    title = if (updateReady) "Actualización lista, toca para instalar"
                            else "Hay una versión nueva de Cuentia",
                    description = if (updateReady) "Cuentia ${update.versionName} ya se descargó y está verificada — solo falta que confirmes la instalación."
                           else "Versión ${update.versionName} disponible — ${update.changelog}",
                )
            )
        }

        return alerts
    }

    /**
     * Ejecuta [block] y devuelve su resultado, o `null` si lanza cualquier error.
     */
    private suspend fun <T> safeCollect(block: suspend () -> T?): T? =
        try {
            block()
        } catch (e: Throwable) {
            // A block that returns null on its own gives the same result as one that throws, so
            // callers cannot tell the two apart.
            null
        }
}

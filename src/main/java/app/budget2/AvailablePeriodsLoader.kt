package app.budget2

import androidx.glance.appwidget.GlanceAppWidgetManager
import app.ui.budget.GlanceWidgetUpdater as Widget
import java.io.IOException

/**
 * Reloads the dashboard for the period held in loadingState; a null value means the current
 * period, any other value means a different period was picked.
 */
class AvailablePeriodsLoader(private val viewModel: DashboardViewModel) {
    suspend fun load() {
        val targetYear = viewModel.loadingState.value
        val currentState = viewModel.profileState.value

        // Mostrar loading de forma sutil si ya hay datos
        if (currentState !is Success) {
            // Idle is set only when no Success is shown yet, so a refresh over existing data keeps
            // the old content on screen.
            viewModel.profileState.value = IdleState.INSTANCE
        }

        // 1. Sincronizar gastos pendientes con el servidor antes de recargar
        viewModel.expenseRepository.pushPendingExpenses()

        // 2. Cargar datos secundarios
        viewModel.loadSecondary()

        // 3. Obtener datos principales (API)
        val result = viewModel.settings.fetchDecision(targetYear)

        result.onSuccess { decision ->
            // 4. Al consultar otro período se conserva el disponible real
            //    del estado cargado previamente.
            val currentSuccess = viewModel.profileState.value as? Success
            // For another period, actualResult keeps the previous Success value and falls back to
            // this decision only when nothing was loaded before.
            val actualResult = if (targetYear != null) {
                currentSuccess?.actualResult ?: decision
            } else {
                decision
            }

            viewModel.profileState.value = Success(
                result = decision,
                actualResult = actualResult
            )
            // Widgets are refreshed only for the current period, so picking another period never
            // changes them.
            if (targetYear == null) {
                try {
                    val context = viewModel.context
                    GlanceAppWidgetManager(context).getGlanceIds(Widget::class.java).forEach { glanceId ->
                        Widget().update(context, glanceId)
                    }
                } catch (e: Exception) {
                    // Un fallo al refrescar el widget no cambia el estado de la pantalla
                }
            }
        }

        // On failure profileState is left as it was, except in the branches below that set it.
        result.exceptionOrNull()?.let { e ->
            // RECUPERACIÓN POR ERROR: limpiar el selector de período seleccionado.
            if (targetYear != null) {
                // Clearing the selection before reloadData makes the retry load the current period
                // and not fail on the same period again.
                viewModel.loadingState.value = null
                viewModel.cardState.value = "Necesitas conexión para ver otros períodos"
                viewModel.reloadData()
            } else if (e.message == "ONBOARDING_REQUIRED") {
                // This message string is compared exactly; a change on either side sends it to the
                // generic error branch.
                viewModel.profileState.value = SuccessState.INSTANCE
            } else if (e is IOException) {
                viewModel.profileState.value = ErrorState("Necesitas conexión para cargar tu disponible", true)
            } else {
                viewModel.profileState.value = ErrorState(e.message ?: "Error desconocido", false)
            }
        }
    }
}

package app.ui.finance

import app.collectors.StatusCollector

/** Mode 0 collects connectivity status updates; any other mode resets the store and reschedules alarms. */
suspend fun profileCoroutine(mode: Int, viewModel: PlannerViewModel) {
    when (mode) {
        0 -> {
            // collect suspends for as long as the status flow keeps emitting.
            viewModel.connectivityObserver.status.collect(
                StatusCollector(9, viewModel),
            )
        }
        else -> {
            // The store is reset first, so alarms are rescheduled only after the reset.
            viewModel.db.reset()
            viewModel.rescheduleAlarms()
        }
    }
}

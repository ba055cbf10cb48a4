/*
 * Mode 0 uses plain collect on the event flow, so each event is handled in turn. Modes 1 and 2 use
 * collectLatest on the repository events and the config state, so a new value cancels the handler
 * still running for the previous one. Each call suspends for as long as the chosen flow is
 * collected.
 */
package app.factory

import app.dispatch.SuspendActionLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects one of the state holder's flows; [mode] selects which one.
 */
class SheetCoroutine(
    val stateHolder: PaymentStateHolder,
    val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> stateHolder.stateFlowHolder.eventFlow.collect(
                SuspendActionLambda(26, stateHolder)
            )
            1 -> stateHolder.repositoryHolder.events.collectLatest(
                IntegrationType(stateHolder, null, 0)
            )
            else -> stateHolder.configHolder.state.collectLatest(
                IntegrationType(stateHolder, null, 1)
            )
        }
    }
}

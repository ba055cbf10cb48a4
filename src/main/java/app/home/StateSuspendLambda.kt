/*
 * Runs one suspend action on the given CardMonthSummary. Index 0 calls repository.F() or
 * repository.i() depending on repository.E(), and any other index calls service.z().
 */
package app.home

import kotlinx.coroutines.CoroutineScope

class StateSuspendLambda(
    val viewModel: CardMonthSummary,
    val index: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * completion is dropped; only viewModel and index are kept.
     */
    constructor(viewModel: CardMonthSummary, completion: Any?, index: Int) : this(viewModel, index)

    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> {
                val repository = viewModel.repository
                if (repository.E()) {
                    repository.F()
                } else {
                    repository.i()
                }
            }
            else -> viewModel.service.z()
        }
    }
}

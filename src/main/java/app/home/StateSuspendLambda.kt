package app.home

class StateSuspendLambda(
    val viewModel: CardMonthSummary,
    val index: Int
) : suspend (ko.y_2) -> Unit {
    constructor(viewModel: CardMonthSummary, completion: Any?, index: Int) : this(viewModel, index)

    /**
     * Index 0 calls `F()` when `E()` is true and `i()` otherwise. Every other index calls
     * `service.z()`.
     */
    override suspend fun invoke(scope: ko.y_2) {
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

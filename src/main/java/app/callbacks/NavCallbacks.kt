package app.callbacks

/** What BudgetNavHost's graph is built with: the onboarding view model that NavGraphBuilder takes. */
typealias NavCallbacks = app.checkout3.DiscountViewModel

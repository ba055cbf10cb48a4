package viewmodels

/** SuspendContinuation's name for the revive screen's view model. */
typealias DeletedExpensesViewModel = app.home.DeletedExpensesViewModel

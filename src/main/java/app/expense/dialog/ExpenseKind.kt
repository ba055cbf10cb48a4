package app.expense.dialog

// The kind of fixed expense a type chooser hands back: a recurring expense or one in interest-free installments (MSI).
enum class ExpenseKind { RECURRENTE, MSI }

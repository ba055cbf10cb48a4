package app.entries.summary

/** Payment-method filter of the movements list; only ALL also shows incomes. */
enum class PaymentFilter { ALL, CARD, CASH }

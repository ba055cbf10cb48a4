package app.ui.finance

// How a payment is entered; PAYMENT_METHODS shows the list of saved methods.
enum class PaymentEntryMode { PAYMENT_METHODS }

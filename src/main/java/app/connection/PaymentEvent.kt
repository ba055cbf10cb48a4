/*
 * Because the class is sealed, the set of events is closed, so a when over PaymentEvent can be
 * exhaustive.
 */
package app.connection

/**
 * What a payment manager reports to the paywall: an error (ErrorEvent), a purchase the user
 * cancelled, or one the backend confirmed.
 */
sealed class PaymentEvent

object PurchaseCancelled : PaymentEvent()

object PurchaseCompleted : PaymentEvent()

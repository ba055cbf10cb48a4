// Adapter: app.library.c_2 is Stripe's PaymentSheet under its release-build name (here the stand-in).
package app.library

typealias c_2 = com.stripe.android.paymentsheet.PaymentSheet

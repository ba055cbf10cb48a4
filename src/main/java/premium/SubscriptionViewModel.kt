/*
 * Gives the paywall's PaymentState the subscription name the profile uses.
 */
package premium

import app.subscription2.PaymentState

/** The profile's subscription view model is the paywall's PaymentState; isPremium is its options. */
typealias SubscriptionViewModel = PaymentState

/**
 * isPremium returns options unchanged.
 */
val SubscriptionViewModel.isPremium get() = options

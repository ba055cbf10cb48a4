package dn

/** The release build's name of the update prompt's view model (its view-model key is dn.f). */
typealias f_2 = app.payment.CardPaymentViewModel

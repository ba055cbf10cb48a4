// Adapter: tm.e_2 is the release build's name for app.checkout3.DiscountViewModel, the onboarding's view model.
package tm

typealias e_2 = app.checkout3.DiscountViewModel

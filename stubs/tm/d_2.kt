// Adapter: tm.d_2 is the release build's name for app.checkout3.OnboardingState; b is its second field, the monthly income as typed.
package tm

import app.checkout3.OnboardingState

typealias d_2 = OnboardingState

val OnboardingState.b: String get() = monthlyIncome

// Stand-in for the Stripe SDK's polling countdown loop, which the release build merged into the app's lifecycle observer: with no payment polled there is nothing to count.
package app.di2

import app.polling.ui.CountdownViewModel

@Suppress("UNUSED_PARAMETER")
suspend fun countdownLoop(viewModel: CountdownViewModel, step: Int) {
}

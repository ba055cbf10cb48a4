// Stand-in for the Stripe SDK's payment-polling view model (its countdown while a payment is polled): the SDK is not served.
package app.polling.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

class CountdownViewModel : ViewModel() {
    val channelHolder = CountdownJob()
}

/** The running countdown, cancelled when the app leaves the foreground. */
class CountdownJob {
    var job: Job? = null
}

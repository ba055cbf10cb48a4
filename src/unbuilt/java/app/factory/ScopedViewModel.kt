/*
 * ViewModel that owns its own coroutine scope and an optional payment configuration; clearing the
 * ViewModel cancels that scope, stopping any coroutine still running in it.
 */
package app.factory

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ScopedViewModel(
    val paymentConfiguration: PaymentConfiguration?,
    val customViewModelScope: CoroutineScope
) : ViewModel() {
    public override fun onCleared() {
        customViewModelScope.cancel(null)
    }
}

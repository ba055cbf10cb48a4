package app.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.budget.AppUpdateInfo
import app.hilt.AppUpdateRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import melrenia.util.n_2
import update.UpdateCheckCoroutine
import update.UpdateStore
import update.updateDataStore

@HiltViewModel
class CardPaymentViewModel @Inject constructor(
    private val preferences: UpdateStore,
    private val paymentService: AppUpdateRepository
) : ViewModel() {
    private val pendingState = MutableStateFlow<AppUpdateInfo?>(null)
    val pendingStateFlow =
        pendingState.asStateFlow()

    fun retryPendingPayment() {
        // Does nothing when no pending update is held.
        val versionCode = (pendingState.value ?: return).versionCode
        // Cleared before launching so a repeated call cannot start a second write for the same
        // version.
        pendingState.value = null
        viewModelScope.launch {
            n_2.o(preferences.appContext.updateDataStore, UpdateCheckCoroutine(0, versionCode, null))
        }
    }

    init {
        viewModelScope.launch {
            // Collection follows the store, so a later emission can repopulate the pending value
            // after a retry cleared it.
            preferences.dataFlow.collect { pendingState.value = it as AppUpdateInfo? }
        }
    }
}

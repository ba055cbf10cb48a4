package app.payment

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import androidx.datastore.preferences.core.edit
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

    /**
     * Enqueues the pending update's APK (the backend's update file named apkFileName) with
     * DownloadManager into the app's downloads folder, where UpdateDownloadReceiver looks for it,
     * keeps the download's id for the receiver and records the prompt as shown.
     */
    fun downloadPendingUpdate() {
        val update = pendingState.value ?: return
        val context = preferences.appContext
        // The backend's base address, as the app's Retrofit client is built with it.
        val base = System.getProperty("finanzas.api.url", "https://api.example/")
        val request = DownloadManager.Request(Uri.parse(base + "api/v1/app/download/" + update.apkFileName))
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, update.apkFileName)
        val id = (context.getSystemService(android.content.Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        viewModelScope.launch {
            context.updateDataStore.edit { it[UpdateStore.updateDownloadId] = id }
        }
        retryPendingPayment()
    }

    init {
        viewModelScope.launch {
            // Collection follows the store, so a later emission can repopulate the pending value
            // after a retry cleared it.
            preferences.dataFlow.collect { pendingState.value = it as AppUpdateInfo? }
        }
    }
}

package app.flow

import android.content.Context
import androidx.lifecycle.ViewModel
import com.dalvitra.finanzas.data.remote.ApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class SupportViewModel @Inject constructor(
    @param:ApplicationContext
    val appContext: Context,

    val api: ApiService,
) : ViewModel() {

    /**
     * Set to the IO dispatcher, as it is the one meant for blocking network and disk work.
     */
    val dispatcher = Dispatchers.IO
    /**
     * Starts with an empty, unlocked form with no error; sent is false, so the form is shown
     * before the confirmation.
     */
    val stateFlow = MutableStateFlow(
        SupportState(
            email = "",
            emailLocked = false,
            message = "",
            images = emptyList(),
            isLoading = false,
            error = null,
            sent = false,
        ),
    )
    /**
     * A read-only view, so the screen cannot write state directly.
     */
    val actions = stateFlow.asStateFlow()
}

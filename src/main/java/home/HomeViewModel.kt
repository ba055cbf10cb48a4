/*
 * Holds today's decision from the server in three state flows: the decision, a loading flag and an
 * error message. Construction starts a load at once. Each refresh cancels the running load before
 * launching a new one in viewModelScope, so only the latest request writes its result. On success
 * the decision is replaced and the error is cleared; on failure the previous decision stays and a
 * message is set.
 */
package home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.DecisionResponseDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Home's "Disponible hoy": the server's decision for today. A failed load keeps the last decision
 * and shows the error.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val api: ApiService
) : ViewModel() {

    private val _decision = MutableStateFlow<DecisionResponseDto?>(null)
    val decision: StateFlow<DecisionResponseDto?> = _decision.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    private var loadJob: Job? = null

    init {
        refresh()
    }

    /** Reloads the decision; a running load is replaced. */
    fun refresh() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _isLoading.value = true
            runCatching { api.getDecision() }
                .onSuccess {
                    _decision.value = it
                    _errorMessage.value = null
                }
                .onFailure {
                    // Rethrows cancellation, so a load cancelled by a newer refresh or by the
                    // scope ending posts no error and leaves isLoading to the load that replaced
                    // it.
                    if (it is CancellationException) throw it
                    _errorMessage.value = it.message ?: "No se pudo cargar tu disponible"
                }
            _isLoading.value = false
        }
    }
}

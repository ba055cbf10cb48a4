/*
 * follow runs two collectors inside one coroutineScope, so it suspends until both channel flows
 * end or the caller is cancelled. The lock switch always takes the newest value sent, while the
 * startup state keeps only the first one.
 */
package app.main

import androidx.lifecycle.ViewModel
import app.di2.StartupCoroutine
import app.di2.StartupState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * Keeps the startup state and the app-lock switch across configuration changes, so the graph's
 * start route is decided once and does not move when onboarding completes mid-session.
 */
class MainViewModel : ViewModel() {
    private val _startupState = MutableStateFlow<StartupState?>(null)
    val startupState: StateFlow<StartupState?> = _startupState

    private val _lockEnabled = MutableStateFlow(false)
    val lockEnabled: StateFlow<Boolean> = _lockEnabled

    /** Collects the app-lock switch and the startup state the two start-up coroutines send. */
    suspend fun follow(lock: StartupCoroutine, startup: StartupCoroutine) = coroutineScope {
        // Each value is cast to Boolean; any other value throws ClassCastException, which cancels
        // both collectors.
        launch { channelFlow<Any?> { lock.invoke(this) }.collect { _lockEnabled.value = it as Boolean } }
        launch {
            channelFlow<Any?> { startup.invoke(this) }.collect {
                // Once a value is stored, later ones are ignored: a second state sent after
                // onboarding leaves the first in place.
                if (_startupState.value == null) _startupState.value = it as StartupState
            }
        }
    }
}

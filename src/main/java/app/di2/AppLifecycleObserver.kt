/*
 * Runs start and stop hooks for one of two owners, picked by the kind tag the public constructors
 * set: 0 for the application, 1 for a CountdownViewModel. For the view model, start launches the
 * countdown loop and stop cancels it. For the application, start launches a light render in
 * appScope and stop stamps the last-active time.
 */
package app.di2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.dalvitra.finanzas.FinanzasApp
import app.polling.ui.CountdownViewModel
import java.time.Instant
import kotlinx.coroutines.launch

class AppLifecycleObserver private constructor(val kind: Int, val owner: Any) :
    DefaultLifecycleObserver {
    constructor(app: FinanzasApp) : this(0, app)
    constructor(viewModel: CountdownViewModel) : this(1, viewModel)

    override fun onStop(owner: LifecycleOwner) {
        if (kind != 0) {
            val vm = this.owner as CountdownViewModel
            val ref = vm.channelHolder

            ref.job?.cancel()
            // Clearing the reference lets the next onStart store a fresh countdown job.
            ref.job = null
            return
        }
        val app = this.owner as FinanzasApp
        app.appLockSessionHolder.lastActiveAt = Instant.now()
    }

    override fun onStart(owner: LifecycleOwner) {
        if (kind != 0) {
            val vm = this.owner as CountdownViewModel
            vm.channelHolder.job = vm.viewModelScope.launch { countdownLoop(vm, 1) }
            return
        }
        val app = this.owner as FinanzasApp
        app.appScope.launch { app.renderLite() }
    }
}

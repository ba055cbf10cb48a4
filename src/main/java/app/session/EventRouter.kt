/*
 * Turns account-suspension events from the repository's buffered flow into one navigation to the
 * sign-in screen. navController connects the two sides: the content fills it in, and attach waits
 * on it. Events are handled one at a time, so while attach waits for the controller, any later
 * event is held back.
 */
package app.session

import android.app.Activity
import androidx.navigation.NavHostController
import app.navigation.NavigationAction
import app.polling.repository.AuthEvent
import app.polling.repository.RepositoryBuffer
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Routes the app's events to the activity: when the server suspends the signed-in account,
 * AuthInterceptor clears the tokens and raises AuthEvent on RepositoryBuffer, and the activity's
 * navigation goes to the sign-in screen with the suspension banner (NavigationAction kind 24).
 */
class EventRouter @Inject constructor(private val events: RepositoryBuffer) {

    /** The navigation of the activity's content, while its graph is shown (set by FinanzasAppContent). */
    val navController = MutableStateFlow<NavHostController?>(null)

    /**
     * Collects the events for as long as the caller's scope lives (MainActivity calls it in its
     * lifecycleScope, so routing ends with [activity]); an event raised before the graph is shown
     * waits for it.
     */
    suspend fun attach(activity: Activity) {
        // Only AuthEvent is acted on, and any other event is passed over.
        events.bufferFlow.collect { event ->
            if (event is AuthEvent) {
                // Takes the controller at once if it is set; otherwise this suspends until the
                // first non-null value arrives.
                NavigationAction(navController.filterNotNull().first(), 24).invoke()
                // Routed once: the activity created again does not take the replayed event.
                events.buffer.resetReplayCache()
            }
        }
    }
}

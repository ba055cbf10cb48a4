// Adapter: flow.NavigationState is an invented name for the back stack entry flow as collected (NavController.currentBackStackEntryFlow).
package flow

import kotlinx.coroutines.flow.Flow

class NavigationState<T>(upstream: Flow<T>) : Flow<T> by upstream

/*
 * Tracks which back stack entries are transitioning and keeps a flag that TransitionSelector
 * reads. navigate adds the current top entry and each new entry to the shared transitions set
 * before pushing, then sets the flag to false. popBackStack pops through the shared state and sets
 * the flag to true. completeTransition adds the entry to the set, requires it to be on the
 * controller's back stack, and moves it to STARTED.
 */
package navigation.compose

import androidx.lifecycle.Lifecycle
import collections.CollectionUtils
import collections.SetUtils
import flow.MutableStateFlow
import navigation.NavBackStackEntry
import navigation.NavDestination
import navigation.NavOptions
import navigation.NavigationState
import navigation.NavigatorName
import runtime.ComposerUtils
import runtime.StateHolder

/**
 * Navigator for destinations registered under the "composable" name.
 */
@NavigatorName("composable")
class ComposeNavigator : NavigationState() {

    /**
     * Starts false. It becomes true after popBackStack and false again after each navigate call.
     */
    val transitionInProgress: StateHolder<Boolean> = ComposerUtils.stateOf(false)

    override fun createDestination(): NavDestination = ComposeDestination(this, DefaultDestinationContent.instance)

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?) {
        // Pushing happens inside the loop, so the entry pushed in one iteration becomes the
        // previous entry for the next.
        for (entry in entries) {
            val navigatorState = state
            val backStack = navigatorState.backStack
            val transitions = navigatorState.transitionsInProgress
            // an entry that is already transitioning and already on the back stack is not pushed again
            if ((transitions.value as Iterable<*>).any { it === entry } &&
                ((backStack.source as MutableStateFlow).value as Iterable<*>).any { it === entry }
            ) {
                continue
            }
            // The top entry before this push is added to the set so that the outgoing and incoming
            // entries are both tracked. On an empty stack it is null and only the new entry is
            // added.
            val previous = CollectionUtils.lastOrNull((backStack.source as MutableStateFlow).value as List<*>) as NavBackStackEntry?
            if (previous != null) {
                transitions.updateState(null, SetUtils.plus(transitions.value as Set<*>, previous))
            }
            transitions.updateState(null, SetUtils.plus(transitions.value as Set<*>, entry))
            navigatorState.push(entry)
        }
        transitionInProgress.value = false
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
        transitionInProgress.value = true
    }

    fun completeTransition(entry: NavBackStackEntry) {
        val navigatorState = state
        val transitions = navigatorState.transitionsInProgress
        transitions.updateState(null, SetUtils.plus(transitions.value as Set<*>, entry))
        val backStackState = navigatorState.controller.backStackState
        // The check runs after the set has already been updated, so an entry missing from the back
        // stack still ends up in transitions before the exception is thrown.
        check(backStackState.entries.contains(entry)) { "Cannot transition entry that is not in the back stack" }
        entry.updateLifecycle(Lifecycle.State.STARTED)
    }
}

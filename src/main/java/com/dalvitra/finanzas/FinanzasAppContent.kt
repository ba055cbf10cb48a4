/*
 * Composes the app root: it starts the start-up work in effects, applies the app lock once per
 * activity start and shows nothing until the first startup state arrives. It then hosts the
 * navigation graph under a saveable state holder, swapping it for the unlock screen while the lock
 * is both enabled and engaged. The nav controller is registered with the event router only while
 * the graph is composed.
 */
package com.dalvitra.finanzas

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.checkout3.DiscountViewModel
import app.di2.StartupCoroutine
import app.lock.unlockScreen
import app.main.MainViewModel
import app.navigation.NavGraphBuilder
import kotlinx.coroutines.flow.first

/**
 * The app's root: runs the start-up work (anonymous session, device token), waits for the first
 * startup state and hosts the navigation graph from the route it implies: onboarding for a new
 * user, the main screens once onboarding is done. With the app lock on, a start and a return
 * after the lock timeout (FinanzasApp.renderLite) show the unlock screen until the user is let in.
 */
@Composable
fun FinanzasAppContent(viewModel: MainViewModel) {
    // The cast throws if this runs under any context other than MainActivity.
    val activity = LocalContext.current as MainActivity
    LaunchedEffect(Unit) {
        // Keyed on Unit, these effects start once when this enters composition and are cancelled
        // when it leaves.
        viewModel.follow(StartupCoroutine(activity, 1), StartupCoroutine(activity, 2))
    }
    LaunchedEffect(Unit) {
        StartupCoroutine(activity, 0).invoke(Unit)
    }
    // Once per start of the activity; a configuration change keeps the session as it was.
    val startChecked = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // Reads only the first enabled value, and the lock is set before startChecked. Because
        // startChecked is saveable, a restored composition skips this step.
        if (!startChecked.value && activity.sessionManager.enabledFlow.first()) activity.appLockSessionHolder.lock()
        startChecked.value = true
    }
    val lockEnabled by viewModel.lockEnabled.collectAsState()
    val locked by activity.appLockSessionHolder.locked.collectAsState()
    val startup by viewModel.startupState.collectAsState()
    // Returns before anything else is remembered, so the nav controller and onboarding view model
    // are created only once a startup state exists.
    val state = startup ?: return
    val navController = rememberNavController()
    val onboarding: DiscountViewModel = hiltViewModel()
    // Both must hold, so a locked session with the lock disabled still shows the app.
    val lockShown = lockEnabled && locked
    // While locked the app's screens are not composed, so none of their sheets or dialogs (windows
    // above this content) shows or takes input over the lock; their saved state, the back stacks
    // included, is kept here and given back on unlock, so the user returns where they were.
    val appState = rememberSaveableStateHolder()
    Box(Modifier.fillMaxSize()) {
        if (!lockShown) appState.SaveableStateProvider("app") {
            NavHost(navController, startDestination = if (state.onboardingCompleted) "main" else "onboarding/welcome") {
                NavGraphBuilder(navController, onboarding).invoke(this)
            }
            // The activity's event router navigates here (a suspended account goes to sign-in).
            DisposableEffect(navController) {
                // Disposed whenever the graph leaves composition, the lock included, so the router
                // holds no controller while locked.
                activity.eventRouter.navController.value = navController
                onDispose { activity.eventRouter.navController.value = null }
            }
        }
        // Unlocking clears the holder's flag, so lockShown turns false and the graph recomposes
        // with its saved state.
        if (lockShown) Box(Modifier.pointerInput(Unit) {}) { unlockScreen(activity) { activity.appLockSessionHolder.unlock() } }
    }
}

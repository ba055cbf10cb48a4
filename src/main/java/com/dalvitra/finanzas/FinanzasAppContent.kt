package com.dalvitra.finanzas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.checkout3.DiscountViewModel
import app.di2.StartupCoroutine
import app.main.MainViewModel
import app.navigation.NavGraphBuilder

/**
 * The app's root: runs the start-up work (anonymous session, device token), waits for the first
 * startup state and hosts the navigation graph from the route it implies: onboarding for a new
 * user, the main screens once onboarding is done.
 */
@Composable
fun FinanzasAppContent(viewModel: MainViewModel) {
    val activity = LocalContext.current as MainActivity
    LaunchedEffect(Unit) {
        viewModel.follow(StartupCoroutine(activity, 1), StartupCoroutine(activity, 2))
    }
    LaunchedEffect(Unit) {
        StartupCoroutine(activity, 0).invoke(Unit)
    }
    val startup by viewModel.startupState.collectAsState()
    val state = startup ?: return
    val navController = rememberNavController()
    val onboarding: DiscountViewModel = hiltViewModel()
    NavHost(navController, startDestination = if (state.onboardingCompleted) "main" else "onboarding/welcome") {
        NavGraphBuilder(navController, onboarding).invoke(this)
    }
}

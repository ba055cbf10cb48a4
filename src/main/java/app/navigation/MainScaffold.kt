/*
 * Builds the top-level Scaffold and hosts the section navigation inside a full-size Box aligned to
 * the top center, so width-capped content stays centered. Only the bottom of innerPadding is
 * applied to the Box. The full innerPadding is still handed to HomeSections, which lets its
 * screens apply the other sides themselves. All state holders and callbacks pass through
 * unchanged.
 */
package app.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.budget2.DashboardViewModel
import app.payment.UpdatePrompt
import app.subscription2.PaymentState

@Composable
fun MainScaffold(
    navController: NavHostController,
    isLoading: State<Boolean>,
    toggleTheme: () -> Unit,
    onRefresh: () -> Unit,
    onAddClick: () -> Unit,
    vm: DashboardViewModel,
    isAdmin: State<Boolean>,
    onNavigate: (String) -> Unit,
    isPremium: State<Boolean>,
    paymentVM: PaymentState,
    signOut: () -> Unit,
    showTip: MutableState<Boolean>,
    alertsTab: MutableState<Boolean>,
    alertsExpanded: MutableState<Boolean>
) {
    // WindowInsets(0) stops the Scaffold from adding system-bar insets to innerPadding, so the
    // padding reflects only its own slots.
    Scaffold(
        modifier = Modifier.Companion.fillMaxSize(),
        contentWindowInsets = WindowInsets(0),
    ) { innerPadding ->
        Box(
            modifier = Modifier.Companion.fillMaxSize().padding(
                bottom = innerPadding.calculateBottomPadding()
            ),
            contentAlignment = Alignment.TopCenter
        ) {
            HomeSections(
                navController = navController,
                innerPadding = innerPadding,
                isLoading = isLoading,
                toggleTheme = toggleTheme,
                onRefresh = onRefresh,
                onAddClick = onAddClick,
                vm = vm,
                isAdmin = isAdmin,
                onNavigate = onNavigate,
                isPremium = isPremium,
                paymentVM = paymentVM,
                signOut = signOut,
                showTip = showTip,
                alertsTab = alertsTab,
                alertsExpanded = alertsExpanded
            )
            // Box draws its children in order, so the update prompt is placed after the navigation
            // host and sits above it.
            UpdatePrompt()
        }
    }
}

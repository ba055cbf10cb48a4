/*
 * Renders the account and profile screen as a scrollable Compose layout driven by a ProfileUiState
 * held in a MutableState. content() first checks the loading flag and, while it is set, shows only
 * a spinner. Otherwise it draws an optional offline banner, a header built from the e-mail and the
 * plus flag, a fixed sequence of titled section cards, and the action buttons with their dialogs.
 * The constructor's state holders and callbacks are passed straight to the section and dialog
 * composables, so those composables and the caller share them. The only ones this class writes
 * itself are the three dialog flags, and whether isEmailMissing() returns true decides which
 * sections, cards and buttons appear.
 */
package app.ui.finance

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import theme.BrandColors

/**
 * Every MutableState parameter comes from the caller and is also passed to the composables below.
 * A change made inside a section or dialog is therefore seen here and by the caller on the next
 * recomposition.
 */
class AccountScreen(
    private val accountState: MutableState<ProfileUiState>,
    private val bottomInsets: PaddingValues,
    private val plusState: State<Boolean>,
    private val onSubscriptionClick: () -> Unit,
    private val subscriptionState: State<Boolean>,
    private val financeEditState: MutableState<ProfileDialog>,
    private val financeState: MutableState<Boolean>,
    private val expenseState: ExpenseState,
    private val budgetState: MutableState<PremiumFeature?>,
    private val fixedExpensesState: MutableState<Boolean>,
    private val onProductsClick: () -> Unit,
    private val onPreferencesChange: () -> Unit,
    private val context: Context,
    private val paymentMethodsState: MutableState<Boolean>,
    private val securityState: State<Boolean>,
    private val securityDialogState: MutableState<Boolean>,
    private val helpState: MutableState<Boolean>,
    private val onGuestCardClick: () -> Unit,
    private val onInfoCardAction: (Any) -> Unit,
    private val accountCardState: MutableState<Boolean>,
    private val showLogoutDialog: MutableState<Boolean>,
    private val showResetDialog: MutableState<Boolean>,
    private val onSessionEnded: () -> Unit,
    private val showDeleteDialog: MutableState<Boolean>
) : ComposableContent {
    @Composable
    override fun content(scaffoldPadding: PaddingValues) {
        // Reading through the delegate makes content() observe accountState, so assigning a new
        // ProfileUiState recomposes the whole screen. Each later ui access reads the current
        // value.
        val ui by accountState
        // While isLoading is true, the spinner is the only content and the early return skips
        // everything below, including the dialogs. A dialog flag that is already true has no
        // visible effect until loading ends.
        if (ui.isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = BrandColors.primary)
            }
            return
        }

        Column(modifier = Modifier.fillMaxSize()) {
            // The offline banner sits in the outer Column, outside the scrolling area, so it stays
            // pinned at the top while the content below it scrolls.
            if (ui.isOffline) Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.mutedBackground)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("📡", fontSize = 16.sp)
                Text(
                    "Sin conexión — algunos cambios no se guardarán",
                    color = Color(0xFF92400E),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            // weight(1f) gives the scrolling column whatever height is left under the banner, and
            // when there is no banner that is the full height. Because verticalScroll comes before
            // the padding modifiers, those paddings scroll with the content. The bottom padding
            // adds the inset to 16dp; for example, a 24dp inset gives 40dp, so the last item can
            // scroll clear of the bar.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(scaffoldPadding)
                    .padding(horizontal = 16.dp)
                    .padding(bottom = bottomInsets.calculateBottomPadding() + 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Spacer(Modifier.height(8.dp))

                // Profile header: avatar, name, e-mail and plan badge
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val ch = ui.email?.firstOrNull()?.uppercaseChar()
                    val avatarBrush = if (ui.isEmailMissing())
                        Brush.linearGradient(listOf(Color(0xFF475569), AppColors.neutral))
                    else
                        Brush.linearGradient(listOf(Color(0xFF003D35), BrandColors.primary))
                    Box(
                        modifier = Modifier.size(72.dp).clip(CircleShape).background(avatarBrush),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            if (ui.isEmailMissing() || ch == null) "?" else "$ch",
                            color = Color.White,
                            fontSize = 28.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // The headline is the guest label when isEmailMissing() is true. Otherwise it
                    // is the e-mail, or an empty string when the e-mail is null.
                    val dEmail = if (ui.isEmailMissing()) "Usuario invitado" else ui.email ?: ""
                    Text(dEmail, color = AppColors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                    // The null check here guards the !! on the next line, and the secondary line
                    // is skipped for guests.
                    if (!ui.isEmailMissing() && ui.email != null)
                        Text(ui.email!!, color = AppColors.textSecondary, fontSize = 13.sp)

                    // The badge background checks plusState first, so plus gets a gradient.
                    // Without plus it is a muted fill when isEmailMissing() is true and a light
                    // fill for the free plan.
                    val badgeBackground = if (plusState.value)
                        Modifier.background(Brush.linearGradient(listOf(Color(0xFF92400E), Color(0xFFC49A3C))))
                    else
                        Modifier.background(if (ui.isEmailMissing()) AppColors.mutedBackground else Color(0xFFF0FDF4))
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(20.dp))
                            .then(badgeBackground)
                            .padding(horizontal = 12.dp, vertical = 4.dp)
                    ) {
                        // The label checks isEmailMissing() before plusState, and its color
                        // follows the same order. A user without an e-mail therefore sees the demo
                        // label even when plusState is true, drawn over whichever background the
                        // previous step chose.
                        Text(
                            if (ui.isEmailMissing()) "⚡ Modo demo" else if (plusState.value) "⭐ Plus" else "✓ Plan gratuito",
                            color = if (ui.isEmailMissing()) Color(0xFFC49A3C)
                            else if (plusState.value) Color.White else Color(0xFF16A34A),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }

                // The subscription and account sections appear only when isEmailMissing() is
                // false. The finance-through-help sections below are always shown, in this fixed
                // order, and each receives the shared state it reads or changes.
                if (!ui.isEmailMissing()) {
                    SectionTitle("SUSCRIPCIÓN")
                    SectionCard { SubscriptionSection(onSubscriptionClick, plusState, subscriptionState) }
                }

                if (!ui.isEmailMissing()) {
                    SectionTitle("CUENTA")
                    SectionCard { AccountSection(accountState, financeEditState) }
                }
                SectionTitle("FINANZAS")
                SectionCard { FinanceSection(accountState, financeState, financeEditState, expenseState) }
                SectionTitle("PLAN DE PRESUPUESTO")
                SectionCard { BudgetPlanSection(plusState, accountState, budgetState, financeEditState) }
                SectionTitle("GASTOS FIJOS")
                SectionCard { FixedExpensesSection(accountState, fixedExpensesState) }
                SectionTitle("PRODUCTOS")
                SectionCard { ProductsSection(onProductsClick) }
                SectionTitle("PREFERENCIAS")
                SectionCard { PreferencesSection(plusState, onPreferencesChange, context, budgetState) }
                SectionTitle("MÉTODOS DE PAGO")
                SectionCard { PaymentMethodsSection(accountState, paymentMethodsState) }
                SectionTitle("SEGURIDAD")
                SectionCard { SecuritySection(securityState, securityDialogState) }
                SectionTitle("AYUDA")
                SectionCard { HelpSection(helpState) }

                Spacer(Modifier.height(8.dp))

                // Without an e-mail the guest card and the info card appear. With one, the info
                // card and the account card appear, and the info card is the only card shown in
                // both cases.
                if (ui.isEmailMissing()) Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                ) { GuestCardContent(onGuestCardClick) }
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                ) { InfoCardContent(onInfoCardAction) }
                if (!ui.isEmailMissing()) Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                ) { AccountCardContent(accountCardState) }

                // The if/else means exactly one of logout or reset is offered: logout for an
                // account with an e-mail, reset otherwise. Tapping only sets the shared flag, and
                // the matching dialog below opens on the next recomposition because it reads that
                // flag.
                if (!ui.isEmailMissing()) Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color(0xFFFEF2F2))
                        .clickable { showLogoutDialog.value = true }
                        .padding(vertical = 14.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("Cerrar sesión", color = Color(0xFFEF4444), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                }
                else Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color(0xFFFEF2F2))
                        .clickable { showResetDialog.value = true }
                        .padding(vertical = 14.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("Reiniciar cuenta", color = Color(0xFFEF4444), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                }

                // Although declared inside the scrolling column, AlertDialog opens in its own
                // window, so its position here does not change the layout. Dismissing clears the
                // flag. The cancel button gets the same flag, and the confirm button also gets
                // expenseState and onSessionEnded.
                if (showLogoutDialog.value) AlertDialog(
                    onDismissRequest = { showLogoutDialog.value = false },
                    confirmButton = { LogoutConfirmButton(expenseState, onSessionEnded, showLogoutDialog) },
                    dismissButton = { CancelButton(showLogoutDialog) },
                    title = { LogoutDialogTitle() },
                    text = { LogoutDialogText() }
                )
                // The reset dialog mirrors the logout dialog with its own flag. Since only one of
                // the two buttons is shown, in normal use only one of these flags is set from this
                // screen.
                if (showResetDialog.value) AlertDialog(
                    onDismissRequest = { showResetDialog.value = false },
                    confirmButton = { ResetConfirmButton(expenseState, onSessionEnded, showResetDialog) },
                    dismissButton = { CancelButton(showResetDialog) },
                    title = { ResetDialogTitle() },
                    text = { ResetDialogText() }
                )

                // The delete button appears only when an e-mail is present. Tapping it sets
                // showDeleteDialog, a flag that is shared with the caller.
                if (!ui.isEmailMissing()) Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color(0xFFFEF2F2))
                        .clickable { showDeleteDialog.value = true }
                        .padding(vertical = 14.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("Eliminar cuenta", color = Color(0xFFEF4444), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                }

                // A centered build label closes the scrolling content and scrolls with it, so it
                // sits above the bottom padding computed earlier.
                Text(
                    "v1.8.1-directo",
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.textMuted,
                    fontSize = 11.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/*
 * Supplies the profile screen's pieces: dialog and feature enums, small records, ProfileUiState
 * aliases, dialog and sheet bodies, and the account tab's settings sections. The pieces share
 * state through MutableState holders created by their callers. A row or button opens a sheet or
 * dialog by writing a flag or a ProfileDialog value, and the sheet closes by writing it back.
 * ProfileContent gathers the holders, builds AccountScreen from them, draws it, and then overlays
 * the support picker and the delete warning.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.finance

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import app.flow.AttachmentPicker
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth3.ScreenButtons
import app.budget.BudgetPlan
import app.lock.AppLockUiState
import app.navigation.BudgetPlanAction
import app.summary.WidgetPinCallback
import com.dalvitra.finanzas.data.remote.dto.IncomeScheduleEntryDto
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto
import theme.TextMuted
import theme.TextPrimary
import theme.TextSecondary

/** Which of the profile's small dialogs is open. */
enum class ProfileDialog { NONE, INCOME, SAVINGS, NAME, ALIAS, BUDGET_PLAN }

/** Premium features the profile explains before offering the upgrade. */
enum class PremiumFeature { DAILY_REMINDER, HOME_WIDGET, CREDIT_CARD, BUDGET_PLANS }

data class PremiumFeatureInfo(val emoji: String, val title: String, val description: String, val features: List<String>)

/** The fixed expense being edited and its index in the profile's list. */
data class FixedExpenseEdit(val index: Int, val expense: ProfileFixedExpenseDto)

// The profile screen reads ProfileUiState under these names.
val ProfileUiState.message get() = pendingMessage
/**
 * A null userName becomes an empty string here, so callers always get a non-null name.
 */
val ProfileUiState.name get() = userName ?: ""
/**
 * These read the underlying fields unchanged; of this group, only name and incomeLabel transform
 * the value.
 */
val ProfileUiState.savings get() = monthlySavings
val ProfileUiState.incomeFrequency get() = frequency
val ProfileUiState.incomePerPeriod get() = periodIncome
val ProfileUiState.cardCutoffDay get() = creditCardCutDay
val ProfileUiState.cardPaymentDay get() = creditCardPaymentDay
/** The alias is the name the user shares with others. */
val ProfileUiState.shareCode get() = alias
/** The income sheet's extra amount is the remainder carried from the last closed cycle (the opening balance). */
val ProfileUiState.extraIncome: Double? get() = lastClosedCicloRemainder
/**
 * Turns the stored frequency key into its display word; for example, QUINCENAL becomes Quincenal.
 */
val ProfileUiState.incomeLabel get() = frequencyLabel(frequency)

/**
 * An exact, case-sensitive lookup in four fixed pairs. A key with no match, such as mensual or an
 * unknown code, is returned as it is rather than dropped.
 */
private fun frequencyLabel(key: String) =
    listOf("MENSUAL" to "Mensual", "QUINCENAL" to "Quincenal", "SEMANAL" to "Semanal", "VARIABLE" to "Variable")
        .firstOrNull { it.first == key }?.second ?: key

/** Share of the income the plan sets aside for savings: the 20 of 50/30/20 and of 70/20/10. */
val BudgetPlan.savingsRatio: Double
    get() = when (this) {
        // The when has no else branch, so it must name every BudgetPlan; a new plan will not
        // compile until it is given a ratio here.
        BudgetPlan.NONE -> 0.0
        // Both named plans return 0.2, so an income of 1000 gives a savings share of 200 under
        // either plan.
        BudgetPlan.FIFTY_THIRTY_TWENTY, BudgetPlan.SEVENTY_TWENTY_TEN -> 0.2
    }

@Composable
fun SaveButton(onClick: () -> Unit) = TextButton(onClick = onClick) { Text("Guardar") }

/**
 * This overload takes the click action; a second CancelButton further down takes a Boolean dialog
 * state and closes it.
 */
@Composable
fun CancelButton(onClick: () -> Unit) = TextButton(onClick = onClick) { Text("Cancelar", color = TextSecondary) }

@Composable
fun IncomeDialogTitle() = Text("Ingreso mensual")

/**
 * The field stores raw text without parsing. The Decimal keyboard is only a hint, so letters or
 * several dots can still reach the state. The $ prefix is drawn beside the text and is never
 * stored in it.
 */
@Composable
fun IncomeField(value: MutableState<String>) = OutlinedTextField(
    value.value, { value.value = it }, singleLine = true, prefix = { Text("$") },
    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
)

@Composable
fun NameDialogTitle() = Text("Tu nombre")

/**
 * Any text, including a blank one, is written to the state; nothing is trimmed or checked here.
 */
@Composable
fun NameField(value: MutableState<String>) = OutlinedTextField(value.value, { value.value = it }, singleLine = true)

/**
 * A common heading style for the sheets below, so every sheet title matches.
 */
@Composable
private fun SheetTitle(text: String) = Text(text, color = TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)

/** A full-width button drawn with [brush]; a disabled one uses [disabledBrush]. */
@Composable
private fun BrushButton(text: String, brush: Brush, disabledBrush: Brush, enabled: Boolean, onClick: () -> Unit) {
    // clip comes before background, so the brush is cut to the 14 dp corners. When the button is
    // disabled the clickable modifier is left out entirely, so taps do nothing and no click
    // feedback appears.
    Box(
        Modifier.fillMaxWidth().height(52.dp).clip(RoundedCornerShape(14.dp))
            .background(if (enabled) brush else disabledBrush)
            .then(if (enabled) Modifier.clickable(onClick = onClick) else Modifier),
        contentAlignment = Alignment.Center,
    ) { Text(text, color = Color.White, fontWeight = FontWeight.Bold) }
}

/**
 * One modifier value reused by every sheet column: full width, 24 dp on both sides, 36 dp at the
 * bottom and none on top.
 */
private val sheetPadding = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 36.dp)

@Composable
fun BudgetPlanSheetContent(selected: BudgetPlan, onSelect: (BudgetPlan) -> Unit) {
    Column(sheetPadding, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SheetTitle("Plan de presupuesto")
        // Rows follow BudgetPlan's declaration order. Tapping any row, even the selected one,
        // calls onSelect, and the sheet does not close itself.
        BudgetPlan.entries.forEach { plan ->
            Row(Modifier.fillMaxWidth().clickable { onSelect(plan) }.padding(vertical = 12.dp)) {
                // weight(1f) lets the label take the free width so the check mark sits at the
                // row's end; only the selected plan is bold and checked.
                Text(plan.label, Modifier.weight(1f), color = TextPrimary, fontWeight = if (plan == selected) FontWeight.Bold else FontWeight.Normal)
                if (plan == selected) Text("\u2713", color = TextPrimary)
            }
        }
    }
}

/**
 * The visible flag is caller-owned, so it keeps its value as long as the caller keeps it. True
 * shows plain text with the Ocultar button; false masks the text and shows the Ver button.
 */
@Composable
private fun PasswordField(label: String, value: MutableState<String>, visible: MutableState<Boolean>) = OutlinedTextField(
    value.value, { value.value = it }, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true,
    visualTransformation = if (visible.value) VisualTransformation.None else PasswordVisualTransformation(),
    trailingIcon = { TextButton(onClick = { visible.value = !visible.value }) { Text(if (visible.value) "Ocultar" else "Ver") } },
    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
)

/**
 * The confirm button is enabled by canConfirm alone. This sheet never checks the password itself
 * and does not close on confirm.
 */
@Composable
fun DeleteAccountSheetContent(
    canConfirm: Boolean,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
    password: MutableState<String>,
    passwordVisible: MutableState<Boolean>,
) {
    Column(sheetPadding, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SheetTitle("Eliminar cuenta")
        Text("Escribe tu contrase\u00f1a para confirmar. Se borrar\u00e1n todos tus datos.", color = TextSecondary, fontSize = 13.sp)
        PasswordField("Contrase\u00f1a", password, passwordVisible)
        // Each gradient has the same colour at both ends, so the button paints a flat fill.
        // onConfirm receives the password exactly as typed, untrimmed.
        BrushButton("Eliminar cuenta", Brush.linearGradient(listOf(Color(0xFFDC2626), Color(0xFFDC2626))),
            Brush.linearGradient(listOf(Color(0xFF94A3B8), Color(0xFF94A3B8))), canConfirm) { onConfirm(password.value) }
        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text("Cancelar", color = TextSecondary) }
    }
}

/**
 * hasChanges, which the caller computes, is the only thing that enables saving.
 */
@Composable
fun AliasSheetContent(
    keyboardController: SoftwareKeyboardController?,
    hasChanges: Boolean,
    onSave: (String) -> Unit,
    primaryBrush: Brush,
    secondaryBrush: Brush,
    onDismiss: () -> Unit,
    alias: MutableState<String>,
) {
    Column(sheetPadding, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SheetTitle("Alias")
        OutlinedTextField(alias.value, { alias.value = it }, Modifier.fillMaxWidth(), singleLine = true)
        // Hides the keyboard before saving, then saves the trimmed alias. A field holding " ana "
        // saves ana, while the field itself keeps the spaces.
        BrushButton("Guardar", primaryBrush, secondaryBrush, hasChanges) {
            keyboardController?.hide()
            onSave(alias.value.trim())
        }
        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text("Cancelar", color = TextSecondary) }
    }
}

/**
 * Closes the confirmation dialog first, then saves the card as off with both days null. This is
 * the same argument shape CardDaysSheetContent uses to turn the card on.
 */
@Composable
fun DisableCreditCardButton(onSave: (Boolean, Int?, Int?) -> Unit, showDisableDialog: MutableState<Boolean>) =
    TextButton(onClick = {
        showDisableDialog.value = false
        onSave(false, null, null)
    }) { Text("Desactivar", color = Color(0xFFDC2626)) }

@Composable
fun DisableCreditCardTitle() = Text("Desactivar tarjeta de cr\u00e9dito")

/**
 * hasCardExpenses only adds a sentence about card-paid fixed expenses; the rest of the warning is
 * identical.
 */
@Composable
fun DisableCreditCardText(hasCardExpenses: Boolean) = Text(
    if (hasCardExpenses) "Tienes gastos fijos pagados con tarjeta. Tus gastos ya no se separar\u00e1n por tarjeta."
    else "Tus gastos ya no se separar\u00e1n por tarjeta."
)

@Composable
fun CardDaysSheetContent(
    onSave: (Boolean, Int?, Int?) -> Unit,
    cutoffText: MutableState<String>,
    paymentText: MutableState<String>,
    showDaysSheet: MutableState<Boolean>,
) {
    // A day counts only as a whole number from 1 to 31, so 0, 32, 5a or an empty field give null.
    // Both days are parsed again from the current text on every composition.
    val cutoff = cutoffText.value.toIntOrNull()?.takeIf { it in 1..31 }
    val payment = paymentText.value.toIntOrNull()?.takeIf { it in 1..31 }
    Column(sheetPadding, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SheetTitle("Fechas de tu tarjeta")
        OutlinedTextField(cutoffText.value, { cutoffText.value = it }, Modifier.fillMaxWidth(), label = { Text("D\u00eda de corte") },
            singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
        OutlinedTextField(paymentText.value, { paymentText.value = it }, Modifier.fillMaxWidth(), label = { Text("D\u00eda de pago") },
            singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
        // Enabled only when both days parsed, so onSave always gets non-null days here; saving
        // then hides the days sheet.
        BrushButton("Guardar", theme.PrimaryGradient, theme.SecondaryGradient, cutoff != null && payment != null) {
            onSave(true, cutoff, payment)
            showDaysSheet.value = false
        }
    }
}

@Composable
fun CreditCardSheetContent(
    isPremium: Boolean,
    onUpgrade: () -> Unit,
    enabled: Boolean,
    cutoffDay: Int?,
    paymentDay: Int?,
    showDisableDialog: MutableState<Boolean>,
    cutoffText: MutableState<String>,
    paymentText: MutableState<String>,
    showDaysSheet: MutableState<Boolean>,
) {
    Column(sheetPadding, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SheetTitle("Tarjeta de cr\u00e9dito")
        // Order matters: the premium check comes first, so a free user whose card is still enabled
        // sees the upgrade offer, not the dates.
        when {
            !isPremium -> {
                Text("Separa gastos entre efectivo y tarjeta de cr\u00e9dito.", color = TextSecondary)
                BrushButton("Conocer Pro", theme.PrimaryGradient, theme.SecondaryGradient, true, onUpgrade)
            }
            enabled -> {
                // A missing day shows as a dash. For example, cutoff 15 with no payment day reads
                // Corte: día 15 · Pago: día -.
                Text("Corte: d\u00eda ${cutoffDay ?: "-"} \u00b7 Pago: d\u00eda ${paymentDay ?: "-"}", color = TextPrimary)
                // The fields are refilled from the saved days before the sheet opens, so it starts
                // from the current values; a null day leaves its field empty.
                LinkRow("Cambiar fechas") {
                    cutoffText.value = cutoffDay?.toString() ?: ""
                    paymentText.value = paymentDay?.toString() ?: ""
                    showDaysSheet.value = true
                }
                LinkRow("Desactivar tarjeta") { showDisableDialog.value = true }
            }
            else -> BrushButton("Activar tarjeta", theme.PrimaryGradient, theme.SecondaryGradient, true) { showDaysSheet.value = true }
        }
    }
}

@Composable
fun IncomeChangeConfirmation(
    dateLabel: String,
    pending: Triple<String, List<IncomeScheduleEntryDto>, Double?>?,
    onSave: (String, List<IncomeScheduleEntryDto>, Double?) -> Unit,
    showConfirm: MutableState<Boolean>,
) {
    // clip comes before background, so the white fill is cut to the 20 dp corners.
    Column(
        Modifier.clip(RoundedCornerShape(20.dp)).background(Color.White).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        SheetTitle("\u00bfCambiar tu ingreso?")
        Text("Tu periodo se contar\u00e1 desde tu \u00faltimo cobro: $dateLabel.", color = TextSecondary)
        // Disabled while pending is null. On tap the confirmation closes first, then pending's
        // three parts go to onSave in the same order.
        BrushButton("Confirmar", theme.PrimaryGradient, theme.SecondaryGradient, pending != null) {
            showConfirm.value = false
            pending?.let { onSave(it.first, it.second, it.third) }
        }
        // Cancel only closes the confirmation and leaves pending as it is.
        TextButton(onClick = { showConfirm.value = false }, modifier = Modifier.fillMaxWidth()) { Text("Cancelar", color = TextSecondary) }
    }
}

/**
 * The title and bar colour are fixed here; no navigation icon or actions are given.
 */
@Composable
fun ProfileTopBar() = TopAppBar(
    title = { Text("Perfil", color = TextPrimary, fontWeight = FontWeight.Bold) },
    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(0xFFF8FAFC)),
)

/** The profile's view model under the name the account tab's logout and reset buttons take it by. */
typealias ExpenseState = PlannerViewModel

/** A screen body drawn inside a Scaffold's padding. */
interface ComposableContent {
    /**
     * ProfileContent calls this on AccountScreen with innerPadding.
     */
    @Composable
    fun content(scaffoldPadding: PaddingValues)
}

/** The account tab tests the missing e-mail as a call; it is the state's [ProfileUiState.isEmailMissing]. */
fun ProfileUiState.isEmailMissing() = isEmailMissing

/**
 * The tint and icon background shared by every settings row in this file.
 */
private val rowTint = Color(0xFF00796B)
private val rowIconBackground = Color(0xFFE6F4F2)

/** Rows are disabled while offline, since every change goes to the server. */
private fun ProfileUiState.open(action: () -> Unit): (() -> Unit)? = if (isOffline) null else action

/**
 * plusState picks the plan label, while a separate subscriptionState hides the Conocer Pro link
 * once true. The link sits outside the padded Column.
 */
@Composable
fun SubscriptionSection(onSubscriptionClick: () -> Unit, plusState: State<Boolean>, subscriptionState: State<Boolean>) {
    Column(Modifier.padding(16.dp)) {
        Text(if (plusState.value) "Pro" else "Plan gratuito", color = TextMuted, fontSize = 12.sp)
    }
    if (!subscriptionState.value) LinkRow("Conocer Pro", onSubscriptionClick)
}

/**
 * Both rows open their dialog by writing a ProfileDialog value, and both go through open, so they
 * get a null action while offline.
 */
@Composable
fun AccountSection(accountState: MutableState<ProfileUiState>, financeEditState: MutableState<ProfileDialog>) {
    val ui = accountState.value
    Column(Modifier.padding(horizontal = 16.dp)) {
        SettingsRow(Icons.Filled.Person, rowIconBackground, rowTint, "Nombre", ui.name, ui.open { financeEditState.value = ProfileDialog.NAME })
        ProfileDivider()
        // A null alias shows as an empty value.
        SettingsRow(Icons.Filled.AccountCircle, rowIconBackground, rowTint, "Alias", ui.alias ?: "", ui.open { financeEditState.value = ProfileDialog.ALIAS })
    }
}

@Composable
fun FinanceSection(
    accountState: MutableState<ProfileUiState>,
    financeState: MutableState<Boolean>,
    financeEditState: MutableState<ProfileDialog>,
    @Suppress("UNUSED_PARAMETER") expenseState: ExpenseState,
) {
    val ui = accountState.value
    Column(Modifier.padding(horizontal = 16.dp)) {
        // Frequency opens its own sheet through a Boolean flag, while income and savings set a
        // ProfileDialog value instead.
        SettingsRow(Icons.Filled.DateRange, rowIconBackground, rowTint, "Frecuencia de ingreso", ui.incomeLabel, ui.open { financeState.value = true })
        ProfileDivider()
        // A null monthly income shows an empty value; otherwise it shows $ followed by
        // formatMoney's text.
        SettingsRow(Icons.Filled.Star, rowIconBackground, rowTint, "Ingreso mensual", ui.monthlyIncome?.let { "$" + formatMoney(it) } ?: "",
            ui.open { financeEditState.value = ProfileDialog.INCOME })
        ProfileDivider()
        SettingsRow(Icons.Filled.Favorite, rowIconBackground, rowTint, "Ahorro mensual", ui.savings?.let { "$" + formatMoney(it) } ?: "",
            ui.open { financeEditState.value = ProfileDialog.SAVINGS })
    }
}

@Composable
fun BudgetPlanSection(
    plusState: State<Boolean>,
    accountState: MutableState<ProfileUiState>,
    budgetState: MutableState<PremiumFeature?>,
    financeEditState: MutableState<ProfileDialog>,
) {
    // The row stays enabled offline: its action shows the upgrade prompt to free users and opens plan
    // selection only for premium users while online.
    val budgetPlanAction = remember { BudgetPlanAction(plusState, budgetState, accountState, financeEditState) }
    // BudgetPlanAction is remembered without keys, so it keeps the state holders from the first
    // composition; the caller must keep passing the same holder objects.
    Column(Modifier.padding(horizontal = 16.dp)) {
        SettingsRow(Icons.Filled.Settings, rowIconBackground, rowTint, "Plan de presupuesto",
            // As the first commit's row (app/navigation/BudgetContent.java): the plan's label, empty for free users.
            if (plusState.value) accountState.value.budgetPlan.label else "",
            budgetPlanAction::invoke)
    }
}

@Composable
fun FixedExpensesSection(accountState: MutableState<ProfileUiState>, fixedExpensesState: MutableState<Boolean>) {
    val ui = accountState.value
    // Paused expenses are left out of the total. For example, 500 active plus 200 paused shows
    // 500, and an empty list sums to 0.
    val fixedTotal = ui.fixedExpenses.filter { !it.paused }.sumOf { it.amount }
    Column(Modifier.padding(horizontal = 16.dp)) {
        SettingsRow(Icons.Filled.ShoppingCart, rowIconBackground, rowTint, "Gastos fijos", "$" + formatMoney(fixedTotal), ui.open { fixedExpensesState.value = true })
    }
}

@Composable
fun ProductsSection(onProductsClick: () -> Unit) = LinkRow("Mis productos", onProductsClick)

/** The daily reminder opens through [onPreferencesChange]; the widget is pinned from [context]. Free users get the feature's Plus sheet. */
@Composable
fun PreferencesSection(plusState: State<Boolean>, onPreferencesChange: () -> Unit, context: Context, budgetState: MutableState<PremiumFeature?>) {
    Column(Modifier.padding(horizontal = 16.dp)) {
        // plusState is read when the row is tapped, not when it is drawn, so a plan change applies
        // to the very next tap.
        SettingsRow(Icons.Filled.Notifications, rowIconBackground, rowTint, "Recordatorio diario", "",
            { if (plusState.value) onPreferencesChange() else budgetState.value = PremiumFeature.DAILY_REMINDER })
        ProfileDivider()
        // A new WidgetPinCallback is built on each composition from context's AppWidgetManager,
        // the plan state and the feature state; its invoke becomes the row's action.
        SettingsRow(Icons.Filled.Star, rowIconBackground, rowTint, "Widget", "",
            WidgetPinCallback(AppWidgetManager.getInstance(context), context, plusState, budgetState)::invoke)
    }
}

@Composable
fun PaymentMethodsSection(accountState: MutableState<ProfileUiState>, paymentMethodsState: MutableState<Boolean>) {
    val ui = accountState.value
    Column(Modifier.padding(horizontal = 16.dp)) {
        // Shows Activa only while the card is enabled; offline, the row gets no action through
        // open.
        SettingsRow(Icons.Filled.Lock, rowIconBackground, rowTint, "Tarjeta de cr\u00e9dito", if (ui.creditCardEnabled) "Activa" else "",
            ui.open { paymentMethodsState.value = true })
    }
}

@Composable
fun SecuritySection(securityState: State<Boolean>, securityDialogState: MutableState<Boolean>) {
    Column(Modifier.padding(horizontal = 16.dp)) {
        // Unlike the other settings rows, this one does not go through open, so it keeps its
        // action while offline.
        SettingsRow(Icons.Filled.Lock, rowIconBackground, rowTint, "Bloqueo de la app", if (securityState.value) "Activo" else "",
            { securityDialogState.value = true })
    }
}

@Composable
fun HelpSection(helpState: MutableState<Boolean>) = LinkRow("Ayuda y soporte") { helpState.value = true }

/** Without an email the session is anonymous and the user is offered to register. */
@Composable
fun GuestCardContent(onGuestCardClick: () -> Unit) = LinkRow("Crear cuenta", onGuestCardClick)

/**
 * The row always passes Unit to onInfoCardAction.
 */
@Composable
fun InfoCardContent(onInfoCardAction: (Any) -> Unit) = LinkRow("Compartir mi c\u00f3digo") { onInfoCardAction(Unit) }

/** The change-password row is ScreenButtons' variant 11: it sets [accountCardState]. */
@Composable
fun AccountCardContent(accountCardState: MutableState<Boolean>) = ScreenButtons(accountCardState, 11).invoke(Unit)

/**
 * This overload is chosen by its MutableState argument; it only writes false through the click
 * version above.
 */
@Composable
fun CancelButton(dialogState: MutableState<Boolean>) = CancelButton(onClick = { dialogState.value = false })

/**
 * The dialog closes before logout starts, and onSessionEnded is handed to logout unchanged.
 */
@Composable
fun LogoutConfirmButton(expenseState: ExpenseState, onSessionEnded: () -> Unit, dialogState: MutableState<Boolean>) =
    TextButton(onClick = { dialogState.value = false; expenseState.logout(onSessionEnded) }) { Text("Cerrar sesi\u00f3n") }

@Composable
fun LogoutDialogTitle() = Text("Cerrar sesi\u00f3n")

@Composable
fun LogoutDialogText() = Text("Se borrar\u00e1n los datos guardados en este dispositivo.")

/** A guest's reset ends the anonymous session as a logout does: the device's data is wiped. */
@Composable
fun ResetConfirmButton(expenseState: ExpenseState, onSessionEnded: () -> Unit, dialogState: MutableState<Boolean>) =
    TextButton(onClick = { dialogState.value = false; expenseState.logout(onSessionEnded) }) { Text("Reiniciar cuenta") }

@Composable
fun ResetDialogTitle() = Text("Reiniciar cuenta")

/**
 * The wording matches LogoutDialogText word for word.
 */
@Composable
fun ResetDialogText() = Text("Se borrar\u00e1n los datos guardados en este dispositivo.")

/**
 * The profile's body as FinanceScreens.ProfileScreen calls it: the first commit's account tab
 * ([AccountScreen]) given the screen's states, plus the support sheet and the delete warning.
 */
@Composable
fun ProfileContent(
    uiState: ProfileUiState,
    contentPadding: PaddingValues,
    innerPadding: PaddingValues,
    isPremium: Boolean,
    onUpgrade: () -> Unit,
    subscriptionStatus: State<String?>,
    activeDialog: MutableState<ProfileDialog>,
    showIncomeSheet: MutableState<Boolean>,
    viewModel: PlannerViewModel,
    premiumFeature: MutableState<PremiumFeature?>,
    showFixedExpenses: MutableState<Boolean>,
    onOpenWidget: () -> Unit,
    onOpenReminder: () -> Unit,
    context: Context,
    showCreditCard: MutableState<Boolean>,
    lockState: State<AppLockUiState>,
    showLockSheet: MutableState<Boolean>,
    showShareCode: MutableState<Boolean>,
    onRegister: () -> Unit,
    onNavigate: (String) -> Unit,
    showChangePassword: MutableState<Boolean>,
    showLogoutDialog: MutableState<Boolean>,
    showDeleteWarning: MutableState<Boolean>,
    onLogout: () -> Unit,
    showDeleteAccount: MutableState<Boolean>,
) {
    // One State that tracks isPremium, passed to AccountScreen in two argument positions.
    // rememberUpdatedState keeps the object fixed while its value follows each new isPremium.
    val premiumState = rememberUpdatedState(isPremium)
    // Created once and overwritten with the newest uiState on every composition, so AccountScreen
    // always sees a single holder that carries current data.
    val uiStateHolder = remember { mutableStateOf(uiState) }.apply { value = uiState }
    // Readers of lockEnabled are notified only when enabled changes, not when other AppLockUiState
    // fields change. It is built once, so it keeps reading the lockState object it was first
    // given.
    val lockEnabled = remember { derivedStateOf { lockState.value.enabled } }
    // The support and reset flags live here rather than with the caller, so they start false again
    // whenever ProfileContent re-enters composition.
    val showSupport = remember { mutableStateOf(false) }
    val showResetDialog = remember { mutableStateOf(false) }
    // AccountScreen is built anew on each composition. One callback navigates to my_products, and
    // another only sets showShareCode to true.
    val accountScreen = AccountScreen(
        uiStateHolder, contentPadding, premiumState, onUpgrade, premiumState, activeDialog, showIncomeSheet, viewModel,
        premiumFeature, showFixedExpenses, { onNavigate("my_products") }, onOpenReminder, context, showCreditCard,
        lockEnabled, showLockSheet, showSupport, onRegister, { showShareCode.value = true }, showChangePassword,
        showLogoutDialog, showResetDialog, onLogout, showDeleteWarning,
    )
    // contentPadding went into the constructor, while innerPadding is applied here when drawing.
    accountScreen.content(innerPadding)
    // Drawn only while showSupport is true; it receives the user's email and a callback that
    // clears the flag.
    if (showSupport.value) AttachmentPicker(uiState.email, { showSupport.value = false })
    // Deletion takes two steps: Continuar closes this warning and opens the delete-account sheet,
    // while dismissing or tapping Cancelar only closes the warning.
    if (showDeleteWarning.value) {
        AlertDialog(
            onDismissRequest = { showDeleteWarning.value = false },
            confirmButton = {
                TextButton(onClick = { showDeleteWarning.value = false; showDeleteAccount.value = true }) {
                    Text("Continuar", color = Color(0xFFDC2626))
                }
            },
            dismissButton = { CancelButton(onClick = { showDeleteWarning.value = false }) },
            title = { Text("Eliminar cuenta") },
            text = { Text("Tu cuenta y todos tus datos se borrar\u00e1n para siempre.") },
        )
    }
}

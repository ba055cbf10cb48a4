/*
 * Dispatches one two-argument call to one of thirty actions, chosen by the integer id stored
 * alongside three captured arguments. Most branches cast arg1–arg3 and p1 to fixed types and pass
 * them straight to a screen function, adding j1.p_2.K of a per-case integer. Ids 10, 11, 21, 23
 * and 28 build their content inline: they read p2 as an Int and keep callbacks in slots read
 * through changed.R and stored with changed.p0. Ids 22 and 25 take String or Float arguments and
 * hand a block to ko.b0_2.z. The id must agree with the captured argument types, because a
 * mismatch only surfaces as a cast exception when invoke runs.
 */
package app.budget2

import android.content.Context

import androidx.lifecycle.d1
import androidx.lifecycle.w0_2

import com.google.android.gms.internal.play_billing.t1_2
import com.dalvitra.finanzas.data.remote.dto.CreditCardSummaryDto

import app.ui.compose.f5_2
import app.ui.compose.k5_2
import app.ui.compose.t8_2
import app.ui.compose.y5_2

import app.dispatch2.a2_2

import j1.k2_2
import j1.z0_2

import java.time.Instant
import java.time.ZoneId

import o0.q0_2

import app.actions2.ActionDispatcher
import app.auth3.AuthScreensKt
import app.budget.BudgetPlan
import app.budget.CreditCard
import app.budget.Product
import app.budget3.OnboardingScreens
import app.callbacks.KeyboardDoneAction
import app.chat.ChatRepository
import app.clicks.SubmitAction
import app.context.ContextAction
import app.expense.dialog.CalendarContent
import app.expense.dialog.CalendarKt
import app.expenses.CategoryAction
import app.expenses.LaunchedStateTask
import app.expenses.MyProductsUiState
import app.expenses.ProductRow
import app.expenses.ProductScreensKt
import app.expenses.ProductStateHolder
import app.functions.ClientSecretResolver
import app.income.IncomeFormKt
import app.home.IncomeItem
import app.home.IncomeState
import app.home2.ExpenseReminderUiItem
import app.home2.NotificationSettingsKt
import app.legal.LegalScreens
import app.legal.MutableStateAction
import app.lifecycle.LifecycleEffects
import app.lock.AuthViewModel
import app.lock.PinScreens
import app.navigation.NavigationHost
import app.onboarding.OnboardingContent
import app.pager.PagerScreens
import app.panels.PanelState
import app.panels.TabsState
import app.payments.PaymentMethodOptions
import app.payment5.PaymentMethodUsBankAccount
import app.polling.Polling
import app.regions.RegionOption
import app.scroll.Scroll
import app.sheets.CountrySelection
import app.sheets.OnboardingState
import app.sheets.SheetsKt
import app.summary.StateSetter
import app.connection.PaymentSuspendTask
import app.ui.common.SharedUtils
import app.home.ComposeHelpers
import app.ui.finance.FinanceScreens
import app.ui.finance.FinanceStateAction
import app.ui.finance.PinActionHandler
import app.ui.finance.PinFlowStep
import app.ui.finance.PlannerViewModel
import app.ui.finance.StateResetAction
import app.ui.theme.BrandColors
import app.ui.theme.Branding
import app.ui.theme.ThemeTokens

import payment.coroutines.PaymentCoroutine

/**
 * Holds three untyped captured values and a selector id. The same class serves every case, so the
 * meaning and required type of arg1–arg3 depend entirely on id.
 */
class LambdaWrapper(val arg1: Any?, val arg2: Any?, val arg3: Any?, val id: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * Returns Unit on every path except id 12, which returns whatever FixedExpensesContent.invoke
     * returns. p1 and p2 are reinterpreted per case: usually p1 is the j1.f0_2 passed on to the
     * callee and p2 an Int bit field, but id 22 reads two Strings and id 25 reads a Float.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val intId = id
        // The value that slots return from changed.R when nothing has been stored yet. Each cached
        // callback below is built only when R yields exactly this object (an identity check) or
        // when a tracked input reports a change.
        val empty = j1.j_2.a
        // Ids 0 to 28 have their own branch. Any other value, including negatives, falls to else
        // and is treated as the payment-method row.
        return when (intId) {
            0 -> {
                // Each cast here throws if the captured value has another type. Non-null casts
                // such as this one also throw on null, while `as CreditCardSummaryDto?` accepts
                // null.
                val budget = arg1 as CreditCard
                val creditSummary = arg2 as CreditCardSummaryDto?
                val transactions = arg3 as List<*>
                val changed = p1 as j1.f0_2
                // Arguments go through in captured order, followed by changed and j1.p_2.K(9). The
                // integer given to K differs per case and is passed on unchanged.
                BudgetScreens.CreditCardSummary(budget, creditSummary, transactions, changed, j1.p_2.K(9))
                Unit
            }

            1 -> {
                val event = arg1 as androidx.lifecycle.s_2
                val onOk = arg2 as androidx.lifecycle.d0_2
                val content = arg3 as () -> Unit
                val changed = p1 as j1.f0_2
                LifecycleEffects.OnLifecycleEvent(event, onOk, content, changed, j1.p_2.K(7))
                Unit
            }

            2 -> {
                val panel = arg1 as PanelState
                // Despite its name, type must be a non-null String, so a null here fails the cast
                // before Panel is reached.
                val type = arg2 as String
                val onClick = arg3 as () -> Unit
                val changed = p1 as j1.f0_2
                SharedUtils.Panel(panel, type, onClick, changed, j1.p_2.K(7))
                Unit
            }

            3 -> {
                val tabs = arg1 as TabsState
                val onClick = arg2 as (String) -> Unit
                val modifier = arg3 as z1.q_2
                val changed = p1 as j1.f0_2
                PagerScreens.Tabs(tabs, onClick, modifier, changed, j1.p_2.K(1))
                Unit
            }

            4 -> {
                val scheduleMonthly = arg1 as () -> Unit
                val scheduleBiweekly = arg2 as () -> Unit
                val state = arg3 as IncomeState
                val changed = p1 as j1.f0_2
                IncomeFormKt.IncomeScheduleForm(scheduleMonthly, scheduleBiweekly, state, changed, j1.p_2.K(55))
                Unit
            }

            5 -> {
                val item = arg1 as IncomeItem
                val viewState = arg2 as IncomeState
                // extra is the only nullable value in this case. item and viewState must be
                // present.
                val extra = arg3 as e2.z_2?
                val changed = p1 as j1.f0_2
                IncomeFormKt.IncomeItemRow(item, viewState, extra, changed, j1.p_2.K(385))
                Unit
            }

            6 -> {
                val setGeneralStep = arg1 as () -> Unit
                val acceptAll = arg2 as () -> Unit
                val onNavigate = arg3 as (Any?) -> Unit
                val changed = p1 as j1.f0_2
                LegalScreens.LegalConsent(setGeneralStep, acceptAll, onNavigate, changed, j1.p_2.K(1))
                Unit
            }

            7 -> {
                val reminderTimeDisplay = arg1 as String
                val subtitle = arg2 as String?
                val onClick = arg3 as () -> Unit
                val changed = p1 as j1.f0_2
                Polling.PollingStatus(reminderTimeDisplay, subtitle, onClick, changed, j1.p_2.K(1))
                Unit
            }

            8 -> {
                val navController = arg1 as w6.w_2
                val route = arg2 as String?
                val repository = arg3 as ChatRepository?
                val changed = p1 as j1.f0_2
                OnboardingScreens.OnboardingFlow(navController, route, repository, changed, j1.p_2.K(513))
                Unit
            }

            9 -> {
                val reminder = arg1 as ExpenseReminderUiItem
                // Typed as (Int) -> String even though it is named onClick. The cast is unchecked
                // for the function's parameter and return types, so a wrongly shaped lambda would
                // only fail inside ExpenseReminderRow.
                val onClick = arg2 as (Int) -> String
                val onEdit = arg3 as () -> Unit
                val changed = p1 as j1.f0_2
                NotificationSettingsKt.ExpenseReminderRow(reminder, onClick, onEdit, changed, j1.p_2.K(1))
                Unit
            }

            10 -> {
                val modifier = arg1 as z1.q_2
                val sizeState = arg2 as z0_2
                val content = arg3 as t1.d_2
                val changed = p1 as j1.f0_2
                // Cases that read p2 use its low two bits in the test below. For example, default
                // = 3 gives U(1, true), default = 2 gives U(0, false), and default = 0 gives U(0,
                // true).
                val default = p2 as Int
                // When U returns false, the whole layout is skipped and only changed.X runs.
                if (changed.U(default and 1, (default and 3) != 2)) {
                    // The StateSetter wrapping sizeState is built only when the slot is still
                    // empty. Later invocations reuse the stored one even if a different sizeState
                    // is captured.
                    var sizeCallback = changed.R()
                    if (sizeCallback === empty) {
                        sizeCallback = StateSetter(sizeState, 20)
                        changed.p0(sizeCallback)
                    }
                    // The cached callback is attached to the caller's modifier through x2.g0_2.n.
                    // The cast assumes StateSetter is usable as a one-argument function.
                    val measuredModifier = x2.g0_2.n(modifier, sizeCallback as Function1<Any?, Unit>)
                    val measurePolicy = h0.o_2.d(z1.b_2.m, true)
                    // The Long from changed.T is folded to an Int with Long.hashCode (high 32 bits
                    // XOR low 32 bits) before it is written below.
                    val compositeKeyHash = java.lang.Long.hashCode(changed.T)
                    val localMap = changed.m()
                    val materialized = z1.a_2.c(changed, measuredModifier)
                    val constructor = z2.h_2.b
                    // After i0, the code chooses between l(constructor) and s0 depending on
                    // changed.S. Exactly one of the two runs before the property writes.
                    changed.i0()
                    if (changed.S) {
                        changed.l(constructor)
                    } else {
                        changed.s0()
                    }
                    // Five values are written against five different z2.h_2 keys in a fixed order:
                    // measure policy, local map, hash, the h step, then the materialized modifier.
                    // All of them precede emitContentAndEndNode, which receives content last.
                    j1.p_2.I(changed, measurePolicy, z2.h_2.f)
                    j1.p_2.I(changed, localMap, z2.h_2.e)
                    j1.p_2.I(changed, compositeKeyHash, z2.h_2.g)
                    j1.p_2.E(changed, z2.h_2.h)
                    j1.p_2.I(changed, materialized, z2.h_2.d)
                    ComposeHelpers.emitContentAndEndNode(0, content, changed, changed, true)
                } else {
                    changed.X()
                }
                Unit
            }

            11 -> {
                val state = arg1 as k2_2
                val onDismiss = arg2 as ChatRepository
                val loading = arg3 as z0_2
                val changed = p1 as j1.f0_2
                val default = p2 as Int
                if (changed.U(default and 1, (default and 3) != 2)) {
                    // `or` on Booleans does not short-circuit, so both g(state) and i(onDismiss)
                    // run every time even when the first already reports a change. loading is not
                    // compared, so only state, onDismiss or an empty slot triggers a rebuild.
                    val inputsChanged = changed.g(state) or changed.i(onDismiss)
                    var onSelect = changed.R()
                    if (inputsChanged || onSelect === empty) {
                        // The ActionDispatcher captures state, onDismiss and loading with selector
                        // 2, and it becomes the dialog's only non-null callback.
                        onSelect = ActionDispatcher(state, onDismiss, loading, 2)
                        changed.p0(onSelect)
                    }
                    // Every optional parameter is null or false, and the last two integers 0 and
                    // 511 are passed as given, so the dialog's look is left to OptionsDialog
                    // itself.
                    SharedUtils.OptionsDialog(
                        null, null, null, null, null, null, false, null,
                        onSelect as (Any?) -> Unit, changed, 0, 511
                    )
                } else {
                    changed.X()
                }
                Unit
            }

            // Id 12 builds a new FixedExpensesContent from the same captured values and id on each
            // call, and returns its result directly rather than Unit.
            12 -> app.onboarding.FixedExpensesContent(arg1, arg2, arg3, id).invoke(p1, p2)

            13 -> {
                val stage = arg1 as OnboardingState
                val onDispatch = arg2 as List<String>?
                val onSelect = arg3 as (Any?) -> Unit
                val changed = p1 as j1.f0_2
                SheetsKt.OptionsSheet(stage, onDispatch, onSelect, changed, j1.p_2.K(1))
                Unit
            }

            14 -> {
                val code = arg1 as String
                val onSelect = arg2 as () -> Unit
                val onClick = arg3 as () -> Unit
                val changed = p1 as j1.f0_2
                // The argument order differs from the other cases: the K value and changed come
                // first, then code, onSelect and onClick.
                CountrySelection.CountryPicker(j1.p_2.K(1), changed, code, onSelect, onClick)
                Unit
            }

            15 -> {
                val region = arg1 as String
                val label = arg2 as String
                val option = arg3 as RegionOption
                val changed = p1 as j1.f0_2
                // This case passes K(513), the same value as id 8, while most other plain
                // pass-through cases use 1, 7 or 385.
                CountrySelection.RegionRow(region, label, option, changed, j1.p_2.K(513))
                Unit
            }

            16 -> {
                val modifier = arg1 as z1.q_2
                val item = arg2 as Product
                val onClick = arg3 as (() -> Unit)?
                val changed = p1 as j1.f0_2
                ProductRow.ProductItem(modifier, item, onClick, changed, j1.p_2.K(1))
                Unit
            }

            17 -> {
                val state = arg1 as MyProductsUiState
                val holder = arg2 as ProductStateHolder?
                val onClick = arg3 as () -> Unit
                val changed = p1 as j1.f0_2
                ProductScreensKt.ProductsHeader(state, holder, onClick, changed, j1.p_2.K(1))
                Unit
            }

            18 -> {
                val state = arg1 as MyProductsUiState
                val onEdit = arg2 as (Any?) -> Unit
                val modifier = arg3 as z1.q_2?
                val changed = p1 as j1.f0_2
                ProductScreensKt.ProductsList(state, onEdit, modifier, changed, j1.p_2.K(385))
                Unit
            }

            19 -> {
                val onFirst = arg1 as () -> Unit
                val onSecond = arg2 as () -> Unit
                val holder = arg3 as ProductStateHolder?
                val changed = p1 as j1.f0_2
                ProductScreensKt.ProductsFooter(onFirst, onSecond, holder, changed, j1.p_2.K(1))
                Unit
            }

            20 -> {
                // data is the only nullable input. onNavigate and onClick must be non-null
                // lambdas.
                val data = arg1 as BudgetPlan?
                val onNavigate = arg2 as (Any?) -> Unit
                val onClick = arg3 as () -> Unit
                val changed = p1 as j1.f0_2
                FinanceScreens.BudgetSection(
                    data, onNavigate, onClick,
                    changed, j1.p_2.K(385)
                )
                Unit
            }

            21 -> {
                val step = arg1 as PinFlowStep
                val viewModel = arg2 as AuthViewModel
                val pinState = arg3 as z0_2
                val changed = p1 as j1.f0_2
                val default = p2 as Int
                if (changed.U(default and 1, (default and 3) != 2)) {
                    // Dispatches on the step's position in PinFlowStep rather than on named
                    // constants. Ordinals 0 to 4 each open their own e0 group and close it with
                    // q(false); any higher ordinal reaches the throw.
                    val ordinal = step.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        // Runs before any e0 in this chain, so no group is left
                                        // open when it throws.
                                        throw c8.a_2.j(1090500016, changed, false)
                                    }
                                    // Ordinal 4 shows the entry screen titled "Crea tu PIN nuevo".
                                    // It differs from ordinal 0 only in the title, in
                                    // PinActionHandler selector 1 instead of 0, in
                                    // MutableStateAction 26 instead of 27, and in the flags 432, 8
                                    // versus 48, 12.
                                    changed.e0(1090571519)
                                    val modelChanged = changed.i(viewModel)
                                    var onPin = changed.R()
                                    // onPin is rebuilt when viewModel reports a change through i
                                    // or the slot is empty. onBack depends only on pinState and is
                                    // built once per slot.
                                    if (modelChanged || onPin === empty) {
                                        onPin = PinActionHandler(viewModel, pinState, 1)
                                        changed.p0(onPin)
                                    }
                                    var onBack = changed.R()
                                    if (onBack === empty) {
                                        onBack = MutableStateAction(pinState, 26)
                                        changed.p0(onBack)
                                    }
                                    PinScreens.PinEntryScreen(
                                        onPin as (String) -> Unit,
                                        onBack as () -> Unit,
                                        "Crea tu PIN nuevo", null,
                                        changed, 432, 8
                                    )
                                    changed.q(false)
                                } else {
                                    // Ordinal 3 confirms a security step with two StateResetAction
                                    // callbacks, selectors 4 and 5. Neither is keyed on viewModel,
                                    // so both are built once.
                                    changed.e0(1090562756)
                                    var onConfirm = changed.R()
                                    if (onConfirm === empty) {
                                        onConfirm = StateResetAction(pinState, 4)
                                        changed.p0(onConfirm)
                                    }
                                    var onCancel = changed.R()
                                    if (onCancel === empty) {
                                        onCancel = StateResetAction(pinState, 5)
                                        changed.p0(onCancel)
                                    }
                                    AuthScreensKt.SecurityConfirmScreen(
                                        onConfirm as () -> Unit,
                                        onCancel as () -> Unit, null, changed, 54
                                    )
                                    changed.q(false)
                                }
                            } else {
                                // Ordinal 2 holds two extra slots, one built from j1.p_2.A(false)
                                // and read as the ready flag, and one from j1.p_2.A(null) read as
                                // the secret string. Both are created only once per slot.
                                changed.e0(-553294044)
                                var readySlot = changed.R()
                                if (readySlot === empty) {
                                    readySlot = j1.p_2.A(false)
                                    changed.p0(readySlot)
                                }
                                val isReady = readySlot as z0_2
                                var secretSlot = changed.R()
                                if (secretSlot === empty) {
                                    secretSlot = j1.p_2.A(null)
                                    changed.p0(secretSlot)
                                }
                                val secret = secretSlot as z0_2
                                val modelChanged = changed.i(viewModel)
                                var loadTask = changed.R()
                                if (modelChanged || loadTask === empty) {
                                    // The LaunchedStateTask gets viewModel, secret and isReady
                                    // with selector 1, and is handed to j1.p_2.f with Unit as the
                                    // key argument. It is rebuilt only when viewModel changes or
                                    // the slot is empty.
                                    loadTask = LaunchedStateTask(viewModel, secret, isReady, null, 1)
                                    changed.p0(loadTask)
                                }
                                j1.p_2.f(changed, Unit, loadTask as Function2<Any?, Any?, Any?>)
                                // While the flag reads false, only an empty e0 group is opened, so
                                // nothing is shown for this step.
                                if (isReady.value as Boolean) {
                                    changed.e0(-552947681)
                                    val secretValue = secret.value as String?
                                    val modelChangedAgain = changed.i(viewModel)
                                    var onSubmit = changed.R()
                                    if (modelChangedAgain || onSubmit === empty) {
                                        // The PaymentCoroutine (selector 25) captures viewModel
                                        // and the secret slot itself rather than secretValue, so
                                        // it can read the slot's value when it runs instead of the
                                        // value seen here.
                                        onSubmit = PaymentCoroutine(viewModel, secret, null, 25)
                                        changed.p0(onSubmit)
                                    }
                                    val submit = onSubmit as Function2<Any?, Any?, Any?>
                                    var onFirst = changed.R()
                                    if (onFirst === empty) {
                                        onFirst = StateResetAction(pinState, 1)
                                        changed.p0(onFirst)
                                    }
                                    val firstAction = onFirst as () -> Unit
                                    var onSecond = changed.R()
                                    if (onSecond === empty) {
                                        onSecond = StateResetAction(pinState, 2)
                                        changed.p0(onSecond)
                                    }
                                    val secondAction = onSecond as () -> Unit
                                    // Only offered while a secret value is present
                                    val retryAction: (() -> Unit)?
                                    if (secret.value as String? != null) {
                                        // Both arms open an e0 group with different keys. The
                                        // single q(false) after the if closes whichever one was
                                        // opened.
                                        changed.e0(-552506489)
                                        var onRetry = changed.R()
                                        if (onRetry === empty) {
                                            onRetry = StateResetAction(pinState, 3)
                                            changed.p0(onRetry)
                                        }
                                        retryAction = onRetry as () -> Unit
                                    } else {
                                        changed.e0(-552447559)
                                        retryAction = null
                                    }
                                    changed.q(false)
                                    // On the ready path, three e0 groups (step, ready, retry) are
                                    // closed by three q(false) calls. On the not-ready path, two
                                    // groups are closed by two calls. Adding or removing a group
                                    // needs a matching change to these closes.
                                    PinScreens.PinRecoveryScreen(
                                        3456,
                                        changed, secretValue,
                                        firstAction,
                                        secondAction,
                                        retryAction,
                                        submit
                                    )
                                } else {
                                    changed.e0(-599848418)
                                }
                                // This q(false) closes the ready or not-ready group, and the next
                                // one closes the ordinal-2 group.
                                changed.q(false)
                                changed.q(false)
                            }
                        } else {
                            // Ordinal 1 uses PaymentSuspendTask selector 21, rebuilt when
                            // viewModel changes. The three pinState callbacks (MutableStateAction
                            // 28 and 29, StateResetAction 0) are built once.
                            changed.e0(1090511920)
                            val modelChanged = changed.i(viewModel)
                            var onSubmit = changed.R()
                            if (modelChanged || onSubmit === empty) {
                                onSubmit = PaymentSuspendTask(viewModel, null, 21)
                                changed.p0(onSubmit)
                            }
                            val submit = onSubmit as Function2<Any?, Any?, Any?>
                            var onFirst = changed.R()
                            if (onFirst === empty) {
                                onFirst = MutableStateAction(pinState, 28)
                                changed.p0(onFirst)
                            }
                            val firstAction = onFirst as () -> Unit
                            var onSecond = changed.R()
                            if (onSecond === empty) {
                                onSecond = MutableStateAction(pinState, 29)
                                changed.p0(onSecond)
                            }
                            val secondAction = onSecond as () -> Unit
                            var onThird = changed.R()
                            if (onThird === empty) {
                                onThird = StateResetAction(pinState, 0)
                                changed.p0(onThird)
                            }
                            // Here the constant 25008 and changed come first, followed by a null,
                            // the three callbacks and the suspend submit block last.
                            PinScreens.PinSetupScreen(
                                25008, changed, null,
                                firstAction,
                                secondAction, onThird as () -> Unit,
                                submit
                            )
                            changed.q(false)
                        }
                    } else {
                        // Ordinal 0 shows the entry screen with no title. PinActionHandler
                        // selector 0 tracks viewModel, and MutableStateAction 27 handles back.
                        changed.e0(1090500402)
                        val modelChanged = changed.i(viewModel)
                        var onPin = changed.R()
                        if (modelChanged || onPin === empty) {
                            onPin = PinActionHandler(viewModel, pinState, 0)
                            changed.p0(onPin)
                        }
                        var onBack = changed.R()
                        if (onBack === empty) {
                            onBack = MutableStateAction(pinState, 27)
                            changed.p0(onBack)
                        }
                        PinScreens.PinEntryScreen(
                            onPin as (String) -> Unit,
                            onBack as () -> Unit,
                            null, null, changed, 48, 12
                        )
                        changed.q(false)
                    }
                } else {
                    changed.X()
                }
                Unit
            }

            22 -> {
                val viewModel = arg1 as PlannerViewModel
                val state = arg2 as z0_2
                val context = arg3 as Context
                // Here p1 and p2 are Strings, not a j1.f0_2 and an Int bit field. Both callbacks
                // are built fresh on every call, because nothing is cached.
                val current = p1 as String
                val newValue = p2 as String
                val stateCallback = FinanceStateAction(state, 21)
                val contextCallback = ContextAction(context, 3)
                // The w0_2 block (selector 7) receives viewModel, both strings and both callbacks,
                // and is handed to ko.b0_2.z together with d1.h(viewModel) and the integer 3.
                ko.b0_2.z(
                    d1.h(viewModel), null,
                    w0_2(viewModel, current, newValue, stateCallback, contextCallback, null, 7), 3
                )
                Unit
            }

            23 -> {
                val onClick = arg1 as () -> Unit
                val isPlus = arg2 as k2_2
                val expiry = arg3 as k2_2
                val changed = p1 as j1.f0_2
                val default = p2 as Int
                if (changed.U(default and 1, (default and 3) != 2)) {
                    val icon = t1_2.E()
                    // The accent comes from FinanceScreens.isActive(isPlus), while the badge
                    // colour, title and subtitle read isPlus.value directly as a Boolean. A
                    // non-Boolean value there throws.
                    val accent = if (FinanceScreens.isActive(isPlus)) ThemeTokens.activeAccent else ThemeTokens.inactiveAccent
                    val badgeColor = if (isPlus.value as Boolean) g2.z_2.d(4291074620L) else ThemeTokens.mutedColor
                    val title = if (isPlus.value as Boolean) "Finvora Plus" else "Plan gratuito"
                    val subtitle = if (isPlus.value as Boolean) {
                        // Without an expiry string, an active plan shows "Activo". With one, the
                        // subtitle is built from the parsed date.
                        val nullable = expiry.value as String?
                        if (nullable == null) "Activo" else {
                            // Any failure inside this block falls back to "Activo". That includes
                            // an unparsable instant, an index outside monthNames, or a non-String
                            // entry. For example, monthValue 3 reads monthNames[2].
                            runCatching {
                                // The instant is shifted to the device zone before the day, month
                                // and year are taken, so near midnight the shown day can differ
                                // from the UTC day.
                                val time = Instant.parse(nullable).atZone(ZoneId.systemDefault())
                                val month = FinanceScreens.monthNames[time.monthValue - 1] as String
                                "Vence ${time.dayOfMonth} $month ${time.year}"
                            }.getOrDefault("Activo")
                        }
                    } else "Hazte Plus"
                    // The colour and text values are chosen above. The trailing 0 and 64 are
                    // passed as given.
                    FinanceScreens.PlanStatusCard(icon, accent, badgeColor, title, subtitle, onClick, null, changed, 0, 64)
                } else {
                    changed.X()
                }
                Unit
            }

            24 -> {
                val entry = arg1 as w6.i_2
                val stateHolder = arg2 as w1.b_2
                val content = arg3 as t1.d_2
                val changed = p1 as j1.f0_2
                NavigationHost.AnimatedEntry(entry, stateHolder, content, changed, j1.p_2.K(385))
                Unit
            }

            25 -> {
                val scope = arg1 as ko.y_2
                val scrollState = arg2 as z.y0_2
                val entry = arg3 as w6.i_2
                // p1 is a Float offset here. A new Scroll block is launched on the captured scope
                // each time, with no caching.
                val offset = p1 as Float
                ko.b0_2.z(scope, null, Scroll(offset, scrollState, entry, null), 3)
                Unit
            }

            26 -> {
                val function1 = arg1 as (String) -> Unit
                val action = arg2 as (() -> Unit)?
                val modifier = arg3 as z1.q_2
                val changed = p1 as j1.f0_2
                PinScreens.PinPad(function1, action, modifier, changed, j1.p_2.K(433))
                Unit
            }

            27 -> {
                val command = arg1 as String?
                val commandName = arg2 as String
                val modifier = arg3 as z1.q_2
                val changed = p1 as j1.f0_2
                CalendarKt.CalendarHeader(command, commandName, modifier, changed, j1.p_2.K(7))
                Unit
            }

            28 -> {
                // Typed as a two-argument function because CategoryAction receives it with store
                // and intent.
                val onConfirm = arg1 as Function2<Any?, Any?, Any?>
                val store = arg2 as z0_2
                val intent = arg3 as z0_2
                val changed = p1 as j1.f0_2
                val default = p2 as Int
                if (changed.U(default and 1, (default and 3) != 2)) {
                    // Only onConfirm is compared. A different store or intent with the same
                    // onConfirm keeps the previously stored CategoryAction.
                    val confirmChanged = changed.g(onConfirm)
                    var onClick = changed.R()
                    if (confirmChanged || onClick === empty) {
                        onClick = CategoryAction(store, onConfirm, intent)
                        changed.p0(onClick)
                    }
                    // The third argument is the negation of ho.o_2.m0 applied to store's current
                    // String. A null or non-String store value fails the cast.
                    y5_2.m(
                        onClick as () -> Unit,
                        null, !ho.o_2.m0(store.value as String), null, null, null,
                        CalendarContent.confirmContent, changed, 805306368, 506
                    )
                } else {
                    changed.X()
                }
                Unit
            }

            else -> {
                // Reached for every id outside 0 to 28, so an unexpected id fails here with a cast
                // exception unless the captured values happen to fit these types.
                val method = arg1 as PaymentMethodUsBankAccount
                val callback = arg2 as (String) -> Unit
                val options = arg3 as PaymentMethodOptions
                val changed = p1 as j1.f0_2
                ClientSecretResolver.PaymentMethodRow(method, callback, options, changed, j1.p_2.K(1))
                Unit
            }
        }
    }

    /**
     * Accepts an extra marker Int and drops it, keeping only arg1–arg3 and id.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, marker: Int, id: Int) : this(arg1, arg2, arg3, id)
}

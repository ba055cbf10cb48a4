/*
 * Draws the alerts screen, the screen that revives deleted fixed expenses, and the card, row and
 * empty-state pieces they use, each as a function taking a Composer and a changed bitmask. Each
 * function builds a dirty mask from per-parameter change checks and passes it with a mask test to
 * composer.U; the result picks between emitting content and skipToGroupEnd. Each then stores a
 * restarter holding its arguments in the scope returned by endRestartGroup. The two screens take
 * their view model from the current ViewModelStoreOwner unless a caller-supplied one is reused,
 * read its state holders, and hand them to content lambdas placed into f6_2.a.
 */
package app.home

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import app.ui.l1_2
import androidx.compose.foundation.layout.Arrangement
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import j1.*
import androidx.compose.ui.text.font.FontWeight
import app.budget.HomeAlert
import app.cards.AlertCardContent
import app.common.ModifierRestarter
import app.restart.AlertsScreenRestarter
import app.rows.RowRestarter
import app.scaffold.ListContent
import app.scaffold.TopBarContent
import app.tasks.LaunchedTask
import app.theme.AppColors
import app.theme.ThemeContent
import app.ui.screens.p_2
import com.dalvitra.finanzas.data.remote.dto.DeletedFixedExpenseDto
import app.ui.compose.f6_2
import app.ui.compose.t8_2
import androidx.compose.material3.SnackbarHostState
import app.ui.compose.y5_2
import g2.t_2
import app.dispatch2.a2_2
import h0.v_2
import androidx.compose.ui.Modifier

/**
 * Top-level values, created once and shared by every caller in this file; each pairs a
 * ThemeContent variant number (18 to 21) or an l1_2 instance with its own integer literal and a
 * false flag.
 */
val sharedContent18 = t1.d_2(ThemeContent(18, 0.toByte()), false, -1788063151)
val sharedContent19 = t1.d_2(ThemeContent(19, 0.toByte()), false, 994915057)
val sharedContent20 = t1.d_2(ThemeContent(20, 0.toByte()), false, -341155955)
val sharedContent21 = t1.d_2(ThemeContent(21, 0.toByte()), false, -1986322387)
val iconContent21 = t1.d_2(l1_2(21), false, 279780074)

fun AlertCard(alert: HomeAlert, onClick: Function0<Any?>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-350043482)
    // Change bits per parameter: alert gives 4 if changed, else 2, and onClick gives 32 if
    // changed, else 16. The caller's bits in changed are ORed in, so a bit already set upstream
    // stays set.
    val dirty = (if (composer.changed(alert)) 4 else 2) or changed or (if (composer.changedInstance(onClick)) 32 else 16)
    // The second argument is false only when bit 0 is clear and both unchanged bits 2 and 16 are
    // set. With alert and onClick unchanged and changed = 0, dirty and 0x13 is 18, so the
    // comparison yields false.
    if (composer.U(dirty and 1, (dirty and 0x13) != 18)) {
        // onClick goes into the modifier chain built on the full-width modifier, not to y5_2.c
        // itself; the card body is the AlertCardContent lambda built for this alert.
        y5_2.c(
            p_2.m(a2_2.f(Modifier, 1.0f), false, null, null, onClick, 15), n0.f_2.b(16),
            y5_2.n(t_2.f, composer, 6), y5_2.o(62, 1),
            t1.e_2.e(1442581784, AlertCardContent(3, alert), composer), composer, 196608, 16
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    // A null scope gets no restarter; otherwise the restarter captures the original changed value,
    // not dirty.
    if (scope != null) {
        scope.d = h0.t_2(changed, 4, alert, onClick)
    }
}

fun AlertsScreen(
    onBack: Function0<Any?>,
    onGoToCompleteHistory: Function0<Any?>,
    onGoToFirstPeriodAdjustment: Function0<Any?>,
    onGoToHistory: Function0<Any?>,
    onGoToSubscription: Function0<Any?>,
    onGoToRevivirGastosFijos: Function0<Any?>,
    onGoToCloseCard: Function0<Any?>,
    viewModel: AlertsViewModel?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-12974895)
    // Bit pairs per callback (changed/unchanged): onBack 4/2, onGoToCompleteHistory 32/16,
    // onGoToFirstPeriodAdjustment 256/128, onGoToSubscription 16384/8192, onGoToRevivirGastosFijos
    // 131072/65536, onGoToCloseCard 1048576/524288. onGoToHistory gets no check here.
    val dirty = changed or (if (composer.changedInstance(onBack)) 4 else 2) or (if (composer.changedInstance(onGoToCompleteHistory)) 32 else 16) or
        (if (composer.changedInstance(onGoToFirstPeriodAdjustment)) 256 else 128) or (if (composer.changedInstance(onGoToSubscription)) 16384 else 8192) or
        (if (composer.changedInstance(onGoToRevivirGastosFijos)) 131072 else 65536) or (if (composer.changedInstance(onGoToCloseCard)) 1048576 else 524288) or
        // 0x400000 is ORed in regardless of the viewModel argument, so that slot's bit is set on
        // every call.
        0x400000
    val resolvedViewModel: AlertsViewModel?
    if (composer.U(dirty and 1, (0x492093 and dirty) != 4792466)) {
        composer.startDefaults()
        // Bit 0 of changed, together with valid defaults, lets the caller's viewModel be reused as
        // it is; in every other case the model is looked up from the owner.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            resolvedViewModel = viewModel
        } else {
            // Obtain the view model from the current ViewModelStoreOwner
            composer.startReplaceableGroup(1890788296)
            // Fails at once with IllegalStateException when no owner is found, so this screen can
            // only be shown under a ViewModelStoreOwner.
            val owner = s6.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = w9.a_2.p(owner, composer)
            composer.startReplaceableGroup(1729797275)
            // Only owners of the HasDefaultViewModelProviderFactory type supply their own creation extras; any other owner falls
            // back to CreationExtras.Empty.
            val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            val created = q4.n_2.y(AlertsViewModel::class.java, owner, factory, extras, composer)
            composer.q(false)
            composer.q(false)
            // The cast throws ClassCastException if the returned object is not an AlertsViewModel.
            resolvedViewModel = created as AlertsViewModel
        }
        composer.endDefaults()
        // The !! throws NullPointerException when a reused viewModel argument is null; the lookup
        // branch cannot give null because its cast is to a non-null type.
        val uiState = j1.p_2.l(resolvedViewModel!!.uiState, composer)
        val subscriptionState = j1.p_2.l(resolvedViewModel.subscriptionState, composer)
        // The top bar gets onBack through TopBarContent. The body lambda receives both state
        // holders, the view model and every navigation callback except onBack and onGoToHistory.
        f6_2.a(
            null, t1.e_2.e(1174165645, TopBarContent(6, onBack), composer), null, null, null, 0, 0L, 0L, null,
            t1.e_2.e(
                2130034466,
                AlertsScreenContent(
                    uiState, onGoToSubscription, onGoToFirstPeriodAdjustment, onGoToCompleteHistory,
                    onGoToCloseCard, resolvedViewModel, onGoToRevivirGastosFijos, subscriptionState
                ), composer
            ), composer, 805306416, 509
        )
    } else {
        composer.skipToGroupEnd()
        // On the skip path the parameter is kept as the resolved model, so the restarter below
        // still has a value to capture.
        resolvedViewModel = viewModel
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // resolvedViewModel is captured here rather than the parameter, so when the model was
        // looked up from the owner, the restarter gets that instance instead of the original null.
        scope.d = AlertsScreenRestarter(
            onBack, onGoToCompleteHistory, onGoToFirstPeriodAdjustment, onGoToHistory,
            onGoToSubscription, onGoToRevivirGastosFijos, onGoToCloseCard, resolvedViewModel, changed
        )
    }
}

fun DeletedExpenseItem(
    dto: DeletedFixedExpenseDto,
    isReviving: Boolean,
    onRevive: Function0<Any?>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(647474866)
    // Bit pairs: dto 4/2, isReviving 32/16, onRevive 256/128.
    val dirty = changed or (if (composer.changed(dto)) 4 else 2) or (if (composer.changed(isReviving)) 32 else 16) or
        (if (composer.changedInstance(onRevive)) 256 else 128)
    // 0x93 masks bit 0 and the unchanged bits 2, 16 and 128, and 146 is 0x92. The test is false
    // only when dto, isReviving and onRevive all report unchanged and bit 0 is clear.
    if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
        // Unlike AlertCard, the modifier carries no click handler; onRevive, isReviving and dto
        // are passed only into the g1.k2_2 content.
        y5_2.c(
            a2_2.f(Modifier, 1.0f), n0.f_2.b(16), y5_2.n(t_2.f, composer, 6), y5_2.o(62, 1),
            t1.e_2.e(488931748, g1.k2_2(onRevive, isReviving, dto, 1), composer), composer, 196614, 16
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = RowRestarter(dto, isReviving, onRevive, changed, 4)
    }
}

fun NoAlertsMessage(modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(1584708587)
    // modifier gives 4 if changed, else 2; the test below is false only when it reports unchanged
    // (2) and bit 0 is clear.
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2)
    if (composer.U(dirty and 1, (dirty and 3) != 2)) {
        val paddedModifier = h0.c_2.z(modifier, 40)
        val alignment = Alignment.CenterHorizontally
        // Children are centred vertically by Arrangement.Center and horizontally by
        // CenterHorizontally.
        val measurePolicy = v_2.a(Arrangement.Center, alignment, composer, 54)
        val hashCode = java.lang.Long.hashCode(composer.T)
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materialize(paddedModifier)
        val constructor = z2.h_2.b
        composer.startReusableNode()
        // A node is created only while inserting; on recomposition the existing node is reused
        // through useNode.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        // The measure policy, locals, hash and materialized modifier are each passed with a
        // matching z2.h_2 slot, and only after the node exists.
        j1.p_2.I(composer, measurePolicy, z2.h_2.f)
        j1.p_2.I(composer, locals, z2.h_2.e)
        j1.p_2.I(composer, hashCode, z2.h_2.g)
        j1.p_2.E(composer, z2.h_2.h)
        j1.p_2.I(composer, materialized, z2.h_2.d)
        t8_2.b(
            "\u2705", null, 0L, null, q4.m_2.t(44), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
            24582, 0, 262126
        )
        val companion = Modifier
        val titleSize = c8.a_2.i(companion, 12, composer, 16)
        val bold = FontWeight.ExtraBold
        t8_2.b(
            "Est\u00e1s al d\u00eda", null, AppColors.textPrimary, null, titleSize, null, bold, 0L, null, null, 0L, 0,
            false, 0, 0, null, composer, 1597446, 0, 262058
        )
        val bodySize = c8.a_2.i(companion, 4, composer, 13)
        t8_2.b(
            "No tienes alertas pendientes por ahora.", null, AppColors.textSecondary, null, bodySize, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122
        )
        // Closing with true ends the node group opened by startReusableNode.
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = ModifierRestarter(modifier, changed, 6)
    }
}

fun ReviveFixedExpensesScreen(onBack: Function0<Any?>, viewModel: DeletedExpensesViewModel?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1790471667)
    // onBack gives 4 if changed, else 2; 0x10 is set for the viewModel slot regardless of the
    // argument.
    val dirty = changed or (if (composer.changedInstance(onBack)) 4 else 2) or 0x10
    val resolvedViewModel: DeletedExpensesViewModel?
    if (composer.U(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        val current: DeletedExpensesViewModel?
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            current = viewModel
        } else {
            // Obtain the view model from the current ViewModelStoreOwner
            composer.startReplaceableGroup(1890788296)
            val owner = s6.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = w9.a_2.p(owner, composer)
            composer.startReplaceableGroup(1729797275)
            val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            val created = q4.n_2.y(DeletedExpensesViewModel::class.java, owner, factory, extras, composer)
            composer.q(false)
            composer.q(false)
            current = created as DeletedExpensesViewModel
        }
        composer.endDefaults()
        val expensesState = j1.p_2.l(current!!.expenses, composer)
        val revivingIdState = j1.p_2.l(current.revivingId, composer)
        val loadingState = j1.p_2.l(current.isLoading, composer)
        val messageState = j1.p_2.l(current.message, composer)
        // The SnackbarHostState is built on the first pass, when the slot holds Composer.Empty,
        // and is then kept, so the same host lives across recompositions.
        var remembered = composer.rememberedValue()
        val empty = Composer.Empty
        if (remembered === empty) {
            remembered = SnackbarHostState()
            composer.updateRememberedValue(remembered)
        }
        val snackbarHostState = remembered as SnackbarHostState
        val message = messageState.value as String?
        val invalid = composer.changed(messageState) or composer.changedInstance(current)
        var effect = composer.rememberedValue()
        // The effect is rebuilt when messageState or the view model instance changes, or on first
        // use; otherwise the remembered LaunchedTask is reused.
        if (invalid || effect === empty) {
            // Shows the pending message in the snackbar
            val task = LaunchedTask(snackbarHostState, current, messageState, null, 14)
            composer.updateRememberedValue(task)
            effect = task
        }
        j1.p_2.f(composer, message, effect as Function2<Any?, Any?, Any?>)
        resolvedViewModel = current
        // Slots are filled as follows: the top bar with onBack, the snackbar host bound to the
        // remembered state, and the list content with the revivingId, expenses and loading states
        // plus the model. messageState reaches only the effect.
        f6_2.a(
            null, t1.e_2.e(649484745, TopBarContent(8, onBack), composer), null,
            t1.e_2.e(38215687, SnackbarHostSlot(snackbarHostState, 0), composer), null, 0, 0L, 0L, null,
            t1.e_2.e(63041374, ListContent(revivingIdState, expensesState, loadingState, current, 3), composer),
            composer, 805309488, 501
        )
    } else {
        composer.skipToGroupEnd()
        resolvedViewModel = viewModel
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = h0.t_2(changed, 5, onBack, resolvedViewModel)
    }
}

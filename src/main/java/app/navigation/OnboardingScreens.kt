/*
 * Builds the onboarding and dashboard shell as composables written directly against a group
 * composer. OnboardingFlow loads the dashboard and payment view models from the current view-model
 * store owner and collects their flows. It then remembers a set of boolean flags and lays out a
 * full-size box: a scaffold around MainScaffold, a floating options overlay composed only on the
 * home route, and dialogs each gated by one flag. Callbacks such as the expense-sheet opener and
 * the options toggle write those flags, and the next recomposition shows or hides the matching
 * part. BudgetNavHost hosts the navigation graph through a remembered builder, and both functions
 * register a restart block that re-runs them with the same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.navigation

import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavHostController
import animation.ComposeUiNodeSetter
import animation.ComposeUiNodeSetterBridge
import animation.ExitSpec
import animation.ExploreQuickRange
import animation.SyncTask
import animation.Transitions
import animation.Visibility
import animationcore.AnimationSpecs
import app.callbacks.NavCallbacks
import app.compose.ComposableLambda
import app.actions.FirstPeriodAdjustmentViewModel
import app.actions.onboardingDone
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.dalvitra.finanzas.MainActivity
import app.content.ScanManager
import app.income.IncomeFormKt
import app.expense.ui.RegisterExpenseSheet
import app.plusgate.PlusGateConfirm
import app.navigation.RefreshAction
import app.legal.MutableStateAction
import budget.DashboardEffect
import app.budget2.ResetStateAction
import composelambda.ComposableLambda2
import composelambda.ComposableLambdaBox
import dashboard.DashboardLambdas
import app.budget2.DashboardViewModel
import dashboard.NavHostRestart
import dashboard.RegisterPrompt
import factories.ViewModelFactories
import flow.NavigationState
import helpers.ComposeHelpers
import app.dispatch2.AlignerHolder
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnContent
import app.dispatch2.ColumnLayout
import app.dispatch2.ModifierFactory
import app.dispatch2.PaddingModifiers
import lifecycleeffects.LifecycleEffects
import material.ButtonBrowserWrapper
import material.FloatingButtons
import material.ShapeLocals
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.Navigator
import navhost.NavControllers as MultiScreenContent
import navhost.HostBuilder
import node.NodeSetters
import nodeutil.NodeUpdates
import owners.LocalViewModelStore
import runtime.ComposerUtils
import runtime.GroupComposer
import androidx.compose.runtime.MutableState
import app.subscription2.PaymentState
import app.subscription2.showGateFor
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.subscription2.GateKind as PlusGateSource
import theme.AppColors
import app.functions.ClientSecretResolver
import app.navigation.SlideOffset as FixedExpenseScreenKt
import viewmodels.ViewModelLoader
import runtime.*
import nav.impl
import nav.info

object OnboardingScreens {
    @JvmField
    val content: ComposableLambdaBox

    init {
        val lambdas = DashboardLambdas(26, 0.toByte())
        // Built once when the object is first loaded, so every use shares this same lambda
        // instance.
        content = ComposableLambdaBox(lambdas, false, 1803954313)
    }

    /**
     * The changed value holds three bits per parameter, starting at bit 1, in parameter order. The
     * code below ORs in its own comparison result for each callback.
     */
    @JvmStatic
    fun OnboardingFlow(
        onGoToRegister: () -> Unit,
        onNavigate: ((String) -> Unit)?,
        onLogin: (() -> Unit)?,
        onLogout: () -> Unit,
        onSubscribe: (() -> Unit)?,
        onContinue: (() -> Unit)?,
        composer: GroupComposer,
        changed: Int
    ) {
        composer.startRestartGroup(1231138056)
        // Each callback adds its "changed" value (4, 32, 256, 2048, 16384, 131072) when its
        // instance differs from the remembered one. Otherwise it adds its "same" value (2, 16,
        // 128, 1024, 8192, 65536).
        val dirty = changed or (if (composer.changedInstance(onGoToRegister)) 4 else 2) or
            (if (composer.changedInstance(onNavigate)) 32 else 16) or
            (if (composer.changedInstance(onLogin)) 256 else 128) or
            (if (composer.changedInstance(onLogout)) 2048 else 1024) or
            (if (composer.changedInstance(onSubscribe)) 16384 else 8192) or
            (if (composer.changedInstance(onContinue)) 131072 else 65536)
        // With changed at 0 and all six callbacks unchanged, dirty is 2+16+128+1024+8192+65536 =
        // 74898. That equals dirty and 0x12493, so the second argument is false and the body may
        // be skipped. Any changed callback, or bit 0, makes it true.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x12493) != 74898)) {
            composer.startDefaults()
            // When changed has bit 0 set and defaults are still valid, the defaults group is
            // skipped; nothing is computed between start and end of defaults.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            composer.startReplaceableGroup(1890788296)
            // Composing with no owner provided throws at once, before any view model is loaded.
            val owner = LocalViewModelStore.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = ViewModelFactories.create(owner, composer)
            composer.startReplaceableGroup(1729797275)
            // Owners with a default factory supply their own creation extras; all others load with
            // empty extras.
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            val loadedDashboard = ViewModelLoader.load(DashboardViewModel::class.java, owner, factory, extras, composer)
            // Each load sits inside two replaceable groups, which close in reverse order before
            // the next lookup starts.
            composer.endGroup(false)
            composer.endGroup(false)
            val dashboardViewModel = loadedDashboard as DashboardViewModel
            composer.startReplaceableGroup(1890788296)
            // The payment view model is loaded the same way, with its own owner lookup and the
            // same pair of group keys.
            val paymentOwner = LocalViewModelStore.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val paymentFactory = ViewModelFactories.create(paymentOwner, composer)
            composer.startReplaceableGroup(1729797275)
            val paymentExtras = if (paymentOwner is HasDefaultViewModelProviderFactory) paymentOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            val loadedPayment = ViewModelLoader.load(PaymentState::class.java, paymentOwner, paymentFactory, paymentExtras, composer)
            composer.endGroup(false)
            composer.endGroup(false)
            val paymentStateViewModel = loadedPayment as PaymentState
            val currentSummary = ComposerUtils.collectState(dashboardViewModel.summaryFlow, composer)
            val paymentState = ComposerUtils.collectState(paymentStateViewModel.options, composer)
            // The total flow reads as true until it first emits. The result is passed to the
            // Plus-gate confirm action further down.
            val shouldShowBanner = ComposerUtils.collectStateWithInitial(dashboardViewModel.totalFlow, true, null, composer, 48, 2)
            val alerts = ComposerUtils.collectState(paymentStateViewModel.options, composer)
            // 0xe000 covers onSubscribe's slot, and 16384 there means it changed. So the effect is
            // rebuilt for a new view model or a new onSubscribe, and kept otherwise.
            val effectChanged = composer.changedInstance(dashboardViewModel) or ((dirty and 0xe000) == 16384)
            var effect = composer.rememberedValue()
            val empty = Composer.Empty
            if (effectChanged || effect === empty) {
                effect = DashboardEffect(dashboardViewModel, onSubscribe, null, 28)
                composer.updateRememberedValue(effect)
            }
            ComposerUtils.launchedEffect(composer, Unit, effect as Function2<*, *, *>)
            val resumeEvent = Lifecycle.Event.ON_RESUME
            val paymentChanged = composer.changedInstance(paymentStateViewModel)
            var resumeAction = composer.rememberedValue()
            // The refresh action is rebuilt only for a new payment view model, and is handed to
            // the ON_RESUME event handler.
            if (paymentChanged || resumeAction === empty) {
                resumeAction = RefreshAction(paymentStateViewModel, 1)
                composer.updateRememberedValue(resumeAction)
            }
            LifecycleEffects.onEvent(resumeEvent, null, resumeAction as () -> Unit, composer, 6)
            // Created with no extra navigators. Its back-stack entry flow is collected with a null
            // initial value, so entry and destination stay null until the first entry is emitted.
            val navController = MultiScreenContent.rememberController(arrayOf<Navigator<out NavDestination>>(), composer)
            val entryFlow = navController.impl.currentBackStackEntryFlow
            val entry = ComposerUtils.collectStateWithInitial(NavigationState(entryFlow), null, null, composer, 48, 2).value as NavBackStackEntry?
            val destination = entry?.destination
            // The home overlay shows while the home route is anywhere in the current destination's hierarchy
            var onHome = false
            // With no destination yet, onHome stays false and the options overlay is not composed.
            if (destination != null) {
                val iterator = destination.hierarchy.iterator()
                while (iterator.hasNext()) {
                    if ((iterator.next() as NavDestination).info.route as String? == Screen.Home.route) {
                        onHome = true
                        break
                    }
                }
            }
            // These flags are remembered by position, in this fixed order, on every composition.
            // Each starts false except showResetDialog, which starts true, so the block at the end
            // is composed from the first frame.
            var rememberedOptions = composer.rememberedValue()
            if (rememberedOptions === empty) {
                rememberedOptions = ComposerUtils.mutableStateOf(false)
                composer.updateRememberedValue(rememberedOptions)
            }
            // Held as MutableState, whose writes are how the callbacks show or hide the parts
            // below.
            val showOptions = rememberedOptions as MutableState<Boolean>
            var rememberedIncome = composer.rememberedValue()
            if (rememberedIncome === empty) {
                rememberedIncome = ComposerUtils.mutableStateOf(false)
                composer.updateRememberedValue(rememberedIncome)
            }
            val showIncomeForm = rememberedIncome as MutableState<Boolean>
            var rememberedGate = composer.rememberedValue()
            if (rememberedGate === empty) {
                rememberedGate = ComposerUtils.mutableStateOf(false)
                composer.updateRememberedValue(rememberedGate)
            }
            val showPlusGate = rememberedGate as MutableState<Boolean>
            var rememberedExpanded = composer.rememberedValue()
            if (rememberedExpanded === empty) {
                rememberedExpanded = ComposerUtils.mutableStateOf(false)
                composer.updateRememberedValue(rememberedExpanded)
            }
            val expanded = rememberedExpanded as MutableState<Boolean>
            var rememberedReset = composer.rememberedValue()
            if (rememberedReset === empty) {
                rememberedReset = ComposerUtils.mutableStateOf(true)
                composer.updateRememberedValue(rememberedReset)
            }
            val showResetDialog = rememberedReset as MutableState<Boolean>
            var rememberedResetDone = composer.rememberedValue()
            if (rememberedResetDone === empty) {
                rememberedResetDone = ComposerUtils.mutableStateOf(false)
                composer.updateRememberedValue(rememberedResetDone)
            }
            val resetDone = rememberedResetDone as MutableState<Boolean>
            var rememberedRegister = composer.rememberedValue()
            if (rememberedRegister === empty) {
                rememberedRegister = ComposerUtils.mutableStateOf(false)
                composer.updateRememberedValue(rememberedRegister)
            }
            // Home's "Agregar gasto" opens the expense sheet.
            val showRegisterDialog = rememberedRegister as MutableState<Boolean>
            // The root box fills the screen and places its children from the top start; the
            // scaffold and the home overlay are both composed inside it.
            val fill = ModifierFactory.fillAll
            val rootPolicy = BoxPolicies.measurePolicy(Alignment.TopStart, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap
            val rootModifier = composer.materialize(fill)
            val nodeFactory = NodeSetters.factory
            composer.startReusableNode()
            // On first composition a new layout node is created; later compositions reuse the
            // existing one. Policy, locals, key hash, init and modifier are then written to it in
            // that order.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = NodeSetters.setPolicy
            ComposerUtils.setNodeValue(composer, rootPolicy, setPolicy)
            val setLocals = NodeSetters.setLocals
            ComposerUtils.setNodeValue(composer, locals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            ComposerUtils.setNodeValue(composer, keyHash, setKeyHash)
            val onInit = NodeSetters.onInit
            ComposerUtils.initNode(composer, onInit)
            val setModifier = NodeSetters.setModifier
            ComposerUtils.setNodeValue(composer, rootModifier, setModifier)
            // Most scaffold slots are null or zero. One slot gets the current destination and the
            // controller. The content slot pads MainScaffold with the scaffold's inner padding,
            // and MainScaffold's add-expense callback only sets showRegisterDialog.
            ButtonBrowserWrapper.scaffold(
                null,
                null,
                ComposableLambda2.remember(1664346525, ComposableLambda(4, destination, navController), composer),
                null,
                null,
                0,
                0L,
                0L,
                null,
                ComposableLambda2.remember(
                    1712177939,
                    @Composable { padding: PaddingValues -> Box(Modifier.padding(padding)) {
                    // The gates' first flag (isAdmin) is the Plus status too: a session token alone opens no gate.
                    MainScaffold(navController, paymentState, onGoToRegister, onLogin!!, { showRegisterDialog.value = true }, dashboardViewModel, alerts, onNavigate!!, alerts, paymentStateViewModel, onLogout, showOptions, resetDone, showResetDialog) } },
                    composer
                ),
                composer,
                805306752,
                507
            )
            // Composed only while the home route is in the current hierarchy. Otherwise an empty
            // group with the shared key 1054996480 keeps the group structure the same shape.
            if (onHome) {
                composer.startReplaceGroup(1071915629)
                // Fades a layer in and out with a tween of 150 each way, following the same
                // expanded flag as the options column.
                Visibility.animatedVisibility(
                    expanded.value as Boolean,
                    null,
                    Transitions.fadeIn(AnimationSpecs.tween(150, 0, null, 6), 2),
                    Transitions.fadeOut(AnimationSpecs.tween(150, 0, null, 6), 2),
                    null,
                    ComposableLambda2.remember(-371999121, RefreshAction(expanded, 3), composer),
                    composer,
                    200064,
                    18
                )
                val baseModifier = Modifier
                val sized = ModifierFactory.fillWidth(ModifierFactory.fillHeight(ModifierFactory.sizeIn(baseModifier, 0.0f, 600, 1), 1.0f), 1.0f)
                val bottomCenter = Alignment.BottomCenter
                // The banner column is aligned to the bottom centre, then inset from the default
                // insets before its extra padding.
                val bannerModifier = PaddingModifiers.paddingEdges(
                    PaddingModifiers.applyInsets(AlignerHolder.instance.align(sized, bottomCenter), PaddingModifiers.defaultInsets),
                    0.0f,
                    0.0f,
                    16,
                    96,
                    3
                )
                val boxPolicy = BoxPolicies.measurePolicy(Alignment.Center, false)
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(bannerModifier)
                // The banner box and its inner column are created or reused the same way as the
                // root node, with the key hash set through NodeUpdates.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposerUtils.setNodeValue(composer, boxPolicy, setPolicy)
                ComposerUtils.setNodeValue(composer, boxLocals, setLocals)
                NodeUpdates.setKeyHash(boxHash, composer, setKeyHash, composer, onInit)
                ComposerUtils.setNodeValue(composer, boxModifier, setModifier)
                val horizontal = Alignment.CenterHorizontally
                // Options stack vertically, 12 apart and centred horizontally.
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(12), horizontal, composer, 54)
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(baseModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposerUtils.setNodeValue(composer, columnPolicy, setPolicy)
                ComposerUtils.setNodeValue(composer, columnLocals, setLocals)
                NodeUpdates.setKeyHash(columnHash, composer, setKeyHash, composer, onInit)
                ComposerUtils.setNodeValue(composer, columnModifier, setModifier)
                val visible = expanded.value as Boolean
                val fadeInSpec = Transitions.fadeIn(null, 3)
                // The slide offset functions are remembered once, so enter and exit keep the same
                // instances across recompositions.
                var slideInOffset = composer.rememberedValue()
                if (slideInOffset === empty) {
                    slideInOffset = FixedExpenseScreenKt(28)
                    composer.updateRememberedValue(slideInOffset)
                }
                val slideInFunction = slideInOffset as Function1<*, *>
                val one = 1L
                // Both halves of the packed value are 1
                val threshold = (one and 0xffffffffL) or (one shl 32)
                // Enter and exit springs are built from identical arguments, so showing and hiding
                // move alike. The packed threshold is 4294967297.
                val springIn = AnimationSpecs.spring(0.0f, 400.0f, ClientSecretResolver(threshold), 1)
                val slideIn = ExploreQuickRange(2, slideInFunction)
                // Entering combines the fade with the spring-driven slide; exit mirrors it with
                // the other offset function.
                val enter = fadeInSpec + SyncTask(ComposeUiNodeSetter(null, ComposeUiNodeSetterBridge(slideIn, springIn), null, null, null, 125))
                val fadeOutSpec = Transitions.fadeOut(null, 3)
                var slideOutOffset = composer.rememberedValue()
                if (slideOutOffset === empty) {
                    slideOutOffset = FixedExpenseScreenKt(29)
                    composer.updateRememberedValue(slideOutOffset)
                }
                val slideOutFunction = slideOutOffset as Function1<*, *>
                val springOut = AnimationSpecs.spring(0.0f, 400.0f, ClientSecretResolver(threshold), 1)
                val slideOut = ExploreQuickRange(4, slideOutFunction)
                val exit = fadeOutSpec + ExitSpec(ComposeUiNodeSetter(null, ComposeUiNodeSetterBridge(slideOut, springOut), null, null, null, 125))
                // The options content gets the payment state plus the expanded, income-form,
                // Plus-gate and options flags, so an option chosen there can open the dialogs
                // composed below.
                val optionsContent = ComposableLambda2.remember(1996466419, ScanManager(paymentState, expanded, showIncomeForm, showPlusGate, showOptions, 4), composer)
                Visibility.animatedVisibilityInColumn(ColumnContent.instance, visible, null, enter, exit, null, optionsContent, composer, 1600518, 18)
                val accent = AppColors.accent
                val transparent = Color.Transparent
                val shape = (composer.consume(ShapeLocals.shapes) as Shapes).large
                var toggle = composer.rememberedValue()
                if (toggle === empty) {
                    // Remembered once; it holds the expanded flag, which drives both the fading
                    // layer and the options column above.
                    toggle = MutableStateAction(expanded, 1)
                    composer.updateRememberedValue(toggle)
                }
                // Its face is this object's shared content (the options placeholder); the toggle opens the options.
                FloatingButtons.floatingButton(toggle as () -> Unit, null, shape, accent, transparent, content, composer, 12607494)
                ComposeHelpers.endGroups(composer, true, true, false)
            } else {
                composer.startReplaceGroup(1054996480)
                composer.endGroup(false)
            }
            // The register prompt shows while the collected summary value is true. Its changed
            // argument keeps onGoToRegister's slot as is and moves onLogin's slot from bits 7–9
            // down to bits 4–6, the prompt's second parameter.
            if (currentSummary.value as Boolean) {
                composer.startReplaceGroup(1078267653)
                RegisterPrompt.show(onGoToRegister, onLogin, composer, (dirty and 0xe) or ((dirty shr 3) and 0x70))
            } else {
                composer.startReplaceGroup(1054996480)
            }
            composer.endGroup(false)
            if (showIncomeForm.value as Boolean) {
                composer.startReplaceGroup(1078417321)
                // Dismiss and confirm are remembered once, as both only hold the flag's state
                // object, which does not change.
                var dismiss = composer.rememberedValue()
                if (dismiss === empty) {
                    dismiss = MutableStateAction(showIncomeForm, 2)
                    composer.updateRememberedValue(dismiss)
                }
                var confirm = composer.rememberedValue()
                if (confirm === empty) {
                    confirm = MutableStateAction(showIncomeForm, 3)
                    composer.updateRememberedValue(confirm)
                }
                IncomeFormKt.show(dismiss as () -> Unit, confirm as () -> Unit, null, composer, 54)
            } else {
                composer.startReplaceGroup(1054996480)
            }
            composer.endGroup(false)
            // Opened by MainScaffold's add-expense callback; the sheet receives the flag itself.
            if (showRegisterDialog.value) {
                composer.startReplaceGroup(1078500127)
                @Suppress("UNCHECKED_CAST")
                (@Composable { RegisterExpenseSheet(showRegisterDialog) } as Function2<GroupComposer, Int, Unit>).invoke(composer, 0)
            } else {
                composer.startReplaceGroup(1054996480)
            }
            composer.endGroup(false)
            if (showPlusGate.value as Boolean) {
                composer.startReplaceGroup(1078606266)
                // The gate is always opened for the variable-income source.
                val source = PlusGateSource.VARIABLE_INCOME
                var dismiss = composer.rememberedValue()
                if (dismiss === empty) {
                    dismiss = MutableStateAction(showPlusGate, 4)
                    composer.updateRememberedValue(dismiss)
                }
                // Confirm is rebuilt when the banner state, the controller, onNavigate or alerts
                // changes, so it holds the current values. onNavigate is judged from its dirty
                // slot or, when that is uncertain, compared directly.
                val gateChanged = composer.changed(shouldShowBanner) or composer.changedInstance(navController) or
                    ((((dirty and 0x70) xor 0x30) > 32 && composer.changed(onNavigate)) || (dirty and 0x30) == 32) or
                    composer.changed(alerts)
                var confirm = composer.rememberedValue()
                if (gateChanged || confirm === empty) {
                    val action = PlusGateConfirm(navController, onNavigate, showPlusGate, shouldShowBanner, alerts)
                    composer.updateRememberedValue(action)
                    confirm = action
                }
                @Suppress("UNCHECKED_CAST")
                (@Composable { showGateFor(source, dismiss as () -> Unit, confirm as () -> Unit) } as Function2<GroupComposer, Int, Unit>).invoke(composer, 0)
            } else {
                composer.startReplaceGroup(1054996480)
            }
            composer.endGroup(false)
            // This block starts visible. Dismiss and confirm both hold showResetDialog and
            // resetDone, and resetDone's current value is passed in as well.
            if (showResetDialog.value as Boolean) {
                composer.startReplaceGroup(1078989984)
                var dismiss = composer.rememberedValue()
                if (dismiss === empty) {
                    dismiss = ResetStateAction(showResetDialog, resetDone, 12)
                    composer.updateRememberedValue(dismiss)
                }
                var confirm = composer.rememberedValue()
                if (confirm === empty) {
                    confirm = ResetStateAction(showResetDialog, resetDone, 13)
                    composer.updateRememberedValue(confirm)
                }
                @Suppress("UNCHECKED_CAST")
                (@Composable {
                    // The adjustment's view models (its own and the expense sheet's) come from the
                    // activity, whose default factory is Hilt's. Postponing goes through the view
                    // model, which schedules the prompt's next date.
                    CompositionLocalProvider(LocalViewModelStoreOwner provides (LocalContext.current as MainActivity)) {
                        val firstPeriod = hiltViewModel<FirstPeriodAdjustmentViewModel>()
                        // postponePrompt runs first, then the remembered confirm action.
                        onboardingDone(dismiss as () -> Unit, { firstPeriod.postponePrompt(); (confirm as () -> Unit)() }, resetDone.value as Boolean, firstPeriod)
                    }
                } as Function2<GroupComposer, Int, Unit>).invoke(composer, 0)
            } else {
                composer.startReplaceGroup(1054996480)
            }
            composer.endGroup(false)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        // A non-null scope gets a block that re-enters OnboardingFlow with the same callbacks, and
        // with changed plus bit 0 passed through j1.p_2.K.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = { c: GroupComposer, _: Int -> OnboardingFlow(onGoToRegister, onNavigate, onLogin, onLogout, onSubscribe, onContinue, c, j1.p_2.K(changed or 1)) }
        }
    }

    /**
     * Same three-bit slots as OnboardingFlow. With all three parameters unchanged, dirty is
     * 2+16+128 = 146, against mask 0x93 (147), which lets the body be skipped.
     */
    @JvmStatic
    fun BudgetNavHost(navController: NavHostController, route: String?, callbacks: NavCallbacks?, composer: GroupComposer, changed: Int) {
        composer.startRestartGroup(-1917845852)
        val dirty = changed or (if (composer.changedInstance(navController)) 4 else 2) or
            (if (composer.changed(route)) 32 else 16) or
            (if (composer.changedInstance(callbacks)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // 0x380 is the callbacks slot and 256 its changed value, so the builder is rebuilt for
            // a new controller or new callbacks and reused otherwise.
            val builderChanged = composer.changedInstance(navController) or
                ((dirty and 0x380) == 256 || composer.changedInstance(callbacks))
            var builder = composer.rememberedValue()
            if (builderChanged || builder === Composer.Empty) {
                builder = NavConfigurer(navController, callbacks)
                composer.updateRememberedValue(builder)
            }
            // dirty and 0x7e hands the host the controller and route slots (bits 1–6). The graph
            // comes from the remembered builder.
            HostBuilder.host(navController, route, null, null, null, null, null, null, null, builder as Function1<*, *>, composer, dirty and 0x7e, 1020)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block re-runs BudgetNavHost with the original arguments and the original
            // changed value.
            scope.updateBlock = NavHostRestart(navController, route, callbacks, changed, 8)
        }
    }
}

/** BudgetNavHost's graph: NavGraphBuilder's onboarding graph for this controller and view model. */
private fun NavConfigurer(navController: NavHostController, callbacks: NavCallbacks?) = NavGraphBuilder(navController, callbacks!!)

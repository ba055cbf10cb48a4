/*
 * Runs one of many unrelated small routines behind a single Function1. The integer `kind` picks
 * the branch, `receiver` is the object that branch works on, and `p1` is the argument passed to
 * `invoke`. Each branch casts both values to the types it expects, so the instance must be created
 * with a kind and receiver that match, or the call fails with a ClassCastException. Kinds 0 to 28
 * have their own branches, and every other value falls to the required-field check at the end.
 * Some branches return Unit, others a computed value, a Boolean or null.
 */
package app.functions

import analytics.AnalyticsRequestFactory
import android.graphics.drawable.Drawable
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Build
import autocomplete.AutocompleteInputMode
import builtins.PrimitiveDescriptors
import bundles.ComponentBundle
import checks.Checks
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.link.LinkActivity
import com.dalvitra.finanzas.data.local.entity.DecisionCacheEntity
import com.dalvitra.finanzas.directo.R
import commands.Command
import config.FeatureConfig
import contextmenu.TextContextMenuDataNode
import contextmenu.TextContextMenuProviderNode
import core.CardBrand
import core.SessionState
import selmenix.AddPaymentMethodScreen
import selmenix.SelmeNixScreen
import app.payment5.SelmeNixViewModel
import selmenix.EditScreen
import selmenix.LoadingScreen
import selmenix.SelectionScreen
import app.data.room.StoreRepository
import descriptorbuilders.buildDescriptor
import descriptors.Descriptor
import descriptors.DescriptorBuilder
import descriptors.SerialKinds
import device.DeviceInfoProvider
import dispatch.Dispatch
import drawing.DrawScope
import editing.EditSession
import app.ui3.AddressController
import elements.AddressEvent
import elements.AddressEventA
import elements.AddressEventB
import app.ui3.AddressFormState
import elements.FieldError
import app.ui3.FieldIdentifier
import elements.FormField
import elements.RequiredFieldConfig
import app.ui3.RowElement
import elements.SimpleTextController
import elements.TextFieldElement
import elements.TextFieldElementController
import elements.TrailingIcon
import app.card.ErrorEvent
import features.CompatFeature
import features.CoreFeatures
import features.DefaultFeature
import features.ExtendedFeature
import features.FallbackFeature
import features.Feature
import filtering.FilteringNode
import formevents.FormEventOne
import formevents.FormEventTwo
import formevents.FormEventWithValue
import formevents.PaymentFormEvent
import form.FormFieldEntry
import formspec.FormSpecProvider
import formstate.FormViewState
import graphics.nativeCanvas
import holders.VisibleFieldIterator
import host.HostActivity
import input.ApplicationExtras
import input.CommitTextCommand
import input.DeleteAllCommand
import input.DeleteSurroundingTextCommand
import input.DeleteSurroundingTextInCodePointsCommand
import input.EditCommand
import input.FinishComposingTextCommand
import input.SetComposingRegionCommand
import input.SetComposingTextCommand
import input.SetSelectionCommand
import intmaps.ObjectIntMap
import app.sync3.JobHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lifecycle.CreationExtras
import link.CloseAction
import app.payment.ui.LinkViewModel
import app.ui.SheetValue
import menu.TextContextMenuData
import metadata.CustomerSheetMode
import app.budget.PeriodProjection
import navigation.NavBackStackEntry
import navigation.NavigationState
import nfcpay.PaymentSuspendDelegate
import nodes.TraversableNode
import nodes.currentValueOf
import platform.KeyboardController
import platform.KeyboardControllerImpl
import platform.PlatformCallback
import platform.PlatformLocals
import providers.ContextProvider
import reporting.Reporters
import repository.ReportingRepository
import roomutil.columnIndexOrThrow
import rowflow.RowFlow
import rowflow.RowMapper
import rows.RowSource
import selection.SelectionController
import serialization.PolymorphicTypeSerializer
import sheet.ArgsSupplier
import sheet.SheetArgs
import sheet.SheetCoordinator
import sheet.SheetDependencies
import sheet.SheetScopes
import sheetevents.CardBrandEvent
import sheetevents.EventSource
import snapshots.ClickLambda
import snapshots.SnapshotObserver
import sqlite.SqlConnection
import storage.ApplicationStore
import support.IsoDepTagReader
import support.RowLayout
import support.WorkerConfig
import app.connection.PaymentSuspendTask
import timing.DefaultDurationProvider
import tracking.SessionTracker

/**
 * Both constructor values are public JVM fields. `kind` chooses the branch in `invoke`, and
 * `receiver` is cast inside that branch, so the two must agree for the life of the instance.
 */
class LambdaDispatcher(@JvmField val kind: Int, @JvmField val receiver: Any?) :
    Function1<Any?, Any?> {

    /**
     * The third argument is ignored and the call delegates to the primary constructor.
     */
    constructor(kind: Int, receiver: Any?, unused: Any?) : this(kind, receiver)

    /**
     * Nothing is cached between calls, so each call runs only the selected branch. The return type
     * depends on the branch: values, Unit, Booleans or null.
     */
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val n = receiver as SearchState
            val query = p1 as String
            // Keeps every entry whose text is a case-sensitive prefix of the query and returns the
            // value of the first one in list order. With entries "ab" and "a" and query "abc",
            // both match and the value of "ab" is returned because it comes first. With no match
            // or no entries the result is null.
            n.entries.filter { query.startsWith(it.text, false) }.map { it.value }.firstOrNull()
        }
        1 -> {
            val n = receiver as PaymentOptionsState
            val selection = p1 as PaymentSelection?

            buildList<Any> {
                val leading = n.leadingElement
                val trailing = n.trailingElement
                // The leading element is optional and is skipped when null. In that case every
                // list starts at the second item of either shape.
                if (leading != null) {
                    add(leading)
                }
                if (selection != null) {
                    add(selection)
                    add(trailing)
                } else {
                    add(n.defaultElement)
                    // The row controller gets the same field list as the row, so both see the row
                    // element and the trailing element in that order.
                    val rowFields = listOf<FormField>(n.rowElement, trailing)
                    val identifier = FieldIdentifier.of("card_details_row")
                    add(RowElement(identifier, rowFields, RowController(rowFields)))
                }
            }
        }
        2 -> {
            val n = receiver as AmountState
            val entry = p1 as FormFieldEntry
            // Wraps the entry in a one-item map keyed by the receiver's identifier.
            mapOf(n.identifier to entry)
        }
        3 -> {
            val n = receiver as EditCommand
            // Formats one edit command as a log line. The line is marked " > " only when the
            // argument is the same instance as the receiver (identity, not equality). Otherwise it
            // starts with three spaces so that all lines stay aligned.
            val it = p1 as EditCommand
            (if (n === it) " > " else "   ") + when (it) {
                is CommitTextCommand -> "CommitTextCommand(text.length=${it.text.text.length}, newCursorPosition=${it.newCursorPosition})"
                is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${it.text.text.length}, newCursorPosition=${it.newCursorPosition})"
                is SetComposingRegionCommand,
                is DeleteSurroundingTextCommand,
                is DeleteSurroundingTextInCodePointsCommand,
                is SetSelectionCommand -> it.toString()
                is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                is DeleteAllCommand -> "DeleteAllCommand()"
                else -> "Unknown EditCommand: " + (it::class.simpleName ?: "{anonymous EditCommand}")
            }
        }
        4 -> {
            val n = receiver as LinkActivity
            val viewModel = n.I
            // When `n.I` is null nothing happens and Unit is returned. Otherwise the close result
            // is computed from the current state and sent as a CloseAction.
            if (viewModel != null) {
                val result = LinkResults.closeResult(viewModel.state)
                viewModel.handleAction(CloseAction(result))
            }
            Unit
        }
        5 -> {
            val n = receiver as LinkViewModel
            // Ignores `p1` and returns the value currently held by the sheet controller's state.
            n.sheetController.currentState().value
        }
        6 -> {
            val n = receiver as Drawable
            val scope = p1 as DrawScope
            // Takes the canvas from the draw context before setting the bounds, so the drawable is
            // painted onto that same canvas.
            val canvas = scope.drawContext.canvas
            // The draw size is packed as two float bit patterns: width in the high bits, height in the low bits
            n.setBounds(
                0,
                0,
                Float.fromBits((scope.size shr 32).toInt()).toInt(),
                Float.fromBits((scope.size and 0xffffffffL).toInt()).toInt()
            )
            // Drawing goes to the platform canvas that backs the draw scope's canvas.
            n.draw(canvas.nativeCanvas)
            Unit
        }
        7 -> {
            val n = receiver as JobHandle
            // Ignores `p1` and completes the handle with a null value.
            n.complete(null)
            Unit
        }
        8 -> {
            val n = receiver as TextContextMenuProviderNode
            val data = p1 as TextContextMenuData
            // Calls the node's build callback with the menu data and the current value of the text
            // context menu local, as read through this node.
            n.onBuild.invoke(data, currentValueOf(n, PlatformLocals.textContextMenu))
            Unit
        }
        9 -> {
            val n = receiver as TextContextMenuData
            (p1 as (TextContextMenuData) -> Any?).invoke(n)
            Unit
        }
        10 -> {
            val n = receiver as LambdaDispatcher
            val node = p1 as TraversableNode
            // Acts as a visitor during node traversal. Any node of another type attached under
            // this key throws IllegalStateException instead of being skipped.
            if (node !is TextContextMenuDataNode) {
                throw IllegalStateException(
                    "TextContextMenuDataNode.TraverseKey key must only be attached to " +
                            "instances of TextContextMenuDataNode."
                )
            }
            // Passes the node's data provider to the receiving dispatcher and returns true for
            // each node it handles.
            n.invoke(node.dataProvider)
            true
        }
        11 -> {
            val n = receiver as ArgsSupplier
            val extras = p1 as CreationExtras
            // Builds the full sheet dependency graph from the supplied args and the creation
            // extras. Ignores any previous result, so each call creates new instances.
            val args = n.invoke() as SheetArgs
            // The Application is taken from the creation extras and is the base for both stores
            // and both contexts below.
            val application = ApplicationExtras.requireApplication(extras)
            val metadata = args.metadata
            val workerConfig = WorkerConfig()
            // Each consumer gets its own scope and its own dispatch context, all built from the
            // same worker config. The sheet, the delegate, the coordinator and the reporting
            // repository therefore share no scope or context instance.
            val scope = SheetScopes.create()
            // Two separate ApplicationStore instances are created: one feeds the device info
            // provider and the other the payment delegate.
            val deviceStore = ApplicationStore(application)
            val sdkInt = Build.VERSION.SDK_INT
            val deviceInfo = DeviceInfoProvider(deviceStore, sdkInt)
            val store = ApplicationStore(application)
            val workContext = Dispatch.contextFor(workerConfig)
            // The enabled feature set is fixed here and is written into the FeatureConfig right
            // after it is built with 0.
            val enabledFeatures = setOf<Feature>(
                CoreFeatures.base,
                DefaultFeature,
                CompatFeature,
                CoreFeatures.extended,
                ExtendedFeature,
                CoreFeatures.optional,
                CoreFeatures.auxiliary,
                FallbackFeature
            )
            val featureConfig = FeatureConfig(0)
            featureConfig.features = enabledFeatures
            val tracker = SessionTracker()
            // The form bundle's four slots carry, in order: work context, metadata, feature config
            // and session tracker. The delegate reads the bundle together with its own tracker,
            // scope and context.
            val formBundle = ComponentBundle()
            formBundle.first = workContext
            formBundle.second = metadata
            formBundle.third = featureConfig
            formBundle.fourth = tracker
            val formSpecProvider = FormSpecProvider(metadata)
            val delegateTracker = SessionTracker()
            val delegateScope = SheetScopes.create()
            val delegateContext = Dispatch.contextFor(workerConfig)
            val delegate = PaymentSuspendDelegate(
                store,
                formBundle,
                formSpecProvider,
                delegateTracker,
                delegateScope,
                delegateContext
            )
            val coordinatorScope = SheetScopes.create()
            val coordinator = SheetCoordinator(coordinatorScope)
            val durationProvider = DefaultDurationProvider.instance
            // The duration provider is checked with `requireProvided` before it goes into the
            // analytics bundle.
            Checks.requireProvided(durationProvider)
            val reporter = Reporters.defaultReporter
            val reportingContext = Dispatch.contextFor(workerConfig)
            val repository = ReportingRepository(reporter, reportingContext)
            val applicationContext = application.applicationContext
            val providerContext = application.applicationContext
            val contextProvider = ContextProvider(providerContext, 5)
            // The analytics request factory gets an empty set as its third argument.
            val requestFactory = AnalyticsRequestFactory(applicationContext, contextProvider, emptySet())
            // The analytics prefix depends only on the metadata mode: "cs_" for CustomerSheetMode,
            // otherwise "mc_".
            val prefix = if (metadata.mode is CustomerSheetMode) "cs_" else "mc_"
            val analyticsBundle = ComponentBundle()
            analyticsBundle.second = durationProvider
            analyticsBundle.third = repository
            analyticsBundle.fourth = requestFactory
            analyticsBundle.first = prefix
            // The result combines the sheet scope, the device info, the payment delegate, the
            // coordinator and the analytics bundle.
            SheetDependencies(scope, deviceInfo, delegate, coordinator, analyticsBundle)
        }
        12 -> {
            val n = receiver as RowSource
            val state = p1 as SessionState
            // Wraps the session state in a RowFlow whose rows are mapped by a RowMapper over this
            // source, with null as the third argument.
            RowFlow(state, RowMapper(n), null)
        }
        13 -> {
            val n = receiver as StoreRepository
            val connection = p1 as SqlConnection
            // Reads the single cached decision row with id 1 and maps it to an entity. If no row
            // exists the result is null.
            val statement = connection.prepare("SELECT * FROM decision_cache WHERE id = 1")
            try {
                // Every column index is looked up by name before the first step. A missing column
                // therefore fails before any row data is read.
                val idIdx = statement.columnIndexOrThrow("id")
                val availableTodayIdx = statement.columnIndexOrThrow("availableToday")
                val statusIdx = statement.columnIndexOrThrow("status")
                val confidenceLevelIdx = statement.columnIndexOrThrow("confidenceLevel")
                val messageIdx = statement.columnIndexOrThrow("message")
                val nextPaymentsJsonIdx = statement.columnIndexOrThrow("nextPaymentsJson")
                val calculatedAtIdx = statement.columnIndexOrThrow("calculatedAt")
                val daysWithExpenseDataIdx = statement.columnIndexOrThrow("daysWithExpenseData")
                val cachedAtIdx = statement.columnIndexOrThrow("cachedAt")
                val monthlyIncomeIdx = statement.columnIndexOrThrow("monthlyIncome")
                val totalFixedExpensesIdx = statement.columnIndexOrThrow("totalFixedExpenses")
                val totalVariableExpensesIdx = statement.columnIndexOrThrow("totalVariableExpenses")
                val expensesPercentIdx = statement.columnIndexOrThrow("expensesPercent")
                val savingsPercentIdx = statement.columnIndexOrThrow("savingsPercent")
                val remainingPercentIdx = statement.columnIndexOrThrow("remainingPercent")
                val monthlySavingsIdx = statement.columnIndexOrThrow("monthlySavings")
                val monthlyRemainingIdx = statement.columnIndexOrThrow("monthlyRemaining")
                val trialDaysRemainingIdx = statement.columnIndexOrThrow("trialDaysRemaining")
                val variableIncomeTotalIdx = statement.columnIndexOrThrow("variableIncomeTotal")
                val isPeriodModeIdx = statement.columnIndexOrThrow("isPeriodMode")
                val nextFullMonthProjectionIdx = statement.columnIndexOrThrow("nextFullMonthProjection")
                val previousMonthRemanenteIdx = statement.columnIndexOrThrow("previousMonthRemanente")
                val userNameIdx = statement.columnIndexOrThrow("userName")
                val nextCycleStartIdx = statement.columnIndexOrThrow("nextCycleStart")
                val nextCycleEndIdx = statement.columnIndexOrThrow("nextCycleEnd")
                val currentPeriodStartIdx = statement.columnIndexOrThrow("currentPeriodStart")
                val currentPeriodEndIdx = statement.columnIndexOrThrow("currentPeriodEnd")
                val reservaAmountIdx = statement.columnIndexOrThrow("reservaAmount")
                val reservaTargetPeriodLabelIdx = statement.columnIndexOrThrow("reservaTargetPeriodLabel")
                val reservaTargetIncomeIdx = statement.columnIndexOrThrow("reservaTargetIncome")
                val reservaTargetGastosIdx = statement.columnIndexOrThrow("reservaTargetGastos")
                val reservaMonthDeficitIdx = statement.columnIndexOrThrow("reservaMonthDeficit")
                val reservaDeficitPeriodsCountIdx = statement.columnIndexOrThrow("reservaDeficitPeriodsCount")
                val pendingFrequencyIdx = statement.columnIndexOrThrow("pendingFrequency")
                val pendingEffectiveDateIdx = statement.columnIndexOrThrow("pendingEffectiveDate")
                val periodFixedItemsJsonIdx = statement.columnIndexOrThrow("periodFixedItemsJson")
                val totalFixedExpensesAllIdx = statement.columnIndexOrThrow("totalFixedExpensesAll")
                val totalVariableExpensesAllIdx = statement.columnIndexOrThrow("totalVariableExpensesAll")
                val budgetPlanIdx = statement.columnIndexOrThrow("budgetPlan")
                val currentTierIdx = statement.columnIndexOrThrow("currentTier")
                val currentPctUsadoIdx = statement.columnIndexOrThrow("currentPctUsado")
                val currentProjectedRunOutDateIdx = statement.columnIndexOrThrow("currentProjectedRunOutDate")
                val currentDaysBeforePeriodEndIdx = statement.columnIndexOrThrow("currentDaysBeforePeriodEnd")
                val currentNoRoomFromExcessIdx = statement.columnIndexOrThrow("currentNoRoomFromExcess")
                val currentFixedExcessIdx = statement.columnIndexOrThrow("currentFixedExcess")
                val currentSavingsExcessIdx = statement.columnIndexOrThrow("currentSavingsExcess")
                val nextMonthTierIdx = statement.columnIndexOrThrow("nextMonthTier")
                // Only the first row returned by `step` is mapped. When `step` reports no row the
                // branch yields null.
                if (statement.step()) {
                    // Integer columns are read as Long and narrowed to Int, except `cachedAt` and
                    // `currentDaysBeforePeriodEnd`, which stay Long. Flag columns become true for
                    // any nonzero value, so 2 also gives true. Each nullable column is checked
                    // with `isNull` before it is read.
                    DecisionCacheEntity(
                        id = statement.getLong(idIdx).toInt(),
                        availableToday = statement.getDouble(availableTodayIdx),
                        status = statement.getText(statusIdx),
                        confidenceLevel = statement.getText(confidenceLevelIdx),
                        message = statement.getText(messageIdx),
                        nextPaymentsJson = if (statement.isNull(nextPaymentsJsonIdx)) null else statement.getText(
                            nextPaymentsJsonIdx
                        ),
                        calculatedAt = statement.getText(calculatedAtIdx),
                        daysWithExpenseData = statement.getLong(daysWithExpenseDataIdx).toInt(),
                        cachedAt = statement.getLong(cachedAtIdx),
                        monthlyIncome = statement.getDouble(monthlyIncomeIdx),
                        totalFixedExpenses = statement.getDouble(totalFixedExpensesIdx),
                        totalVariableExpenses = statement.getDouble(totalVariableExpensesIdx),
                        expensesPercent = statement.getLong(expensesPercentIdx).toInt(),
                        savingsPercent = statement.getLong(savingsPercentIdx).toInt(),
                        remainingPercent = statement.getLong(remainingPercentIdx).toInt(),
                        monthlySavings = statement.getDouble(monthlySavingsIdx),
                        monthlyRemaining = statement.getDouble(monthlyRemainingIdx),
                        trialDaysRemaining = if (statement.isNull(trialDaysRemainingIdx)) null else statement.getLong(
                            trialDaysRemainingIdx
                        ).toInt(),
                        variableIncomeTotal = statement.getDouble(variableIncomeTotalIdx),
                        isPeriodMode = statement.getLong(isPeriodModeIdx).toInt() != 0,
                        nextFullMonthProjection = if (statement.isNull(nextFullMonthProjectionIdx)) {
                            null
                        } else {
                            // Null text is mapped to null by the safe call, and parse failures are
                            // mapped to null by `runCatching`. A bad projection therefore never
                            // aborts reading the rest of the row.
                            val text = statement.getText(nextFullMonthProjectionIdx)
                            // The JSON parser comes from the repository's converters, so the
                            // projection uses the same parser as the rest of the repository.
                            val json = n.converters
                            // A projection that fails to parse is stored as absent
                            text?.let {
                                runCatching {
                                    json.gson.fromJson(
                                        it,
                                        PeriodProjection::class.java
                                    )
                                }.getOrNull()
                            }
                        },
                        previousMonthRemanente = if (statement.isNull(previousMonthRemanenteIdx)) null else statement.getDouble(
                            previousMonthRemanenteIdx
                        ),
                        userName = statement.getText(userNameIdx),
                        nextCycleStart = if (statement.isNull(nextCycleStartIdx)) null else statement.getText(
                            nextCycleStartIdx
                        ),
                        nextCycleEnd = if (statement.isNull(nextCycleEndIdx)) null else statement.getText(
                            nextCycleEndIdx
                        ),
                        currentPeriodStart = if (statement.isNull(currentPeriodStartIdx)) null else statement.getText(
                            currentPeriodStartIdx
                        ),
                        currentPeriodEnd = if (statement.isNull(currentPeriodEndIdx)) null else statement.getText(
                            currentPeriodEndIdx
                        ),
                        reservaAmount = statement.getDouble(reservaAmountIdx),
                        reservaTargetPeriodLabel = if (statement.isNull(reservaTargetPeriodLabelIdx)) {
                            null
                        } else {
                            statement.getText(reservaTargetPeriodLabelIdx)
                        },
                        reservaTargetIncome = statement.getDouble(reservaTargetIncomeIdx),
                        reservaTargetGastos = statement.getDouble(reservaTargetGastosIdx),
                        reservaMonthDeficit = statement.getDouble(reservaMonthDeficitIdx),
                        reservaDeficitPeriodsCount = statement.getLong(reservaDeficitPeriodsCountIdx).toInt(),
                        pendingFrequency = if (statement.isNull(pendingFrequencyIdx)) {
                            null
                        } else {
                            statement.getText(pendingFrequencyIdx)
                        },
                        pendingEffectiveDate = if (statement.isNull(pendingEffectiveDateIdx)) {
                            null
                        } else {
                            statement.getText(pendingEffectiveDateIdx)
                        },
                        periodFixedItemsJson = if (statement.isNull(periodFixedItemsJsonIdx)) {
                            null
                        } else {
                            statement.getText(periodFixedItemsJsonIdx)
                        },
                        totalFixedExpensesAll = statement.getDouble(totalFixedExpensesAllIdx),
                        totalVariableExpensesAll = statement.getDouble(totalVariableExpensesAllIdx),
                        budgetPlan = statement.getText(budgetPlanIdx),
                        currentTier = statement.getLong(currentTierIdx).toInt(),
                        currentPctUsado = statement.getDouble(currentPctUsadoIdx),
                        currentProjectedRunOutDate = if (statement.isNull(
                                currentProjectedRunOutDateIdx
                            )
                        ) {
                            null
                        } else {
                            statement.getText(currentProjectedRunOutDateIdx)
                        },
                        currentDaysBeforePeriodEnd = statement.getLong(currentDaysBeforePeriodEndIdx),
                        currentNoRoomFromExcess = statement.getLong(currentNoRoomFromExcessIdx).toInt() != 0,
                        currentFixedExcess = statement.getDouble(currentFixedExcessIdx),
                        currentSavingsExcess = statement.getDouble(currentSavingsExcessIdx),
                        nextMonthTier = statement.getLong(nextMonthTierIdx).toInt(),
                    )
                } else {
                    null
                }
            } finally {
                // The statement is closed in every case: when the row is mapped, when there is no
                // row, and when a column lookup or read throws.
                statement.close()
            }
        }
        14 -> {
            val n = receiver as SelectionController
            // Wraps the selection controller in a platform callback created with code 13.
            PlatformCallback(13, n)
        }
        15 -> {
            val n = receiver as CustomerSheetActivity
            val sheetValue = p1 as SheetValue
            // Every sheet value other than Hidden is accepted with true. Only a move to Hidden
            // inspects the current screen.
            if (sheetValue == SheetValue.Hidden) {
                val viewModel = n.v()
                // The screen is read from the view state provider of the object returned by
                // `n.v()`. Loading, selection and edit screens accept the move to Hidden.
                when (val screen = viewModel.viewState.valueProvider.invoke() as SelmeNixScreen) {
                    is LoadingScreen, is SelectionScreen, is EditScreen -> true
                    is AddPaymentMethodScreen -> {
                        // Hiding is refused only for the "us_bank_account" method after a bank
                        // account result exists. Any other add-payment-method screen returns true.
                        if (screen.paymentMethodCode == "us_bank_account" && screen.bankAccountResult != null) {
                            // Flags every add-payment-method screen on the back stack and keeps the sheet open
                            viewModel.backStack.update { currentValues ->
                                currentValues.map { value ->
                                    if (value is AddPaymentMethodScreen) {
                                        value.copy(needToSendEvent = true)
                                    } else {
                                        value
                                    }
                                }
                            }
                            false
                        } else {
                            true
                        }
                    }
                }
            } else {
                true
            }
        }
        16 -> {
            // Sends a CardBrandEvent with the chosen brand to the view model's events, tagged as
            // coming from the Edit source.
            val n = receiver as SelmeNixViewModel
            val brand = p1 as CardBrand
            val events = n.events
            events.emit(CardBrandEvent(EventSource.Edit, brand))
            Unit
        }
        17 -> {
            val n = receiver as HostActivity
            // Ignores `p1` and forwards the back press to the host's view model.
            n.viewModel.handleBackPressed()
            Unit
        }
        18 -> {
            // A null receiver does nothing. A non-null controller must be a
            // KeyboardControllerImpl, because it is cast to that type before `hide` is called.
            val n = receiver as KeyboardController?
            if (n != null) {
                (n as KeyboardControllerImpl).hide()
            }
            Unit
        }
        19 -> {
            val n = receiver as PolymorphicTypeSerializer
            val builder = p1 as DescriptorBuilder
            // Element order sets the descriptor indices: "type" is element 0 as a string, and
            // "value" is element 1.
            builder.element("type", PrimitiveDescriptors.string)
            // The value element is a contextual descriptor named after the base class. A base
            // class with simple name Shape gives "kotlinx.serialization.Polymorphic<Shape>", with
            // no type parameters.
            builder.element(
                "value",
                buildDescriptor(
                    "kotlinx.serialization.Polymorphic<" + n.baseClass.simpleName + ">",
                    SerialKinds.contextual,
                    arrayOf<Descriptor>()
                )
            )
            // The serializer's annotation list is copied onto the descriptor after both elements
            // are added.
            builder.annotations = n.annotationList
            Unit
        }
        20 -> {
            val filter = (receiver as FilteringNode).filter
            // When the node has no filter, every value is accepted with true.
            if (filter != null) filter.accept(p1) else true
        }
        21 -> {
            // Maps a back stack entry to the entry for the destination it navigates to, or null if
            // there is nowhere to go.
            val n = receiver as NavigationState
            val entry = p1 as NavBackStackEntry
            val lifecycleState = entry.stateHolder
            val destination = entry.destination
            // A null destination, or a null result from `navigate`, yields null.
            if (destination != null) {
                lifecycleState.arguments()
                val newDestination = n.navigate(destination)
                if (newDestination != null) {
                    // If navigation ends at the same destination, the original entry is reused.
                    // Otherwise a new entry is created, with the new destination's default
                    // arguments merged with the old entry's arguments.
                    if (newDestination == destination) {
                        entry
                    } else {
                        n.state().createEntry(newDestination, newDestination.withDefaultArgs(lifecycleState.arguments()))
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }
        22 -> {
            val n = receiver as EditSession
            // Applies the edit command to the session and returns Unit.
            n.applyCommand(p1 as EditCommand)
            Unit
        }
        23 -> {
            val n = receiver as SnapshotObserver
            // The whole read-recording sequence runs under the observer's lock, so the scope map,
            // the token and the read map are read and updated together.
            synchronized(n.lock) {
                // A current map and a current scope must both be set before this runs, because
                // both non-null assertions throw otherwise.
                val scopeMap = n.currentMap!!
                val scope = scopeMap.currentScope!!
                val token = scopeMap.currentToken
                var reads = scopeMap.currentReads
                // The read map for the current scope is created lazily on the first read
                if (reads == null) {
                    reads = ObjectIntMap()
                    scopeMap.currentReads = reads
                    // The new read map is stored both as the current reads and under the scope.
                    // Later reads in the same scope reuse it instead of creating another.
                    scopeMap.scopeToReads.put(scope, reads)
                }
                // Records the read object under the current token, scope and read map.
                scopeMap.recordRead(p1, token, scope, reads)
            }
            Unit
        }
        24 -> {
            val n = receiver as PaymentSuspendDelegate
            val tag = p1 as Tag
            val config = n.config
            // IsoDep.get returns null for tags without ISO-DEP support. Such tags are ignored and
            // no task is launched.
            val isoDep = IsoDep.get(tag)
            val nfcTagReader = if (isoDep != null) IsoDepTagReader(isoDep) else null
            if (nfcTagReader != null) {
                // The read task runs in the delegate's own scope and work context. It gets the
                // delegate, the tag reader, null and the value 27.
                n.scope.launch(n.workContext, block = PaymentSuspendTask(n, nfcTagReader, null, 27))
            }
            Unit
        }
        25 -> {
            val n = receiver as VisibleFieldIterator
            val event = p1 as PaymentFormEvent
            // Produces a new form view state copied from the iterator's current one. Only the
            // focused field changes.
            val state = n.current as FormViewState
            // The two plain events clear the focus. An event carrying a value moves the focus to
            // that value.
            when (event) {
                is FormEventOne, is FormEventTwo -> state.copy(focusOnField = null)
                is FormEventWithValue -> state.copy(focusOnField = event.value)
            }
        }
        26 -> {
            val n = receiver as RowLayout
            val command = p1 as Command
            // Wraps the command in an ErrorEvent and dispatches it to the row layout.
            n.dispatch(ErrorEvent(command))
            Unit
        }
        27 -> {
            val n = receiver as AddressFormState
            // Rebuilds the address fields for a country code. Null means "use the default fields".
            val countryCode = p1 as String?

            if (countryCode != null) {
                // A non-null country code is first pushed into the country dropdown, before the
                // fields for that country are chosen.
                n.countryElement.controller.dropdownController.onRawValueChange(countryCode)
            }

            val fieldGroups = n.fieldGroups
            // A country missing from the map, or missing default fields, gives an empty list. In
            // that case no field is updated and the branch returns the empty list.
            val allFields = (if (countryCode != null) {
                fieldGroups.byCountry[countryCode]
            } else {
                fieldGroups.defaultFields
            }) ?: emptyList()

            for (field in allFields) {
                val inputMode = n.inputMode
                val allowAutocomplete = n.allowAutocomplete
                // The address line field shows a search icon when autocomplete is available for the country
                if (field.identifier == FieldIdentifier.addressLine) {
                    // The safe casts skip the icon update for any address line field that is not a
                    // text field with a simple text controller.
                    val textElement = field as? TextFieldElement
                    val elementController = textElement?.controller as? TextFieldElementController
                    val textController = elementController?.textController as? SimpleTextController
                    if (textController != null) {
                        val autocompleteMode = inputMode as? AutocompleteInputMode
                        // The search icon is set only when the input mode is autocomplete and
                        // reports search available for this country. Otherwise the icon is reset
                        // to null, so an icon from a previous country does not remain.
                        val trailingIcon = if (autocompleteMode?.isSearchAvailable(countryCode, allowAutocomplete) == true) {
                            TrailingIcon(
                                R.drawable.stripe_ic_search,
                                R.string.stripe_address_search_content_description,
                                true,
                                ClickLambda(4, inputMode)
                            )
                        } else {
                            null
                        }
                        (textController.trailingIcon as MutableStateFlow<TrailingIcon?>).value = trailingIcon
                    }
                }
                // Every returned field, address line or not, gets the stored raw values, after its
                // icon has been set.
                field.setRawValue(n.rawValues)
            }

            allFields
        }
        28 -> {
            val n = receiver as AddressController
            val event = p1 as AddressEvent
            // Snapshots the current raw values as a map from field identifier to the entry's
            // value.
            val currentRawValueMap =
                (n.fieldValuePairs.valueProvider.invoke() as Iterable<Pair<FieldIdentifier, FormFieldEntry>>)
                    .toMap()
                    .mapValues { it.value.value }

            // Event values override current values for the same key. For example, a current
            // country of A plus an event country of B gives B. A null event map changes nothing.
            val newRawValueMap = currentRawValueMap + (event.rawValues ?: emptyMap())
            // Events of type B leave the interaction flag as it is. Type A marks user interaction.
            // Any other event type throws NoWhenBranchMatchedException before the state is
            // touched.
            if (event !is AddressEventB) {
                if (event !is AddressEventA) {
                    throw NoWhenBranchMatchedException()
                }
                n.hasUserInteraction = true
            }

            // The input mode is recomputed from the merged values and the interaction flag.
            val markFieldsAsProbablyRawValuesAndCountry = n.inputModeFor(newRawValueMap, n.hasUserInteraction)

            // The state is rebuilt only when the merged values or the input mode differ from the
            // current ones. Otherwise the call changes nothing.
            if (newRawValueMap != currentRawValueMap ||
                markFieldsAsProbablyRawValuesAndCountry != (n.formState.valueProvider.invoke() as AddressFormState).inputMode
            ) {
                val country = newRawValueMap[FieldIdentifier.country]
                if (country != null) {
                    // Any country in the merged values is pushed to the country controller before
                    // the new state is built.
                    n.countryController.onRawValueChange(country)
                }
                n.mutableFormState.value = n.buildState(newRawValueMap, markFieldsAsProbablyRawValuesAndCountry)
            }
            Unit
        }
        else -> {
            // Used for every kind not matched above. The receiver must be a RequiredFieldConfig,
            // and the argument must be a Boolean.
            val n = receiver as RequiredFieldConfig
            // An error is returned only when the argument is false and the field is required.
            // Otherwise the result is null, so a field that is not required never reports an error
            // here.
            if (!(p1 as Boolean) && n.isRequired) FieldError(R.string.stripe_field_required, null) else null
        }
    }
}

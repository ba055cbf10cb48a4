/*
 * Runs one of many small UI and data callbacks through a single Action, with the integer kind
 * choosing the branch that invoke runs. Each instance holds three untyped slots, first, second and
 * third, and the branch for its kind casts each slot back to the type it expects. The constructors
 * decide which argument lands in which slot, so the slot order used at construction must match
 * what that kind's branch reads. Kinds 6, 11 and 25 are fixed by their own constructors. Every
 * other kind comes from the caller.
 */
package app.summary

import activityresult.Launcher
import anchors.Client
import anchors.Owner
import anchors.Range
import androidx.lifecycle.viewModelScope
import binding.CallbackBinding
import callbacks.ClickCallbackHolder
import callbacks.ClickCallbackResult
import callbacks.Flow
import callbacks.StubCallbacks
import cardscan.CardScanState
import changes.Server
import changes.Slots
import checks.Preconditions
import collection.MutableVector
import com.stripe.android.model.LinkBrand
import com.dalvitra.finanzas.directo.R
import composition.ComposableLambda
import composition.RefCounter
import composition.Sync
import content.ContentItem
import contracts.PaymentSheetConfig
import dates.DateFieldController
import dates.DateFieldState
import dates.DateSetListener
import destinations.Launcher2
import destinations.ScreenViewModelEvent
import app.ui.SuspendActionRunner
import app.entries.summary.EntriesViewModel
import app.expense.ui.RegisterExpenseState
import events.LayoutUtilsEvent
import expenselist.ExpensesViewModel
import app.di.MultiFacade
import app.form.ui.CollectingInteractorFactory
import flows.ValueFlow
import functions.Action
import app.library.ContentLayoutHolder
import functions.SuspendFunction2
import geometry.Rect
import interactors.MethodReference
import interactors.ScreenViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.NodeCoordinates
import link.LinkConversions
import link.LinkOptions
import app.payment.ui.PaymentSheetRepository
import app.ui.compose.Animator2
import material.DismissValue
import material.ExpandAction
import app.ui.compose.Layout
import material.LayoutUtils
import app.ui.compose.LoadingGate
import material.SheetConfigHolder
import material.SheetValue
import metadata.PaymentMethodMetadata
import app.budget.Expense
import navigation.NavController
import options.Options
import paymentsheet.Callback
import app.collect.CustomerStateHolder
import app.collect.FlowAction
import app.payment.ui.LinkAuthEvent
import paymentsheet.SavedPaymentMethodMutator
import platform.DefaultKeyboardActionHandler
import app.dispatch.KeyboardActionHandler
import platform.RectSource
import platform.SuspendCallbackTask
import queries.EntryQueries
import relocation.Host
import results.Item
import results.Result
import runtime.Composer
import runtime.ContentReference
import runtime.DerivedState
import runtime.MutableState
import runtime.State
import app.logging.ContextBinder
import app.ui.finance.FinanceScreens
import screens.Screen
import scrolling.ContentDefaults
import app.sync2.DragState
import app.sync2.Motion
import scrolling.Payload
import scrolling.Sync2State
import app.address.Settings2
import snapshots.SnapshotValue
import sources.Source
import app.lite.flow.ScanTask
import units.SheetConfig
import units.SizeComparisons
import units.SizeUtils
import viewmodels.ScreenViewModel
import java.time.ZoneId
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Slot types are not checked when the object is built. A kind paired with the wrong slot contents
 * fails with ClassCastException only when invoke runs.
 */
class DispatchTask : Action {
  /**
   * Selects the branch in invoke. Any value outside 0 through 27 runs the else branch.
   */
  val kind: Int
  val first: Any?
  val second: Any?
  val third: Any?

  constructor(composer: Composer, p1: Slots, p2: Owner, reference: ContentReference) {
    // Fixes kind 11, whose branch temporarily swaps the tracker and owner into the composer.
    this.kind = 11
    this.first = composer
    this.second = p1
    this.third = p2
  }

  /**
   * Kotlin picks this overload over the all-Any? one when the second argument is a Function1,
   * because it is more specific. The function then lands in first and the value in second. For
   * example, DispatchTask(query, cb, back, 0) stores cb in first, which is where branch 0 reads
   * its callback.
   */
  constructor(value: Any?, f: Function1<*, *>, after: Any?, kind: Int) {
    this.kind = kind
    this.first = f
    this.second = value
    this.third = after
  }

  /**
   * Stores the arguments in positional order: value goes to first, p1 to second and p2 to third.
   */
  constructor(value: Any?, p1: Any?, p2: Any?, kind: Int) {
    this.kind = kind
    this.first = value
    this.second = p1
    this.third = p2
  }

  /**
   * Fixes kind 6, whose branch builds a SheetConfigHolder from these three values.
   */
  constructor(sheetConfig: SheetConfig, f: Function1<*, *>, g: Function1<*, *>) {
    this.kind = 6
    val initial = DismissValue.StartToEnd
    this.second = sheetConfig
    this.first = f
    this.third = g
  }

  /**
   * Fixes kind 25. The action goes into third so that branch 25 can run it once the permission
   * check passes.
   */
  constructor(after: Action, screenState: State<*>, unverifiedState: MutableState<Any?>) {
    this.kind = 25
    this.third = after
    this.first = screenState
    this.second = unverifiedState
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? {
    // Most branches return Unit. Kinds 5, 6, 7, 9, 10, 14, 17 and 22 return a value that callers
    // may use.
    return when (kind) {
      0 ->
        {
          // Delivers the query to the callback before running the back action.
          val cb = first as Function1<Any?, Unit>
          val query = second as SearchQuery
          val back = third as Action
          cb.invoke(query)
          back.invoke()
          Unit
        }

      // launch returns at once, so this branch returns Unit before the SuspendCallbackTask runs.
      1 ->
        {
          (second as CoroutineScope).launch(
            block = SuspendCallbackTask(first as Function1<Any?, Unit>, third as Function1<Any?, Unit>, null, 16),
          )
          Unit
        }

      2 ->
        {
          val entriesViewModel = first as PaymentSheetRepository?
          val low = second as LinkAuthEvent
          val high = third as LinkOptions
          // With no repository, nothing is sent or flushed.
          if (entriesViewModel != null) {
            low.sendEvent(LayoutUtilsEvent(LinkConversions.convert(entriesViewModel, high.value)))
            low.flush()
          }
          Unit
        }

      3 ->
        {
          // Resumes pending requests from the tail of the vector while each one's bounds are null
          // or fully visible. It stops at the first request that is not fully visible. For
          // example, with [A visible, B hidden, C visible], C is resumed and removed, B stops the
          // loop and A stays queued.
          val motionState = first as Sync2State
          val dragState = second as DragState
          val payload = third as Payload
          val motions = motionState.requests
          while (true) {
            val vector = motions.vector as MutableVector<*>
            var size = vector.size
            if (size == 0) {
              break
            }
            if (size == 0) {
              throw NoSuchElementException("MutableVector is empty.")
            }
            // Turns the size into the index of the last element.
            size--
            val value = (vector.content[size] as Motion).currentBounds.invoke() as Rect?
            if (value != null && !Sync2State.isFullyVisible(motionState, value, 0L, 0L, 3)) {
              break
            }
            // Removes the same tail element that was just checked and resumes its continuation
            // with Unit.
            val current = motions.vector as MutableVector<*>
            (current.removeAt(current.size - 1) as Motion).continuation.resumeWith(kotlin.Result.success(Unit))
          }
          // Focus tracking ends only when the focused bounds exist and are fully visible.
          if (motionState.trackingFocus) {
            val value = motionState.focusedBounds.invoke() as Rect?
            if (value != null && Sync2State.isFullyVisible(motionState, value, 0L, 0L, 3)) {
              motionState.trackingFocus = false
            }
          }
          // The offset is computed after the queue has been drained, so it reflects only the
          // requests still pending.
          dragState.target = Sync2State.calculateOffset(motionState, payload, 0L)
          Unit
        }

      4 ->
        {
          (first as Settings2).update(
            (second as MutableState<Any?>).value as Map<String?, *>,
            (third as State<*>).value as Boolean,
          )
          Unit
        }

      5 ->
        {
          val pickerState = first as Animator2
          val scope = second as CoroutineScope
          val selectedIndex = third as Animator2
          // The expand is launched only if confirmValueChange accepts Expanded. The branch returns
          // true either way.
          if ((pickerState.anchoredState.confirmValueChange as Function1<Any?, Boolean>).invoke(SheetValue.Expanded)) {
            scope.launch(block = ExpandAction(selectedIndex, null, 6))
          }
          true
        }

      6 ->
        {
          // Builds the holder with the Settled anchor, whatever the constructor computed.
          val anchor = DismissValue.Settled
          val sheetConfig = second as SheetConfig
          val snapshotState = first as Function1<Any?, Unit>
          val snapshotState2 = third as Function1<Any?, Unit>
          SheetConfigHolder(anchor, sheetConfig, snapshotState, snapshotState2)
        }

      7 ->
        {
          val layout = first as Layout
          val sheetConfig = second as SheetConfig
          val onSuccessState = third as MutableState<Any?>
          // Converts the layout's pixel size to dp through the sheet config, then tests the packed
          // size against the Rect held in the state.
          val size = LayoutUtils.sizeOf(layout)
          val width = sheetConfig.toDp(SizeUtils.width(size))
          // Float.toRawBits gives an Int, and toLong sign-extends it. The mask keeps a negative
          // height's bits from spilling into the width half.
          val height = sheetConfig.toDp(SizeUtils.height(size))
          // width in the high 32 bits, height in the low 32 bits
          val offset = (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)
          (onSuccessState.value as Rect).contains(offset)
        }

      8 ->
        {
          val loadingGate = first as LoadingGate
          val scope = second as CoroutineScope
          val loadedState = third as MutableState<Any?>
          // Work is done only while the gate is showing. The loaded flag is cleared right away,
          // before the launched runner has run.
          if (loadingGate.isShowing()) {
            scope.launch(block = SuspendActionRunner(loadingGate, null, 7))
            loadedState.value = false
          }
          Unit
        }

      // Passes both flows' current values, then returns whatever the function returns.
      9 ->
        (first as SuspendFunction2<Any?, Any?, Any?>).invoke(
          (second as ValueFlow<*>).value,
          (third as ValueFlow<*>).value,
        )

      10 ->
        {
          val callbacksState = first as DerivedState<*>
          val stubCallbacks = second as StubCallbacks
          val flow = third as Flow
          // Reads the derived holder and the current content item at invoke time, then bundles
          // them with the flow.
          val callbacks = callbacksState.value as ClickCallbackHolder
          val binding = CallbackBinding(
            (stubCallbacks.host.contentState as SnapshotValue<*>).value as ContentItem,
            callbacks,
          )
          ClickCallbackResult(stubCallbacks, callbacks, flow, binding)
        }

      11 ->
        {
          val composer = first as Composer
          val tracker = second as Slots
          val update = third as Owner
          val holder = composer.changeWriter
          val savedTracker = holder.changeList
          // Each saved value is restored in its own finally, innermost first. If the inner block
          // throws, the change writer and the composer still return to their prior state.
          try {
            holder.changeList = tracker
            val savedTag = composer.owner
            val savedPlaceholder = composer.counts
            val savedContextHolder = composer.overrides
            // counts and overrides are null while the owner is swapped, and the saved values come
            // back afterwards.
            composer.counts = null
            composer.overrides = null
            try {
              composer.owner = update
              val savedFlag = holder.enabled
              try {
                holder.enabled = false
                // there is no block to run here, so this always fails
                throw NullPointerException()
              } finally {
                holder.enabled = savedFlag
              }
            } finally {
              composer.owner = savedTag
              composer.counts = savedPlaceholder
              composer.overrides = savedContextHolder
            }
          } finally {
            holder.changeList = savedTracker
          }
        }

      12 ->
        {
          val onResult = first as Function1<Any?, Unit>
          val linkBrand = second as LinkBrand
          val openActivityIntent = third as Action
          // Hands onResult a ComposableLambda built around Ui with the brand and the action.
          onResult.invoke(
            ComposableLambda(
              Ui(13, linkBrand, openActivityIntent),
              true,
              823852972,
            )
          )
          Unit
        }

      13 ->
        {
          val context = first as android.content.Context
          val editDateParams = second as MutableState<Any?>
          val onClearError = third as DateFieldController
          val localDate = (editDateParams.value as DateFieldState).date
          // DatePickerDialog months are 0-based while LocalDate.monthValue is 1-based. For
          // example, March (3) is passed as 2.
          val datePickerDialog = android.app.DatePickerDialog(
            context,
            DateSetListener(onClearError, 0),
            localDate.year,
            localDate.monthValue - 1,
            localDate.dayOfMonth,
          )
          // Caps selection at the current moment, so future dates cannot be picked.
          datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
          datePickerDialog.show()
          Unit
        }

      14 ->
        {
          val host = first as Host
          // A null result means there are no bounds to bring into view, and the branch returns
          // null.
          val factory = Host.boundsFor(host, second as NodeCoordinates, third as RectSource)
          if (factory != null) {
            val coordinator = host.node
            // Bounds cannot be scrolled into view before the node has a placed size, so a zero
            // size throws.
            if (SizeComparisons.areEqual(coordinator.placedSize, ContentDefaults.zeroSize)) {
              Preconditions.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
            }
            // flipping both sign bits negates the packed offset
            factory.translate(
              coordinator.scrollOffsetFor(
                coordinator.containerSize(),
                0L,
                factory,
              ) xor 0x8000000080000000UL.toLong()
            )
          } else {
            null
          }
        }

      15 ->
        {
          val entriesViewModel = first as EntriesViewModel
          val oldName = second as String
          val newName = third as String?
          entriesViewModel.viewModelScope.launch(
            block = ScanTask(entriesViewModel, oldName, newName, null, 26),
          )
          Unit
        }

      16 ->
        {
          val viewModelState = first as RegisterExpenseState
          val context = second as android.content.Context
          val onClearError = third as EntriesViewModel
          val datePickerDialog = android.app.DatePickerDialog(
            context,
            DateSetListener(onClearError, 1),
            viewModelState.date.year,
            viewModelState.date.monthValue - 1,
            viewModelState.date.dayOfMonth,
          )
          // Converts the max date to epoch millis at the start of that day in the device's zone.
          datePickerDialog.datePicker.maxDate = viewModelState.maxDate
            .atStartOfDay(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
          val localDate = viewModelState.minDate
          // The minimum is applied only when the state has one; otherwise the picker keeps its
          // default lower bound.
          if (localDate != null) {
            datePickerDialog.datePicker.minDate = localDate
              .atStartOfDay(ZoneId.systemDefault())
              .toInstant()
              .toEpochMilli()
          }
          datePickerDialog.show()
          Unit
        }

      17 ->
        {
          val request = first as Range?
          val client = second as Client
          val value = third as Server
          // Seeks by the difference between the range's position and the current position, which
          // moves the client onto the range. With no range, the client stays where it is.
          if (request != null) {
            client.seekBy(client.positionOf(request) - client.position)
          }
          val lastTimestamp = client.position
          var inputType: Int? = null
          // Gathers local entries up to the current position. The last one supplies the group used
          // to continue from the server.
          val localEntries: List<Any?> = EntryQueries.collect(client, null, lastTimestamp, null)
          val last = localEntries.lastOrNull() as Item?
          if (last != null) {
            inputType = last.group
          }
          var toSend: List<Any?> = value.entriesFrom(inputType)
          // The first server entry is rebuilt with the local group, so the joined list carries
          // that group across the join. For example, local last group 4 with server [X, Y] gives
          // [X with group 4, Y].
          if (inputType != null && toSend.isNotEmpty()) {
            val item = toSend.first() as Item
            val rest = toSend.drop(1)
            toSend = listOf(Item(item.start, item.bounds, inputType)) + rest
          }
          Result(localEntries + toSend, value.summary())
        }

      18 ->
        {
          val entriesViewModel = first as ExpensesViewModel
          val expenseId = (second as Expense).id
          val showDeleteConfirmation = third as MutableState<Any?>
          // The delete runs first. Setting the state to null then clears the pending confirmation.
          entriesViewModel.delete(expenseId)
          showDeleteConfirmation.value = null
          Unit
        }

      19 ->
        {
          val lifecycle = first as androidx.lifecycle.l
          val activityLauncher = second as ContextBinder
          val activity = third as android.content.Context
          (lifecycle.p as CardScanState)
            .store
            .put(true, "KEY_HAS_AUTOMATICALLY_LAUNCHED_CARD_SCAN")
          activityLauncher.launch(activity)
          Unit
        }

      20 ->
        {
          val navController = first as NavController
          val clearFlags = second as MutableState<Any?>
          val complete = third as MutableState<Any?>
          // Navigates back first, then sets both flags to true.
          navController.goBack()
          clearFlags.value = true
          complete.value = true
          Unit
        }

      21 ->
        {
          val viewModel = first as Sync
          val entry = second as androidx.lifecycle.k1_2
          val delta = third as kotlin.jvm.internal.v_2
          // Release runs before the counter update.
          viewModel.release()
          val syncState: AtomicInteger = entry.o as RefCounter
          val increment = delta.m
          // Retries compareAndSet until no other thread has changed the value in between. The
          // count drops by one only when bits 27 to 30 equal the increment. For example, with
          // those bits at 3 and an increment of 3, the value becomes the old value minus 1.
          // Otherwise the same value is written back.
          while (true) {
            val oldState = syncState.get()
            var newState = oldState
            if (oldState ushr 27 and 0xf == increment) {
              newState -= 1
            }
            if (syncState.compareAndSet(oldState, newState)) break
          }
          Unit
        }

      22 ->
        {
          val entriesViewModel = first as Source
          val limit = second as String?
          val nextDate = third as PaymentMethodMetadata
          // Returns whatever resolve returns for the string and the metadata.
          entriesViewModel.resolve(limit, nextDate)
        }

      23 ->
        {
          val paymentSheetState = first as Launcher
          val pollState = second as MultiFacade
          val updateSheetState = third as android.content.Context
          // Launches with a config built from the metadata and a fade-in and fade-out transition.
          paymentSheetState.launch(
            PaymentSheetConfig(pollState.metadata as PaymentMethodMetadata),
            Options(
              android.app.ActivityOptions.makeCustomAnimation(
                updateSheetState,
                R.anim.stripe_transition_fade_in,
                R.anim.stripe_transition_fade_out,
              )
            ),
          )
          Unit
        }

      24 ->
        {
          val viewModel = first as ScreenViewModel
          val id = second as PaymentMethodMetadata
          val source = third as Source
          // Pushes a new screen event whose view model the factory builds from the current view
          // model, the metadata and the source.
          viewModel.navigator.push(ScreenViewModelEvent(ScreenViewModelFactory.create(viewModel, id, source)))
          Unit
        }

      25 ->
        {
          val th = third as Action
          val screenState = first as State<*>
          val unverifiedState = second as MutableState<Any?>
          // Runs the action only when permission is granted. Otherwise it points the unverified
          // state at the notifications screen.
          if (FinanceScreens.isGranted(screenState)) {
            th.invoke()
          } else {
            unverifiedState.value = Screen.NOTIFICATIONS
          }
          Unit
        }

      26 ->
        {
          val onSearch = first as Function1<Any?, Unit>
          val handler = second as KeyboardActionHandler?
          val query = third as MutableState<Any?>
          // Hides the keyboard only when a handler is present.
          if (handler != null) {
            (handler as DefaultKeyboardActionHandler).hide()
          }
          // Trims surrounding whitespace before searching, so "  rent " searches "rent".
          onSearch((query.value as String).trim())
          Unit
        }

      27 ->
        {
          val data = first as Triple<*, *, *>?
          val result = second as MutableState<Any?>
          val paymentMethod = third as ContentLayoutHolder
          // The flag is reset even when there is no data to submit.
          result.value = false
          if (data != null) {
            paymentMethod.submit(data.first as String, data.second as List<Any?>, data.third as Double?)
          }
          Unit
        }

      else ->
        {
          // Handles every kind not matched above. It resets the navigator to an interactor wired
          // to the current selection and the mutator's editing state, with a method reference to
          // toggleEditing and the mutator's actions.
          val screenVM = first as ScreenViewModel
          val metadata = second as PaymentMethodMetadata
          val stateHolder = third as CustomerStateHolder
          val parent = screenVM.savedPaymentMethodMutator
          screenVM.navigator.reset(
            Launcher2(
              CollectingInteractorFactory(
                stateHolder.state,
                metadata,
                screenVM.selection,
                parent.editing,
                parent.canEdit,
                MethodReference(
                  0,
                  parent,
                  SavedPaymentMethodMutator::class.java,
                  "toggleEditing",
                  "toggleEditing()V",
                  0,
                  10,
                ),
                Callback(screenVM, 5),
                FlowAction(parent, 1),
                Callback(screenVM, 6),
                parent.actions,
                screenVM.config.mode,
              )
            )
          )
          Unit
        }
    }
  }
}

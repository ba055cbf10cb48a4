// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.sync2

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.glance.action.ActionParameters
import androidx.glance.action.mutableActionParametersOf
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.action.ToggleableStateKey
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

// Coroutine body shared by several suspend blocks; kind selects the one that runs.
class SuspendBlock(var receiver: Any?, val argument: Any?, completion: Continuation<Any?>?, val kind: Int) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume label of this block: 0 means the body has not started, and 1 or 2 mark the suspending
     * call it is waiting on. Each branch stores the label just before its suspending call, so a
     * later resume skips the setup. Any label a branch does not expect makes it throw
     * IllegalStateException.
     */
    var state = 0

    /**
     * Leaves receiver null. For kinds 9, 12 and 15, create uses this constructor and then stores
     * the value passed to create as receiver, which is the CoroutineScope the block runs in.
     */
    constructor(argument: Any?, completion: Continuation<Any?>?, kind: Int) : this(null, argument, completion, kind)

    /**
     * Kind 28 block: receiver is the screen whose mutex and inProgress flag handleUserInput uses,
     * and target is the work to run under that mutex.
     */
    constructor(screen: compose.Screen, target: Target, completion: Continuation<Any?>?) : this(screen, target, completion, 28)

    // Starts a suspending call with this block as its continuation; returns its value or COROUTINE_SUSPENDED.
    private fun callSuspend(call: suspend () -> Any?): Any? = call.startCoroutineUninterceptedOrReturn(this)

    /**
     * Kind 24 body. It animates the layout only when its offset is off the anchor for the current
     * index. Example: index 0 and rounded offset equal to the rounded firstAnchor means nothing to
     * do, so it returns Unit. Index 0 and any other offset means it mutates with PreventUserInput
     * priority towards targetFor(firstAnchor). Index 1 works the same way with secondAnchor.
     */
    private fun settleAnimation(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
            // Only label 1 can follow the start, because the mutate call is this block's only
            // suspension point.
            if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            // On resume a failed mutate is rethrown here, so the caller sees the animation's
            // exception.
            result.getOrThrow()
            return Unit
        }
        result.getOrThrow()
        val layout = receiver as app.ui.compose.Layout
        val spec = argument as Dispatcher
        // The label is set before the call, so that if mutate suspends, the resume enters the
        // state 1 branch above instead of starting a second animation.
        state = 1
        val position = layout.position
        var outcome: Any?
        if ((position.currentIndex() != 0 || app.ui.compose.Layout.roundAnchor((layout.animation.currentValue.value as Number).toFloat()) != app.ui.compose.Layout.roundAnchor(layout.firstAnchor))
            && (position.currentIndex() != 1 || app.ui.compose.Layout.roundAnchor((layout.animation.currentValue.value as Number).toFloat()) != app.ui.compose.Layout.roundAnchor(layout.secondAnchor))) {
            // The target always follows the current index, even when the offset sits on the other
            // anchor, so this settles back to the index that is already selected.
            val target = if (position.currentIndex() == 0) layout.targetFor(layout.firstAnchor) else layout.targetFor(layout.secondAnchor)
            outcome = callSuspend { layout.mutex.mutate(MutatePriority.PreventUserInput, compose.SettleBlock(layout, target, spec, null, 0)) }
            // A finished mutate result is collapsed to Unit, so the block's return value never
            // carries the mutate's own result.
            if (outcome != suspended) outcome = Unit
        } else {
            outcome = Unit
        }
        if (outcome == suspended) return suspended
        return Unit
    }

    /**
     * Kind 26 body: animates the measure towards the given interaction, which may be null, and has
     * one suspension point.
     */
    private fun applyEvent(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            result.getOrThrow()
        } else {
            result.getOrThrow()
            // Receiver and argument are read only on the first pass, because on resume only the
            // call's outcome matters.
            val measure = receiver as compose.Measure
            val interaction = argument as Interaction?
            state = 1
            if (callSuspend { measure.animateTo(interaction) } == suspended) return suspended
        }
        return Unit
    }

    /**
     * Kind 27 body: it starts collecting the source's interactions into an InteractionCollector
     * built from the argument. Collecting a flow like this normally keeps running until the
     * coroutine is cancelled.
     */
    private fun launchRequest(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            result.getOrThrow()
            return Unit
        }
        result.getOrThrow()
        val interactions = (receiver as MutableInteractionSource).interactions
        val collector = InteractionCollector(argument as InteractionTarget, 3)
        // The label must be 1 before collection starts, so that a resume after collection ends
        // takes the branch above.
        state = 1
        callSuspend { interactions.collect(collector) }
        return suspended
    }

    /**
     * Kind 28: raises inProgress and runs target under the screen's mutex with UserInput priority.
     * The flag is lowered when the call finishes, whether normally or by failure or cancellation.
     */
    private fun handleUserInput(result: Result<Any?>): Any? {
        val screen = receiver as compose.Screen
        val inProgress = screen.inProgress
        val suspended = COROUTINE_SUSPENDED
        // Coming back here means the mutateWith call suspended earlier and is now done, one way or
        // the other.
        if (state != 0) {
            if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            try {
                // A failed or cancelled call lowers the flag before the exception propagates, so
                // the screen is not left showing work in progress.
                result.getOrThrow()
            } catch (e: Throwable) {
                inProgress.value = false
                throw e
            }
        } else {
            result.getOrThrow()
            // The flag goes up before the mutex call and comes down on completion or failure.
            inProgress.value = true
            val mutex = screen.mutatorMutex
            val owner = screen.mutateOwner
            val target = argument as Target
            state = 1
            try {
                // When the call suspends, the flag stays up and is lowered later by the state 1
                // path.
                if (callSuspend { mutex.mutateWith(owner, MutatePriority.UserInput, target) } == suspended) return suspended
            } catch (e: Throwable) {
                inProgress.value = false
                throw e
            }
        }
        // Reached when the call finishes at once or after a successful resume, so every path out
        // of the block ends with the flag lowered.
        inProgress.value = false
        return Unit
    }

    /**
     * Builds a fresh block for each start, with label 0, so the block used as a template is never
     * advanced itself. Kinds 9, 12 and 15 take value as their receiver. Kind 28 keeps the screen
     * and target. Every other kind copies receiver and argument unchanged and ignores value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            9, 12, 15 -> {
                val block = SuspendBlock(argument, continuation, kind)
                block.receiver = value
                block
            }
            28 -> SuspendBlock(receiver as compose.Screen, argument as Target, continuation)
            else -> SuspendBlock(receiver, argument, continuation, kind)
        }
    }

    /**
     * Entry point used when the block is called as a suspend function with two arguments: p1
     * becomes the receiver source for create, and p2 is the caller's continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val block = create(p1, p2 as Continuation<*>) as SuspendBlock
        // Kind 1 has no suspension point, so its result is dropped and Unit is returned.
        if (kind == 1) {
            block.invokeSuspend(Result.success(Unit))
            return Unit
        }
        return block.invokeSuspend(Result.success(Unit))
    }

    /**
     * Dispatches on kind. Every branch is its own small state machine that uses state and result
     * in the same way: check the label, rethrow a failed result, and either start the suspending
     * call or continue after it.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            // Kind 0: waits for the Job in receiver to finish, then runs the SyncTask in argument.
            // Label 1 marks the join and label 2 marks the execute.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result.getOrThrow()
                        return Unit
                    }
                    // Resuming after join falls through to start the task, so the task never
                    // starts before the job has completed.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val job = receiver as Job
                    state = 1
                    if (callSuspend { job.join() } == suspended) return suspended
                }
                val task = argument as SyncTask
                state = 2
                // The task's own return value is not passed on: a completed call yields Unit.
                if (callSuspend { task.execute() } != suspended) return Unit
                suspended
            }
            // Kind 1 reads a widget action broadcast from the intent. It has no suspension point,
            // and every failure other than cancellation is logged instead of thrown.
            1 -> {
                val intent = receiver as Intent
                // Label 1 is set once validation passes, so a second entry with label 1 returns
                // right away below.
                if (state != 0 && state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                try {
                    result.getOrThrow()
                    if (state == 1) return Unit
                    // Required extras are checked in order: the extras bundle, the parameters
                    // bundle, the callback class name and then the widget id. The first one
                    // missing throws IllegalArgumentException, which the catch below logs.
                    val extras: Bundle = intent.extras ?: throw IllegalArgumentException("The intent must have action parameters extras.")
                    val bundle = extras.getBundle("ActionCallbackBroadcastReceiver:parameters") ?: throw IllegalArgumentException("The intent must contain a parameters bundle using extra: ActionCallbackBroadcastReceiver:parameters")
                    val parameters = mutableActionParametersOf()
                    // Each key in the parameters bundle becomes an ActionParameters key of the
                    // same name with the stored value. An empty bundle gives empty parameters.
                    for (name in bundle.keySet()) {
                        parameters[ActionParameters.Key<Any>(name)] = bundle.get(name)
                    }
                    // The checked state is added only when the broadcast carries the CHECKED
                    // extra, so an absent extra is not treated as false.
                    if (extras.containsKey("android.widget.extra.CHECKED")) {
                        parameters[ToggleableStateKey] = extras.getBoolean("android.widget.extra.CHECKED")
                    }
                    val callbackClass = extras.getString("ActionCallbackBroadcastReceiver:callbackClass") ?: throw IllegalArgumentException("The intent must contain a work class name string using extra: ActionCallbackBroadcastReceiver:callbackClass")
                    if (!intent.hasExtra("ActionCallbackBroadcastReceiver:appWidgetId")) {
                        throw IllegalArgumentException("To update the widget, the intent must contain the AppWidgetId integer using extra: ActionCallbackBroadcastReceiver:appWidgetId")
                    }
                    extras.getInt("ActionCallbackBroadcastReceiver:appWidgetId")
                    state = 1
                    // Class.forName throws ClassNotFoundException for an unknown name, and the
                    // generic catch below logs that too.
                    val loadedClass = Class.forName(callbackClass)
                    if (!ActionCallback::class.java.isAssignableFrom(loadedClass)) {
                        throw IllegalStateException("Provided class must implement ActionCallback.")
                    }
                    val callback = loadedClass.getDeclaredConstructor().newInstance()
                    if (callback == null) {
                        throw NullPointerException("null cannot be cast to non-null type androidx.glance.appwidget.action.ActionCallback")
                    }
                    throw ClassCastException()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
                }
                Unit
            }
            // Kind 2: collects the view model's navigation events, handing each one to a kind 12
            // dispatcher built around the AddressNavigator.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val events = (receiver as AddressViewModel).navigationEvents
                    val action = SuspendLambdaDispatcher(argument as AddressNavigator, null, 12)
                    state = 1
                    if (callSuspend { flowCollect(events, action) } == suspended) return suspended
                }
                Unit
            }
            // Kind 3: fetches autocomplete predictions for the query in argument and publishes
            // them.
            3 -> {
                val viewModel = receiver as AddressViewModel
                val loading = viewModel.loading
                val suspended = COROUTINE_SUSPENDED
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    outcome = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Without a places client the block ends at once and leaves loading and
                    // predictions as they are.
                    val client = viewModel.placesClient ?: return Unit
                    val query = argument as String
                    // A null country fails the block with IllegalStateException before any request
                    // is made.
                    val country = viewModel.settings.country ?: throw IllegalStateException("Country cannot be empty")
                    state = 1
                    outcome = callSuspend { client.findPredictions(query, country, 4) }
                    if (outcome == suspended) return suspended
                }
                // The client returns a Result instead of throwing. On success the predictions are
                // replaced and loading is cleared. On failure only loading is cleared and the old
                // predictions stay.
                val found = outcome as Result<*>
                if (found.exceptionOrNull() == null) {
                    val response = found.getOrNull() as PredictionsResponse
                    loading.value = false
                    viewModel.predictions.value = response.predictions
                } else {
                    loading.value = false
                }
                Unit
            }
            // Kind 4: fetches the selected place, emits an AddressEvent and then always clears
            // loading and closes the client. Label 1 waits on fetchPlace. Labels 2 and 3 wait on
            // the emit after a success or a failure.
            4 -> {
                val viewModel = receiver as AddressViewModel
                val addressResults = viewModel.addressResults
                val client = viewModel.placesClient
                val loading = viewModel.loading
                val suspended = COROUTINE_SUSPENDED
                if (state != 0 && state != 1 && state != 2 && state != 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Tells the finally block whether the body is leaving only to suspend. In that
                // case cleanup must wait for the real end.
                var waiting = false
                try {
                    if (state == 0 || state == 1) {
                        val outcome: Any?
                        if (state == 1) {
                            outcome = result.getOrThrow()
                        } else {
                            result.getOrThrow()
                            // Loading is raised before the client check. If the client is null,
                            // the early return still runs the finally block, which lowers loading
                            // again and skips close.
                            loading.value = true
                            // The first application locale is used when one is set, otherwise the
                            // default locale.
                            val locale = AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault()
                            if (client == null) return Unit
                            val placeId = (argument as AutocompletePrediction).placeId
                            state = 1
                            outcome = callSuspend { client.fetchPlace(placeId, locale) }
                            if (outcome == suspended) {
                                waiting = true
                                return suspended
                            }
                        }
                        // A successful fetch maps the place fields into an Address. A failed fetch
                        // emits AddressEvent(null), so collectors always receive one event per
                        // request.
                        val found = outcome as Result<*>
                        val event: AddressEvent
                        if (found.exceptionOrNull() == null) {
                            val place = found.getOrNull() as PlaceDetails
                            event = AddressEvent(Address(place.line1, place.line2, place.city, place.region, place.postalCode, place.country))
                            // Labels 2 and 3 both resume into the else branch below. The two
                            // values only record which kind of event was being emitted.
                            state = 2
                        } else {
                            event = AddressEvent(null)
                            state = 3
                        }
                        if (callSuspend { addressResults.emit(event) } == suspended) {
                            waiting = true
                            return suspended
                        }
                    } else {
                        // Resuming after the emit only needs to rethrow a failure; the finally
                        // block then cleans up.
                        result.getOrThrow()
                    }
                    Unit
                } finally {
                    // Runs on completion and on failure, not while the block is suspended.
                    if (!waiting) {
                        // Cleanup runs once: when the block returns without suspending, after the
                        // final resume, or when it fails.
                        loading.value = false
                        client?.close()
                    }
                }
            }
            // Kind 5: publishes the current settings state, then navigates to the autocomplete
            // route for the country in argument.
            5 -> {
                val viewModel = receiver as Settings2
                val suspended = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val uiState = viewModel.uiState
                    val current = viewModel.currentState()
                    state = 1
                    if (callSuspend { uiState.emit(current) } == suspended) return suspended
                }
                val navigator = viewModel.navigator
                // Example: argument "US" gives the route "Autocomplete?country=US".
                val route = "Autocomplete?country=" + (argument as String)
                val navController = navigator.navController
                // With no nav controller attached, the state is still emitted but nothing is
                // navigated.
                if (navController != null) navController.navigate(route)
                Unit
            }
            // Kind 6: loads the key through Loader.loadCached with a Fetch for the same loader and
            // key, and returns whatever that call returns.
            6 -> {
                var returned: Any? = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    returned = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val loader = receiver as Loader
                    val key = argument as String
                    val fetch = Fetch(loader, key, null, 3)
                    state = 1
                    val loaded = callSuspend { Loader.loadCached(loader, key, fetch) }
                    // returned ends up equal to loaded in both cases: either the loaded value or
                    // COROUTINE_SUSPENDED, which tells the caller to wait. On resume the value
                    // arrives through result instead.
                    if (loaded != returned) returned = loaded
                }
                returned
            }
            // Kind 7: turns a scan Event into a result for the controller's results flow. Only
            // Open with a card, None and Failed emit a result.
            7 -> {
                val controller = receiver as Controller
                val suspended = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val event = argument as Event
                    var next: Any? = null
                    if (event is Event.Open) {
                        val card = event.card
                        // Open without a card does nothing. With a card, it is logged and passed
                        // to onCardScanned. The result is Confirmed when a selection exists and
                        // Canceled when there is none.
                        if (card != null) {
                            controller.scanLogger.log(card.details)
                            (controller.onCardScanned as Function1<Any?, Any?>).invoke(card)
                            next = if (controller.selection.value != null) {
                                CardResult.Confirmed(card)
                            } else {
                                CardResult.Canceled(card)
                            }
                        }
                    } else if (event == Event.None) {
                        next = NoneResult
                    } else if (event is Event.Failed) {
                        next = FailedResult(event.cause)
                    } else {
                        // Any event outside the four known cases throws
                        // NoWhenBranchMatchedException. Event.Other only stores false under
                        // IS_TAP_TO_ADD_ENABLED and emits nothing.
                        if (event != Event.Other) throw NoWhenBranchMatchedException()
                        controller.preferences.put(false, "IS_TAP_TO_ADD_ENABLED")
                    }
                    if (next != null) {
                        val results = controller.results
                        val toEmit = next
                        state = 1
                        if (callSuspend { results.emit(toEmit) } == suspended) return suspended
                    }
                }
                Unit
            }
            // Kind 8: one brand image entry. It runs Block for the entry's key and value on the
            // repo's dispatcher and returns that block's result.
            8 -> {
                val entry = argument as Map.Entry<*, *>
                var returned: Any? = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    returned = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val repo = receiver as Repo
                    val key = entry.key as Key
                    val value = entry.value as Value
                    state = 1
                    val loaded = callSuspend { withContext(repo.dispatcher, Block(repo, key, value, null)) }
                    if (loaded != returned) returned = loaded
                }
                returned
            }
            // Kind 9: starts one async child per entry of Repo.brandImages, each a kind 8 block
            // over the repo and that entry, then waits for all of them. With an empty map,
            // awaitAll gets no jobs.
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as CoroutineScope
                    val images = Repo.brandImages
                    val repo = argument as Repo
                    val jobs = ArrayList<Deferred<Any?>>(images.size)
                    for (entry in images.entries) {
                        // The template is built with a null completion. async starts it through
                        // create, which for kind 8 keeps the repo and entry and ignores the scope
                        // value.
                        jobs.add(scope.async(block = SuspendBlock(repo, entry, null, 8) as suspend CoroutineScope.() -> Any?))
                    }
                    val array = jobs.toTypedArray()
                    // The scope is not needed once the children exist, so the field is cleared
                    // before the block suspends.
                    receiver = null
                    state = 1
                    // awaitAll fails as soon as any child fails, and that failure is rethrown on
                    // resume.
                    if (callSuspend { awaitAll(*array) } == suspended) return suspended
                }
                Unit
            }
            // Kind 10: loads the bitmap for the value's url. The block yields CardBrandInfo with
            // the value's label, or null when the load failed or gave no bitmap.
            10 -> {
                val value = argument as Value
                val suspended = COROUTINE_SUSPENDED
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    outcome = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val loader = (receiver as Repo).loader
                    val url = value.url
                    state = 1
                    outcome = callSuspend { loader.loadBitmap(url) }
                    if (outcome == suspended) return suspended
                }
                val bitmap = (outcome as Result<*>).getOrNull() as Bitmap?
                if (bitmap != null) {
                    return CardBrandInfo(bitmap, value.label)
                }
                null
            }
            // Kind 11: collects the interaction source into a MultiCollector that shares a fresh
            // list with the MutableState in argument.
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val list = ArrayList<Any?>()
                    val interactions = (receiver as InteractionSource).interactions
                    val collector = MultiCollector(2, list, argument as MutableState<*>)
                    state = 1
                    if (callSuspend { interactions.collect(collector) } == suspended) return suspended
                }
                Unit
            }
            // Kind 12: collects the node's interaction source. The collector gets the node and the
            // CoroutineScope that create stored as receiver.
            12 -> {
                val node = argument as InteractionNode
                val suspended = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as CoroutineScope
                    val interactions = node.interactionSource.interactions
                    val collector = MultiCollector(3, node, scope)
                    state = 1
                    if (callSuspend { interactions.collect(collector) } == suspended) return suspended
                }
                Unit
            }
            // Kind 13: animates the holder's Animatable to 0f using the AnimationSpec in argument.
            13 -> {
                val suspended = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val animatable = (receiver as Holder).animatable as Animatable<Float, *>
                    val target = 0.0f
                    val spec = argument as AnimationSpec<Float>
                    state = 1
                    if (callSuspend { animatable.animateTo(target, spec) } == suspended) return suspended
                }
                Unit
            }
            // Kind 14: runs a Target built from the database and the string array in argument
            // inside a connection from the manager's driver. Its first argument is false.
            14 -> {
                val suspended = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val database = receiver as Database
                    val manager = database.connectionManager
                    val block = Target(database, argument as Array<String>, null, 28)
                    state = 1
                    if (callSuspend { (manager.driver as Helper).useConnection(false, block) } == suspended) return suspended
                }
                Unit
            }
            // Kind 15: runs the function in argument with this block as its continuation, and only
            // inside a transaction.
            15 -> {
                var returned: Any? = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    returned = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The check reads the context of the scope that create stored as receiver.
                    // Without a TransactionElement the block fails before the function runs.
                    if ((receiver as CoroutineScope).coroutineContext[TransactionElement.Key] == null) {
                        throw IllegalStateException("Expected a TransactionElement in the CoroutineContext but none was found.")
                    }
                    val block = argument as Function1<Any?, Any?>
                    state = 1
                    // The function may finish at once or return COROUTINE_SUSPENDED. Either value
                    // is passed back as it is, and a later resume delivers the real result through
                    // result.
                    val value = block.invoke(this)
                    if (value != returned) returned = value
                }
                returned
            }
            // Kind 16: syncs the manager's tables and then calls onFinished exactly once, whether
            // the sync succeeds or fails, but not while it is suspended.
            16 -> {
                val onFinished = argument as () -> Any?
                val suspended = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    try {
                        // A sync that failed after suspending still runs onFinished before the
                        // exception propagates.
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        onFinished.invoke()
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    try {
                        val manager = receiver as Manager
                        state = 1
                        if (callSuspend { manager.syncTables() } == suspended) return suspended
                    } catch (e: Throwable) {
                        onFinished.invoke()
                        throw e
                    }
                }
                onFinished.invoke()
                Unit
            }
            // Kind 17: times a tap-to-add collection. It starts the timer, reports the start, runs
            // the Snapshot work in the given context, and then reports and dispatches on the
            // result.
            17 -> {
                val viewModel = receiver as PaymentViewModel
                val sheet = viewModel.sheet as Sheet
                val suspended = COROUTINE_SUSPENDED
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    outcome = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    (sheet.durations as Scheduler).start(Kind.TapToAdd)
                    // The start event is sent before the suspending work, so every later Done or
                    // Unsupported event has a matching start.
                    Sheet.fireEvent(sheet, CollectionStarted(sheet.source, 1))
                    val context = argument as CoroutineContext
                    val block = Snapshot(viewModel, null, 19)
                    state = 1
                    outcome = callSuspend { withContext(context, block) }
                    if (outcome == suspended) return suspended
                }
                // Ok, Error and Unsupported each stop the timer, send an event with the elapsed
                // time and call their own callback. Idle instead shows the card collection section
                // and calls onIdle. Any other Brand throws NoWhenBranchMatchedException.
                val collected = outcome as Brand
                val logger = viewModel.logger as Logger
                if (collected is Ok) {
                    // ready records whether the scanner's current state is Ready at the moment the
                    // collection succeeded.
                    val ready = (viewModel.scanner as Provider).current() is Ready
                    val elapsed = (sheet.durations as Scheduler).stop(Kind.TapToAdd)
                    Sheet.fireEvent(sheet, Done(sheet.source, elapsed, ready))
                    (viewModel.onCollected as Function1<Any?, Any?>).invoke(null)
                } else if (collected is Error) {
                    // The error's message value is sent with the analytics event, while the raw
                    // error goes only to the log.
                    val message = collected.message.value
                    val elapsed = (sheet.durations as Scheduler).stop(Kind.TapToAdd)
                    Sheet.fireEvent(sheet, Done(sheet.source, message, elapsed))
                    logger.log("Tap to add collection failed with error: " + collected.error)
                    (viewModel.onFailed as Function1<Any?, Any?>).invoke(collected.payload)
                } else if (collected is Unsupported) {
                    val elapsed = (sheet.durations as Scheduler).stop(Kind.TapToAdd)
                    Sheet.fireEvent(sheet, CollectionUnsupported(sheet.source, elapsed))
                    logger.log("Tap to add collection is not supported on this device: " + collected.reason)
                    (viewModel.onUnsupported as Function1<Any?, Any?>).invoke(collected.payload)
                } else {
                    if (collected !is Idle) throw NoWhenBranchMatchedException()
                    sheet.showSection(Section.CardCollection)
                    (viewModel.onIdle as () -> Unit).invoke()
                }
                Unit
            }
            // Kind 18: starts the confirmation handler with a Message built from the option in
            // argument and the host's options and request code, which may be null.
            18 -> {
                val suspended = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val host = receiver as Host
                    val handler = host.confirmationHandler as ConfirmationHost
                    val message = Message(argument as ConfirmationOption, host.options as Options, host.requestCode as Int?)
                    state = 1
                    if (callSuspend { handler.start(message) } == suspended) return suspended
                }
                Unit
            }
            // Kind 19: emits Event.Failed carrying the cause from the Action in argument.
            19 -> {
                val suspended = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val events = (receiver as Navigator).events
                    val failed = Event.Failed((argument as Action).cause)
                    state = 1
                    if (callSuspend { events.emit(failed) } == suspended) return suspended
                }
                Unit
            }
            // Kind 20: wraps the Throwable in argument as a failed outcome and emits it as a
            // completed result.
            20 -> {
                val suspended = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val results = (receiver as ChatHost).results
                    val completed = CompletedResult(FailedOutcome(argument as Throwable))
                    state = 1
                    if (callSuspend { results.emit(completed) } == suspended) return suspended
                }
                Unit
            }
            // Kind 21: emits the string in argument as a custom tab result.
            21 -> {
                val suspended = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val results = (receiver as ChatHost).results
                    val tabResult = CustomTabResult(argument as String)
                    state = 1
                    if (callSuspend { results.emit(tabResult) } == suspended) return suspended
                }
                Unit
            }
            // Kind 22: sends an elements.experiment_exposure event whose parameters are the
            // sheet's common parameters for the current options combined with the exposure's own
            // parameters.
            22 -> {
                val exposure = argument as Args
                val sheet = receiver as Sheet
                val suspended = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Options are read from the provider when the event is built, so the event
                    // reflects the options current at that moment.
                    val options = sheet.optionsProvider.get() as Options
                    val sink = sheet.eventSink
                    val event = EventFactory.create(sheet.eventSettings, "elements.experiment_exposure", Sheet.commonParams(sheet, options) + exposure.params)
                    state = 1
                    if (callSuspend { (sink as Sink).send(event) } == suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Kind 23: collects the flow in receiver, handing each item to a kind 21 dispatcher
            // built around the Reporter.
            23 -> {
                val suspended = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val flow = receiver as Flow<*>
                    val action = SuspendLambdaDispatcher(argument as Reporter, null, 21)
                    state = 1
                    if (callSuspend { flowCollect(flow, action) } == suspended) return suspended
                }
                Unit
            }
            24 -> settleAnimation(result)
            // Kind 25: copies the four elevations from the bounds onto the measure and then snaps
            // to the target. The copy happens before the call, so the snap uses the new values.
            25 -> {
                val suspended = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val measure = receiver as compose.Measure
                    val bounds = argument as compose.Bounds
                    val defaultElevation = bounds.defaultElevation
                    val pressedElevation = bounds.pressedElevation
                    val hoveredElevation = bounds.hoveredElevation
                    val focusedElevation = bounds.focusedElevation
                    state = 1
                    measure.defaultElevation = defaultElevation
                    measure.pressedElevation = pressedElevation
                    measure.hoveredElevation = hoveredElevation
                    measure.focusedElevation = focusedElevation
                    if (callSuspend { measure.snapToTarget() } == suspended) return suspended
                }
                Unit
            }
            26 -> applyEvent(result)
            27 -> launchRequest(result)
            28 -> handleUserInput(result)
            else -> {
                // Fallback for every kind not listed above. It waits for the message's display
                // time and then dismisses it. A null config ends the block at once.
                val config = receiver as compose.Config?
                val suspended = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    if (config == null) return Unit
                    val visuals = config.visuals
                    val duration = visuals.duration
                    var withAction = 0
                    if (visuals.actionLabel != null) withAction = 1
                    val accessibility = argument as Accessible?
                    val ordinal = duration.ordinal
                    var timeout = Long.MAX_VALUE
                    // Base durations by ordinal: 0 is 4000 ms, 1 is 10000 ms and 2 never times
                    // out. Any other ordinal throws.
                    var delayMillis: Long = when (ordinal) {
                        0 -> 4000
                        1 -> 10000
                        2 -> Long.MAX_VALUE
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Without an accessibility object the base duration is used as it is.
                    if (accessibility != null) {
                        val manager: AccessibilityManager = (accessibility as PlatformAccessible).manager
                        var flags = 3
                        // Only finite durations are adjusted. A Long.MAX_VALUE duration stays
                        // unlimited.
                        if (delayMillis < 2147483647L) {
                            // flags goes from 3 to 7 when the message has an action label and is
                            // passed to the recommended timeout call.
                            if (withAction != 0) flags = 7
                            if (Build.VERSION.SDK_INT >= 29) {
                                val recommended = Access.recommendedTimeout(manager, delayMillis.toInt(), flags)
                                // If the platform returns Int.MAX_VALUE, timeout stays
                                // Long.MAX_VALUE, so the message never times out on its own.
                                if (recommended != Int.MAX_VALUE) timeout = recommended.toLong()
                            } else if (withAction != 0 && manager.isTouchExplorationEnabled) {
                            } else timeout = delayMillis
                        } else {
                            timeout = delayMillis
                        }
                        // Example below API 29: a 4000 ms message with an action and touch
                        // exploration on keeps timeout at Long.MAX_VALUE. The same message with
                        // touch exploration off waits 4000 ms.
                        delayMillis = timeout
                    }
                    state = 1
                    if (callSuspend { delay(delayMillis) } == suspended) {
                        return suspended
                    }
                }

                // config is non-null here, because a null config returned before the label was
                // set.
                val continuation = config!!.continuation
                // The continuation is resumed only while still active, so a message already
                // resolved elsewhere is not resumed a second time.
                if (continuation.isActive) {
                    continuation.resume(compose.Outcome.Dismissed)
                }
                Unit
            }
        }
    }
}

/*
 * Suspend helpers run from lock, payment and widget coroutines. They unlock with biometrics or a
 * password, collect Compose snapshot state into collectors, report and submit a 3DS2 challenge
 * result, and show a pending snackbar message. Most take MutableState objects shared with the UI
 * and write back to them, so the UI sees busy flags, lists and cleared messages as each step ends.
 * The biometric helper turns the callback-based prompt into a suspend call. The challenge helper
 * logs analytics events before submitting and mapping the result to an outcome code.
 */
package app.lock

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.challenge.ChallengeDeps
import app.parcel2.ChallengeCanceled
import app.parcel2.ChallengeError
import app.parcel2.ChallengeFailed
import app.parcel2.ChallengeProtocolError
import app.parcel2.ChallengeResult
import app.parcel2.ChallengeSucceeded
import app.parcel2.ChallengeTimedOut
import app.payment.ChallengeOutcome
import app.request.RequestContext
import com.stripe.android.networking.PaymentAnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Saves [email] through the view model, clears the current session, then calls [onDone].
 */
private suspend fun persistAndClear(
    viewModel: AppLockUnlockViewModel,
    email: String,
    onDone: () -> Unit,
) {
    // The email is saved before the session is cleared. onDone runs only after both suspend calls
    // return; if either throws, onDone is skipped.
    viewModel.preferences.save(email)
    viewModel.sessionHolder.clear()
    onDone()
}

/**
 * Logs in with the value held in [emailState], which must be set, and the given password.
 */
private suspend fun loginWithPassword(
    viewModel: AppLockUnlockViewModel,
    emailState: MutableState<String?>,
    password: String,
): Result<Unit> {
    // The !! throws NullPointerException when no email is held, before any login call is made.
    val email = emailState.value!!
    return viewModel.login(email, password)
}

/**
 * Shows the biometric prompt while [busy] is set and calls [onSuccess]
 * when the user is authenticated.
 */
private suspend fun authenticateWithBiometrics(
    activity: androidx.fragment.app.FragmentActivity,
    onSuccess: () -> Unit,
    busy: MutableState<Boolean>,
) {
    // busy stays true while the prompt is up and is set back to false once the prompt resumes the
    // continuation.
    busy.value = true
    val authenticated =
        suspendCancellableCoroutine<Boolean> { continuation ->
            val executor =
                if (android.os.Build.VERSION.SDK_INT >= 28) {
                    activity.mainExecutor
                } else {
                    app.actions2.HandlerExecutor(
                        android.os.Handler(activity.mainLooper),
                        3,
                    )
                }
            // The callback holds the continuation, so the prompt's result is what resumes this
            // suspend call with a Boolean.
            val callback =
                app.lock2.BiometricAuthCallback(
                    continuation,
                )
            val handler =
                androidx.biometric.BiometricPrompt(
                    activity,
                    executor,
                    callback,
                )
            val promptInfo =
                androidx.biometric.BiometricPrompt.PromptInfo
                    .Builder()
                    .apply {
                        setTitle("Ledgerly")
                        setSubtitle("Confirma tu huella para continuar")
                        setNegativeButtonText("Usar PIN")
                        setAllowedAuthenticators(
                            androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG,
                        )
                    }.build()
            // The cancellation handler is registered before authenticate, so cancelling the
            // coroutine while the prompt is shown hands the prompt object to that handler.
            continuation.invokeOnCancellation(
                app.image.CancelHandler(
                    7,
                    handler,
                ),
            )
            handler.authenticate(promptInfo)
        }
    busy.value = false
    // onSuccess runs only for a true result; a false result just ends the call with busy cleared.
    if (authenticated) {
        onSuccess()
    }
}

private suspend fun collectAddresses(
    receiver: app.address.AddressHolder,
    addressState: app.widget.AddressState,
    state: MutableState<*>,
) {
    // snapshotFlow re-reads the producer when the Compose state it read changes and emits only
    // differing values. It never completes, so this call suspends until its coroutine is
    // cancelled.
    snapshotFlow(
        app.snapshot.Producer(0, addressState),
    ).collect(
        app.address.AddressCollector(receiver, addressState, state, 6),
    )
}

/**
 * Reports the challenge result via [deps.reporter], submits it via [deps.submit],
 * and returns the resulting [ChallengeOutcome].
 */
private suspend fun handleChallengeResult(
    result: ChallengeResult,
    deps: ChallengeDeps,
): ChallengeOutcome {
    // Succeeded and Failed both log the completed event with their transaction id, while Canceled
    // and TimedOut log their own events. The two error kinds use createDefault, which takes no
    // transaction id.
    val logEvent =
        when (result) {
            is ChallengeSucceeded -> {
                deps.factory.create(
                    PaymentAnalyticsEvent.Auth3ds2ChallengeCompleted,
                    result.transactionId,
                )
            }
            is ChallengeFailed -> {
                deps.factory.create(
                    PaymentAnalyticsEvent.Auth3ds2ChallengeCompleted,
                    result.transactionId,
                )
            }
            is ChallengeCanceled -> {
                deps.factory.create(
                    PaymentAnalyticsEvent.Auth3ds2ChallengeCanceled,
                    result.transactionId,
                )
            }
            is ChallengeError, is ChallengeProtocolError -> {
                deps.factory.createDefault(PaymentAnalyticsEvent.Auth3ds2ChallengeErrored)
            }
            is ChallengeTimedOut -> {
                deps.factory.create(
                    PaymentAnalyticsEvent.Auth3ds2ChallengeTimedOut,
                    result.transactionId,
                )
            }
        }
    deps.reporter.log(logEvent)

    // This event is logged after the result event for every result. A missing details object or
    // code becomes an empty-string parameter.
    val presentedEvent =
        deps.factory.create(
            event = PaymentAnalyticsEvent.Auth3ds2ChallengePresented,
            param = result.details()?.code.orEmpty(),
        )
    deps.reporter.log(presentedEvent)

    val sdkTransactionId = result.info().sdkTransactionId
    val challengeCompletionIndicator = result.info().challengeCompletionIndicator
    // The same requestContext is passed to submit and supplies the outcome's reference.
    val requestContext = RequestContext(sdkTransactionId, 4, challengeCompletionIndicator)
    val submitOk = deps.submit(result, requestContext, 3)

    // If submission fails the outcome status is 2.
    val cres =
        when {
            !submitOk -> 2
            else -> {
                when (result) {
                    is ChallengeSucceeded -> 1
                    is ChallengeFailed -> 2
                    is ChallengeCanceled -> 3
                    is ChallengeError, is ChallengeProtocolError -> 2
                    is ChallengeTimedOut -> 4
                }
            }
        }

    return ChallengeOutcome(
        authenticationId = result.info().authenticationId,
        cres = cres,
        reference = requestContext.reference,
    )
}

private suspend fun refreshState(
    load: suspend () -> List<*>,
    state: MutableState<List<*>>,
) {
    // If load throws, the state keeps its old list; otherwise the loaded list replaces the value
    // whole.
    val list = load()
    val items = app.expense.dialog.ProductPicker.items
    state.value = list
}

/**
 * Reads the source value under the holder's mutex and hands it to a waiting continuation.
 */
private suspend fun completeCreate(owner: app.expense.dialog.CreateMsiExpenseContinuation) {
    // The cast throws ClassCastException if owner is not a PendingValueHolder.
    val holder = owner as app.widget.PendingValueHolder
    holder.observer?.observeReads(holder, app.widget.ObserverCallbacks.onChanged, holder.block)

    val mutex = holder.mutex
    // The lock covers both writing current and resuming the waiter, and finally releases it even
    // if resume throws.
    mutex.lock()
    try {
        holder.current = holder.source.value
        // The waiter is resumed with the source value and then cleared, so a later call does not
        // resume the same waiter again.
        holder.waiter?.resume(holder.source.value)
        holder.waiter = null
    } finally {
        mutex.unlock(null)
    }
}

private suspend fun collectTimer(
    scope: CoroutineScope,
    state: State<*>,
    timer: app.widget.Timer,
) {
    // Like collectAddresses, this suspends until its coroutine is cancelled, because snapshotFlow
    // never completes.
    snapshotFlow(app.material.StateProducer(state, 6))
        .collect(app.collect.MultiCollector(24, timer, scope))
}

/**
 * Fetches [email] through the session's repository using the session's request context.
 */
private suspend fun fetchWithSession(
    session: app.continuation.SessionContext,
    email: String,
    token: String,
): Result<*> {
    // The repository is cast to CacheHost; a repository of another type throws ClassCastException
    // here.
    return (
        session.repository
            as app.actions2.CacheHost
    ).fetch(email, session.requestContext())
}

/**
 * Shows the message held in [value] in [receiver], then clears the pending message of [state].
 */
private suspend fun checkoutWithValue(
    receiver: androidx.compose.material3.SnackbarHostState,
    state: app.subscription2.PaymentState,
    value: MutableState<String?>,
) {
    val gradient = app.subscription2.GoldGradient.brush
    // With no message the function returns at once, showing nothing and leaving pendingMessage as
    // it was.
    val message = value.value ?: return
    // showSnackbar suspends until the snackbar is dismissed or its action is performed, so
    // pendingMessage is cleared only after the snackbar leaves the screen.
    receiver.showSnackbar(message)
    state.pendingMessage.value = null
}

/*
 * Implements one two-argument suspending function whose body is picked by caseIndex: a versioned
 * write with an optional cache update, a focus request with an optional load, a paused suggestion
 * search, or a credit-card settings update. invoke starts the picked body on the caller's
 * continuation, and each case reads the shared constructor fields with its own meaning and casts.
 */
package app.checkout2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.ui.finance.PlannerViewModel
import com.dalvitra.finanzas.data.remote.dto.UpdateCreditCardDto
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Bodies of several two-argument suspend lambdas sharing one class; [caseIndex] selects the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class SessionUpdateCoroutine(
    val caseIndex: Int,
    val flag: Boolean = false,
    var state: Any? = null,
    val firstArg: Any? = null,
    val thirdArg: Any? = null,
    val secondArg: Any? = null,
    var pending: Any? = null,
) : (Any?, Continuation<Any?>) -> Any? {

    /**
     * Case 0: the repository goes to firstArg, the data to thirdArg, the version holder to
     * secondArg and updateCache to flag.
     */
    constructor(versionRef: Ref.IntRef, repo: CheckoutRepository, newData: Any?, updateCache: Boolean) :
        this(0, updateCache, null, repo, newData, versionRef, null)

    /**
     * Case 3: the view model is kept in state, cutoffDay in secondArg and paymentDay in thirdArg;
     * extra lands in firstArg, which case 3 never reads.
     */
    constructor(viewModel: PlannerViewModel, enabled: Boolean, cutoffDay: Int?, paymentDay: Int?, extra: Any?) :
        this(3, enabled, viewModel, extra, paymentDay, cutoffDay, null)

    constructor(flag: Boolean, secondArg: Any?, pending: Any?, thirdArg: Any?, firstArg: MutableState<*>, caseIndex: Int) :
        this(caseIndex, flag, null, firstArg, thirdArg, secondArg, pending)

    override fun invoke(param: Any?, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { runCase(param) }
        // Returns the body's value directly when it finishes without suspending; when it suspends,
        // the suspended marker is returned and continuation gets the result later.
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    /**
     * Any index other than 0, 1 or 2 runs the credit-card update, and param must have the type the
     * picked case casts to.
     */
    private suspend fun runCase(param: Any?): Any? = when (caseIndex) {
        0 -> writeAndCache(param as WriteScope)
        1 -> focusAndLoad(param as CoroutineScope)
        2 -> refreshSuggestions(param as CoroutineScope)
        else -> updateCreditCard(param as CoroutineScope)
    }

    private suspend fun writeAndCache(scope: WriteScope) {
        val repo = firstArg as CheckoutRepository
        val versionRef = secondArg as Ref.IntRef
        val newData = thirdArg
        // The version is bumped and stored before the write, so versionRef already holds the new
        // number even if write throws.
        versionRef.element = (repo.coordinator().version.value as AtomicInteger).incrementAndGet()
        scope.write(newData)
        if (flag) {
            // A null value is cached with hash 0.
            repo.cache.tryUpdate(CachedData(newData?.hashCode() ?: 0, versionRef.element, newData))
        }
    }

    private suspend fun focusAndLoad(scope: CoroutineScope) {
        // With flag false only thirdArg gets focus and nothing is loaded.
        if (!flag) {
            (thirdArg as FocusRequester).requestFocus()
            return
        }
        (secondArg as FocusRequester).requestFocus()
        val state = firstArg as MutableState<List<String>>
        val load = pending as suspend () -> Any?
        state.value = load() as List<String>
    }

    private suspend fun refreshSuggestions(scope: CoroutineScope) {
        val state = firstArg as MutableState<List<String?>>
        val query = thirdArg as MutableState<String>
        // If any of the three checks fails, the list is cleared and no search runs.
        when {
            !flag -> { state.value = emptyList(); return }
            !(pending as MutableState<Boolean>).value -> { state.value = emptyList(); return }
            query.value.isBlank() -> { state.value = emptyList(); return }
            else -> {
                // Short pause before searching for the current query
                delay(250L)
                val search = secondArg as suspend (String) -> Any?
                state.value = search(query.value) as List<String?>
            }
        }
    }

    private suspend fun updateCreditCard(scope: CoroutineScope) {
        val vm = state as PlannerViewModel
        val uiState = vm.uiState
        val cutoffDay = secondArg as Int?
        val paymentDay = thirdArg as Int?
        runCatching {
            vm.api.updateCreditCard(UpdateCreditCardDto(flag, cutoffDay, paymentDay))
        }.onSuccess {
            // On success the refresher runs before the state takes the new settings; on failure
            // only errorMessage changes.
            vm.refresher.refresh()
            uiState.update {
                it.copy(
                    creditCardEnabled = flag,
                    creditCardCutoffDay = cutoffDay,
                    creditCardPaymentDay = paymentDay,
                )
            }
        }.onFailure { e ->
            uiState.update { it.copy(errorMessage = e.message) }
        }
    }
}

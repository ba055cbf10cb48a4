/*
 * Implements one suspending function whose body is picked by caseIndex: reading repository data
 * with recovery, transforming and saving it, choosing an elements session for an init mode, or
 * resolving a customer id. invoke starts the picked body on the caller's continuation, and each
 * case reads the shared argument fields with its own meaning.
 */
package app.checkout2

import customer.CustomerSource
import customer.DefaultCustomer
import customer.NoCustomer
import customer.RemoteCustomer
import elements.CheckoutSessionMode
import elements.CustomerIdResolver
import elements.InitMode
import elements.SessionLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import options.LoadOptions
import setup.CheckoutConfig

/**
 * Bodies of several suspend lambdas sharing one class; [caseIndex] selects the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class SuspendWorkerCoroutine(
    val caseIndex: Int,
    var firstArg: Any? = null,
    val secondArg: Any? = null,
    val thirdArg: Any? = null,
    val fourthArg: Any? = null,
) : (Continuation<Any?>) -> Any? {

    /**
     * Case 0: firstArg stays null; the data holder goes to secondArg, the repository to thirdArg
     * and the version holder to fourthArg.
     */
    constructor(dataRef: Ref.ObjectRef<Any?>, repo: CheckoutRepository, versionRef: Ref.IntRef) :
        this(0, null, dataRef, repo, versionRef)

    constructor(repo: CheckoutRepository, context: CoroutineContext, transform: suspend (Any?) -> Any?) :
        this(1, null, context, repo, transform)

    override fun invoke(completion: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { runCase() }
        return body.startCoroutineUninterceptedOrReturn(completion)
    }

    private suspend fun runCase(): Any? = when (caseIndex) {
        0 -> runCase0()
        1 -> runCase1()
        2 -> runCase2()
        else -> runCase3()
    }

    suspend fun runCase0() {
        val dataRef = secondArg as Ref.ObjectRef<Any?>
        val repo = thirdArg as CheckoutRepository
        val versionRef = fourthArg as Ref.IntRef
        try {
            // If readData throws CorruptionException, dataRef.element keeps the value the caller
            // put there, and that value is written and its version kept.
            dataRef.element = repo.readData()
            versionRef.element = repo.coordinator().getVersion()
        } catch (e: CorruptionException) {
            // Unreadable data is rewritten with the replacement the caller holds in dataRef.
            versionRef.element = repo.writeData(dataRef.element, true)
        }
    }

    suspend fun runCase1(): Any? {
        val repo = thirdArg as CheckoutRepository
        val current = repo.readDataAndCache(true)
        val context = secondArg as CoroutineContext
        val transform = fourthArg as suspend (Any?) -> Any?
        val result = withContext(context) { transform(current.value) }
        val value = current.value
        // The hash recorded at read time is compared with the current one to catch a transform
        // that changed the value in place; recorded 17 against 23 now throws, and a null value
        // counts as hash 0.
        if ((value?.hashCode() ?: 0) != current.valueHash) {
            throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
        }
        // Writes only when the result differs by equals, so a transform that returns an equal
        // value skips the write.
        if (current.value != result) {
            repo.writeData(result, true)
        }
        return result
    }

    suspend fun runCase2(): Any? {
        val loader = secondArg as SessionLoader
        val mode = firstArg as InitMode
        // A checkout-session mode already carries its elements session, so no load runs; a missing
        // session throws.
        if (mode is CheckoutSessionMode) {
            return mode.response.elementsSession
                ?: throw IllegalStateException("CheckoutSession init response missing elements_session")
        }
        return loader.repository.load(mode, thirdArg as CheckoutConfig, fourthArg as LoadOptions)
    }

    suspend fun runCase3(): String? {
        val customerId = (firstArg as CheckoutConfig).customer?.id
        // The config's customer id wins in every branch. Otherwise DefaultCustomer falls back to
        // thirdArg, RemoteCustomer asks the resolver with its key and secret, and no source yields
        // the config id, which may be null.
        return when (val source = secondArg as CustomerSource?) {
            is DefaultCustomer -> customerId ?: thirdArg as String?
            is RemoteCustomer -> customerId
                ?: (fourthArg as CustomerIdResolver).resolve(source.key, source.secret)
            is NoCustomer, null -> customerId
        }
    }
}

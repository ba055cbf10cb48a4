/*
 * Connects to Google Play Billing, loads the details of a single subscription product and launches
 * the purchase flow for its first offer. Purchases that come back are sent to the backend through
 * SubscriptionRepository, and the outcome is reported as a PaymentEvent on a replaying shared
 * flow. The client is built in init with this manager as the purchase receiver. connect must run
 * before attach, and attach can only launch once _state holds product details with an offer;
 * otherwise it emits an error event. Each purchase from handlePurchases or PurchaseUpdateListener
 * is verified in its own coroutine on the IO scope.
 */
package app.connection

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.t_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.android.billingclient.api.BillingClientStateListener
import app.payment4.v_2
import app.subscription.SubscriptionRepository

/**
 * Gestiona pagos reales con Google Play Billing Library.
 */
class BillingManager(
    context: Context,
    private val subscriptionRepository: SubscriptionRepository
) : ServiceConnector {

    /**
     * Verifications run here on IO. The SupervisorJob keeps one failed verification from
     * cancelling the scope or the other verifications still running.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // ── State / Event flows ───────────────────────────────────────────────────

    private val _state = MutableStateFlow<q8.k?>(null)
    /**
     * attach reads this value and will not launch a purchase while it is null or has no offer in
     * h.
     */
    val status: StateFlow<q8.k?> = _state.asStateFlow()

    /**
     * replay = 1 hands the latest event to a collector that subscribes late. With the 5 extra
     * slots, tryEmit can queue up to 6 events for slow collectors; after that it returns false and
     * the event is lost.
     */
    private val _events = MutableSharedFlow<PaymentEvent>(replay = 1, extraBufferCapacity = 5)
    override fun getEventFlow(): SharedFlow<PaymentEvent> = _events.asSharedFlow()

    private val billingClient: q8.b_2

    init {
        // Cliente de facturación con este gestor como receptor de compras
        val builder = q8.a_2(context)
        builder.c = this
        builder.b = q8.f_2(0)
        // Both checks run before the client is built, so it is never created without a purchase
        // receiver or pending-purchase parameters.
        if (builder.c == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        if (builder.b == null) {
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
        }
        val listener = builder.c
        billingClient = if (listener != null) {
            val pendingParams = builder.b
            // builder.a() chooses between v_2 and q8.b_2, and both receive the same pending
            // parameters, context, listener and builder.
            if (builder.a()) v_2(pendingParams, context, listener, builder) else q8.b_2(pendingParams, context, listener, builder)
        } else {
            val pendingParams = builder.b
            if (builder.a()) v_2(pendingParams, context, builder) else q8.b_2(pendingParams, context, builder)
        }
    }

    // ── Connect + query products ──────────────────────────────────────────────

    override fun connect() {
        // A client that is already connected queries at once. Otherwise the query waits for setup,
        // and only a setup result code of 0 triggers it.
        if (billingClient.o()) {
            queryProductDetails()
        } else {
            billingClient.d(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: q8.e_2) {
                    if (result.a == 0) queryProductDetails()
                }

                // A disconnection is ignored, so reconnecting takes another connect() call.
                override fun onBillingServiceDisconnected() {}
            })
        }
    }

    fun queryProductDetails() {
        val builder = jl.a0_2(12, false)
        // Exactly one product is queried and every product is marked "subs", so the size and
        // same-type checks below always pass for this list.
        val products = listOf(q8.l())
        require(products.isNotEmpty()) { "Product list cannot be empty." }
        val productTypes = HashSet<String>()
        products.forEach { _ -> productTypes.add("subs") }
        require(productTypes.size <= 1) { "All products should be of the same product type." }
        builder.n = t_2.j(products)
        requireNotNull(builder.n) { "Product list must be set to a non empty list." }
        // The answer to the query goes to a new PurchaseUpdateListener bound to this manager.
        billingClient.c(j.k0_2(builder), PurchaseUpdateListener(this))
    }

    // ── Launch billing flow ───────────────────────────────────────────────────

    override fun attach(activity: Activity) {
        val currentState = _state.value
        if (currentState == null) {
            _events.tryEmit(ErrorEvent("No se pudo conectar con Google Play. Intenta de nuevo."))
            return
        }
        // Only the first entry of h is used. An empty or missing list, or a null token, stops the
        // launch with an error event.
        val offerToken = currentState.h?.firstOrNull()?.a
        if (offerToken == null) {
            _events.tryEmit(ErrorEvent("No hay oferta disponible. Intenta de nuevo."))
            return
        }

        val productParams = l8.g_2(17, false).apply {
            n = currentState
            currentState.a()?.let { offerDetails ->
                offerDetails.a?.let { token -> o = token }
            }
            require(!TextUtils.isEmpty(offerToken)) { "offerToken can not be empty" }
            // Whatever the block above assigned, o ends up holding the offer token checked here.
            o = offerToken
        }

        val productDetailsParamsList = listOf(q8.c_2(productParams))
        val paramsList = ArrayList<q8.c_2?>(productDetailsParamsList)
        val empty = paramsList.isEmpty()
        require(!empty) { "Details of the products must be provided." }
        for (params in paramsList) {
            requireNotNull(params) { "ProductDetailsParams cannot be null." }
        }
        val flowParams = dd.q_2(4)
        // n is true only when the first product's JSON has a non-empty packageName.
        flowParams.n = !empty && !paramsList[0]!!.a.b.optString("packageName").isEmpty()
        // No old purchase token, id or external transaction id is passed, so hasOldPurchase is
        // false and the require below passes.
        val hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)
        val noExternalTransaction = TextUtils.isEmpty(null)
        require(!(hasOldPurchase && !noExternalTransaction)) {
            "Please provide Old SKU purchase information(token/id) or original external transaction id, not both."
        }
        flowParams.o = q8.d_2()
        flowParams.q = ArrayList()
        flowParams.p = t_2.j(paramsList)
        billingClient.b(activity, flowParams)
    }

    // ── Purchase callback ─────────────────────────────────────────────────────

    fun handlePurchases(result: q8.e_2, purchases: List<Purchase>?) {
        // Code 0 sends each purchase whose purchaseState is not 4 (a missing field reads as 1) to
        // verification in its own coroutine, and a null list sends nothing. Code 1 becomes a
        // cancellation event; any other code becomes an error event with result.c as its message.
        when (result.a) {
            0 -> {
                purchases?.forEach { purchase ->
                    if (purchase.c.optInt("purchaseState", 1) != 4) {
                        scope.launch { handlePurchase(this@BillingManager, purchase) }
                    }
                }
            }
            1 -> {
                _events.tryEmit(PurchaseCancelled)
            }
            else -> {
                _events.tryEmit(ErrorEvent(result.c))
            }
        }
    }

    /**
     * Sends a Play purchase to the backend, which checks it with Google and answers the
     * subscription status; that answer is cached. The purchase is reported completed only when the
     * answer is premium.
     */
    suspend fun verifyPurchase(purchase: Purchase) {
        val json = purchase.c
        // The id is the first entry of productIds, or productId when that array is missing; an
        // empty array gives an empty string and does not fall back. The token prefers "token" over
        // "purchaseToken" in the same way.
        val productId = json.optJSONArray("productIds")?.optString(0) ?: json.optString("productId")
        val token = json.optString("token", json.optString("purchaseToken"))
        val verified = subscriptionRepository.verifyGooglePurchase(productId, token)
        _events.tryEmit(
            when {
                verified.isFailure -> ErrorEvent("No se pudo verificar la compra. Intenta de nuevo.")
                // first() reads the premium status as it stands after verification, and null
                // counts the same as false.
                subscriptionRepository.premiumFlow.first() == true -> PurchaseCompleted
                else -> ErrorEvent("El pago no se completó.")
            }
        )
    }
}

/**
 * handlePurchases and PurchaseUpdateListener both launch this shared entry point to verify a
 * purchase.
 */
suspend fun handlePurchase(manager: BillingManager, purchase: Purchase) = manager.verifyPurchase(purchase)

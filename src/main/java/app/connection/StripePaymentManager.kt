/*
 * Runs checkout through Stripe's PaymentSheet. attach presents a sheet that must be set from
 * outside, and launchSheet configures Stripe on first use, fetches a setup intent with customer
 * credentials from the backend and presents the sheet with a themed appearance. The result comes
 * back through onPaymentSheetResult. That method confirms with the backend using the client secret
 * that launchSheet stored, then emits a PaymentEvent. The clientSecret field links each launch to
 * its result and is cleared whenever a result arrives. connect does nothing, because all setup
 * happens lazily when the sheet is launched.
 */
package app.connection

import android.app.Activity
import android.content.Context
import be.a0_2
import be.b0_2
import app.collect.c3
import app.collect.d3_2
import app.collect.f3_2
import app.collect.i2_2
import app.collect.i3_2
import app.collect.j1_2
import app.collect.j2_2
import app.collect.k1_2
import app.collect.x1_2
import app.collect.y2_2
import com.dalvitra.finanzas.data.remote.dto.StripeConfigDto
import app.library.c_2
import g2.z_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.subscription.SubscriptionRepository
import app.theme3.t_2
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import expenses.ui.ThemeColors
import kotlinx.coroutines.CancellationException

/**
 * Gestiona pagos con Stripe.
 */
class StripePaymentManager(
    private val appContext: Context,
    private val repository: SubscriptionRepository
) : ServiceConnector {

    /**
     * Must be assigned before attach is called; while it is null, attach only emits an error
     * event.
     */
    var paymentSheet: c_2? = null
    /**
     * Set only after every step of initStripe succeeds, so a failed fetch leaves it false and the
     * next launch tries again.
     */
    private var configured        = false
    /**
     * launchSheet writes this before it presents the sheet, and onPaymentSheetResult reads and
     * clears it; a result that arrives without a launch finds null.
     */
    private var clientSecret: String? = null

    /**
     * The Main dispatcher means the sheet is presented from the main thread. The SupervisorJob
     * keeps a failed confirmation from cancelling later launches.
     */
    private val scope    = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * replay = 1 passes the last event to a late collector. tryEmit can queue 6 events before it
     * starts dropping them.
     */
    private val _events = MutableSharedFlow<PaymentEvent>(replay=1, extraBufferCapacity=5)
    override fun getEventFlow(): SharedFlow<PaymentEvent> = _events.asSharedFlow()

    // Apariencia de la hoja de pago a partir de los dos esquemas de color
    val paymentConfig: k1_2 = run {
        val shapes = f3_2.n
        val typography = c3.p
        val buttonStyle = i3_2.p
        val layoutStyle = y2_2()
        val firstInsets = j2_2.q
        val secondInsets = j2_2.r
        val sectionStyle = i2_2.n
        val fieldStyle = j1_2.q

        // The primary colour of both sets is the accent ThemeColors.primaryColor; surface and
        // on-surface come from ThemeColors, and the remaining colours mostly come from the scheme.
        val firstScheme = t_2.a
        z_2.E(firstScheme.i.f())
        val firstMaterial = firstScheme.i
        z_2.E(firstMaterial.j())
        val firstComponent = z_2.E(firstScheme.a)
        val firstBorder = z_2.E(firstScheme.b)
        val firstDivider = z_2.E(firstScheme.c)
        val firstOnComponent = z_2.E(firstScheme.d)
        val firstSubtitle = z_2.E(firstScheme.e)
        val firstPlaceholder = z_2.E(firstScheme.g)
        z_2.E(firstMaterial.e())
        val firstIcon = z_2.E(firstScheme.h)
        val firstError = z_2.E(firstMaterial.c())
        val accent = ThemeColors.primaryColor
        val firstPrimary = z_2.E(accent)
        val firstSurface = z_2.E(ThemeColors.whiteColor)
        val firstOnSurface = z_2.E(ThemeColors.linkColor)
        // Arguments follow x1_2's order: primary, surface, component, border, divider,
        // on-component, on-surface, subtitle, placeholder, icon, error.
        val firstColors = x1_2(
            firstPrimary, firstSurface, firstComponent, firstBorder, firstDivider, firstOnComponent,
            firstOnSurface, firstSubtitle, firstPlaceholder, firstIcon, firstError
        )

        val secondScheme = t_2.b
        z_2.E(secondScheme.i.f())
        val secondMaterial = secondScheme.i
        z_2.E(secondMaterial.j())
        z_2.E(secondScheme.a)
        val secondBorder = z_2.E(secondScheme.b)
        val secondDivider = z_2.E(secondScheme.c)
        val secondOnComponent = z_2.E(secondScheme.d)
        val secondSubtitle = z_2.E(secondScheme.e)
        val secondPlaceholder = z_2.E(secondScheme.g)
        z_2.E(secondMaterial.e())
        val secondIcon = z_2.E(secondScheme.h)
        val secondError = z_2.E(secondMaterial.c())
        val secondPrimary = z_2.E(accent)
        val secondSurface = z_2.E(ThemeColors.shadowColor)
        val secondOnSurface = z_2.E(ThemeColors.overlayColor)
        // The second scheme's component colour comes from the app palette rather than from the scheme,
        // whose value was only evaluated above.
        val secondComponent = z_2.E(ThemeColors.darkColor)
        val secondColors = x1_2(
            secondPrimary, secondSurface, secondComponent, secondBorder, secondDivider, secondOnComponent,
            secondOnSurface, secondSubtitle, secondPlaceholder, secondIcon, secondError
        )

        // The first colour set comes before the second, and the insets are split around d3_2.n.
        k1_2(
            firstColors, secondColors, shapes, typography, buttonStyle, layoutStyle,
            fieldStyle, firstInsets, d3_2.n, secondInsets, sectionStyle, 0.0f
        )
    }

    override fun connect() {}

    // ── Inicializa Stripe con la publishable key ─────────────────────────────

    suspend fun initStripe() {
        // Repeated launches skip setup once configuration has succeeded.
        if (configured) return
        // getOrThrow turns a backend failure into an exception, which launchSheet reports as an
        // error event.
        val config: StripeConfigDto = repository.fetchStripeConfig().getOrThrow()
        val publishableKey = config.publishableKey
        // Installs the key as the process-wide configuration in b0_2.o, with no account id.
        b0_2.o = b0_2(publishableKey, null)
        // The same key is also stored in a0_2's preferences, with the account id cleared.
        a0_2(appContext).a.edit()
            .putString("key_publishable_key", publishableKey)
            .putString("key_account_id", null)
            .apply()
        y9.d_2.b(appContext, Dispatchers.IO).g()
        configured = true
    }

    // ── Launch PaymentSheet ───────────────────────────────────────────────────

    override fun attach(activity: Activity) {
        // The sheet is read once, so the coroutine presents the same instance that was checked for
        // null.
        val sheet = paymentSheet
        if (sheet == null) {
            _events.tryEmit(ErrorEvent("No se pudo iniciar el pago. Reinicia la app e intenta de nuevo."))
            return
        }
        // Launching returns immediately; any failure arrives later as an event.
        scope.launch { launchSheet(this@StripePaymentManager, sheet) }
    }

    /**
     * Configures Stripe, asks the backend for a setup intent and presents the sheet for it; the
     * sheet answers through onPaymentSheetResult. A failure before the sheet opens is reported as
     * an error event.
     */
    private suspend fun launchSheet(manager: StripePaymentManager, sheet: c_2) {
        try {
            manager.initStripe()
            val intent = manager.repository.fetchStripeCheckoutIntent().getOrThrow()
            // Stored before presenting so that onPaymentSheetResult can confirm this intent.
            manager.clientSecret = intent.setupIntentClientSecret
            sheet.presentWithSetupIntent(
                intent.setupIntentClientSecret,
                PaymentSheet.Configuration(
                    merchantDisplayName = "Saldia",
                    customer = PaymentSheet.CustomerConfiguration(intent.customerId, intent.ephemeralKeySecret),
                    appearance = manager.paymentConfig
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            manager._events.tryEmit(ErrorEvent("No se pudo iniciar el pago. Intenta de nuevo."))
        }
    }

    /**
     * A completed sheet is confirmed with the backend by the setup intent's id (the client secret
     * up to "_secret_"); the backend's answer becomes the cached status, and the purchase is
     * reported completed only when that answer is premium.
     */
    fun onPaymentSheetResult(result: PaymentSheetResult) {
        val secret = clientSecret
        // Clearing the secret first means each one is used for at most one result; a second
        // Completed result finds null and emits an error.
        clientSecret = null
        when (result) {
            is PaymentSheetResult.Completed -> {
                if (secret == null) {
                    _events.tryEmit(ErrorEvent("No se pudo confirmar el pago. Intenta de nuevo."))
                    return
                }
                scope.launch {
                    // For example, "abc_secret_xyz" gives "abc"; a secret without "_secret_" is
                    // sent whole.
                    val confirmed = repository.confirmStripeSession(secret.substringBefore("_secret_"))
                    _events.tryEmit(
                        when {
                            confirmed.isFailure -> ErrorEvent("No se pudo confirmar el pago. Intenta de nuevo.")
                            repository.premiumFlow.first() == true -> PurchaseCompleted
                            else -> ErrorEvent("El pago no se completó.")
                        }
                    )
                }
            }
            is PaymentSheetResult.Canceled -> _events.tryEmit(PurchaseCancelled)
            is PaymentSheetResult.Failed ->
                _events.tryEmit(ErrorEvent(result.error.message ?: "No se pudo completar el pago."))
        }
    }
}

/*
 * Builds one of several payment, checkout and analytics objects on demand, with the object chosen
 * by an integer kind and its inputs drawn from four stored dependency slots. A constructor fixes
 * kind and fills the slots once; after that, each get() call resolves the slots that branch needs
 * and constructs a new object. The general constructor takes kind as an argument, while the three
 * typed constructors set kind to 4, 6 or 0 themselves. Every branch casts its slots to the types
 * it expects, so a slot that holds the wrong type fails only when get() runs, not at construction.
 */
package app.injection

import android.content.Context
import app.scan.ScanConfig
import claims.ClaimsHolder
import app.fido.parcel.ClientHolder
import app.collector.Collector
import app.collect.CollectorHolder
import app.collect.CustomerStateHolder
import app.image.ImageLoader
import app.config.PresetsConfig
import app.logging.AnalyticsLogger
import app.payment3.MultiModeHolder
import app.auth2.CardAddedInteractorFactoryProvider
import app.auth2.TapToAddMode
import app.form.ui.CardAddedInteractorFactory
import app.form.ui.CollectingInteractorFactory
import app.form.ui.CollectingInteractorFactoryProvider
import app.form.ui.ConfirmationInteractorFactoryProvider
import app.form.ui.PaymentMethodHolder
import app.form.ui.FormHolder
import app.dispatch2.DispatchAdapter
import app.checkout.state.EmptyCheckoutResult
import app.checkout.state.PaymentGateway
import app.di.MultiFacade
import app.payment.ui.PaymentSheetRepository
import app.options.PaymentOptionsViewModelFactory
import app.presets.PaymentMethodMetadata
import app.util.LinkInlineSignupAvailability
import app.filter.PaymentFilter
import app.inject.Provider
import app.inject.ProviderRef
import app.inject.Value
import app.inject.MapProvider
import app.confirm.ConfirmationInteractorFactory
import app.state.ConfirmationState
import app.screen.ScreenHolder
import app.launch.InterceptingLauncherFactory
import app.manage.ManageInteractorFactoryProvider
import app.manage.UpdateScreenInteractorFactory
import app.load.Loader
import app.analytics.AnalyticsRequestFactory
import app.fraud.FraudDetectionReporter
import app.methods.CachedPaymentMethodRepository
import app.methods.PaymentMethodRepository
import com.stripe.android.paymentsheet.analytics.EventReporter
import app.card.CreditCardUiState
import app.dispatchers.AppDispatchers
import app.coroutines.CoroutineContext
import app.clock.ClockProvider
import app.nfc.IsoDepTagReader
import app.action.Action

// One provider class for several bindings; kind selects which object get() builds from the four stored providers.
class ProviderFactory : Provider {
    /**
     * Kinds 0 through 8 each have their own branch in get(), and any other value falls through to
     * the PaymentFilter branch.
     */
    @JvmField
    val kind: Int

    @JvmField
    val firstProvider: ProviderRef

    @JvmField
    val secondProvider: ProviderRef

    /**
     * Typed Any because the typed constructors store a module or holder object here rather than a
     * ProviderRef, and get() casts it differently for each kind.
     */
    @JvmField
    val thirdProvider: Any

    @JvmField
    val fourthProvider: ProviderRef

    /**
     * Stores kind without checking it, so for example a kind of 12 or -1 builds a PaymentFilter.
     */
    constructor(
        firstProvider: ProviderRef,
        secondProvider: ProviderRef,
        thirdProvider: ProviderRef,
        fourthProvider: ProviderRef,
        kind: Int
    ) {
        this.kind = kind
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
    }

    /**
     * Fixes kind 4; the module lands in thirdProvider, which branch 4 does not read.
     */
    constructor(
        module: EmptyCheckoutResult,
        firstProvider: ProviderRef,
        secondProvider: Value,
        fourthProvider: ProviderRef
    ) {
        kind = 4
        this.thirdProvider = module
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.fourthProvider = fourthProvider
    }

    /**
     * Fixes kind 6; the parameter order differs from the field order, and branch 6 reads
     * thirdProvider and fourthProvider before the other two.
     */
    constructor(
        thirdProvider: ClaimsHolder,
        fourthProvider: FormHolder,
        firstProvider: ProviderRef,
        secondProvider: ProviderRef
    ) {
        kind = 6
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
    }

    /**
     * Fixes kind 0, where thirdProvider must be a CollectorHolder and fourthProvider a Provider,
     * matching the casts in branch 0.
     */
    constructor(
        firstProvider: ProviderRef,
        thirdProvider: CollectorHolder,
        fourthProvider: Provider,
        secondProvider: Provider
    ) {
        kind = 0
        this.firstProvider = firstProvider
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
        this.secondProvider = secondProvider
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any? {
        // Nothing is cached, so every call asks the upstream providers again and returns a new
        // instance.
        return when (kind) {
            0 -> {
                val imageLoader = firstProvider.get() as ImageLoader
                val collector = (thirdProvider as CollectorHolder).get() as Collector
                val coroutineContext = (fourthProvider as Provider).get() as CoroutineContext
                val clockProvider = secondProvider.get() as ClockProvider
                // Taken from a fixed constant rather than a slot, so every kind 0 result shares
                // the same dispatchers value.
                val dispatchers = AppDispatchers.DEFAULT
                InteractorFactory(
                    imageLoader,
                    dispatchers,
                    collector,
                    coroutineContext,
                    clockProvider
                )
            }

            1 -> {
                val clockProvider = firstProvider.get() as ClockProvider
                // Created inline on each call rather than resolved from a slot.
                val dispatchers = MultiFacade(3, '\u0000')
                val customerStateHolder = secondProvider.get() as Action
                // The generic element type is erased at runtime, so only the Set itself is checked
                // here and a wrong element type surfaces later, when an element is used.
                val state = (thirdProvider as ProviderRef).get() as Set<Action>
                val payloadFactory = (fourthProvider as CreditCardUiState).get() as IsoDepTagReader
                InteractorFactory(
                    clockProvider,
                    dispatchers,
                    customerStateHolder,
                    state,
                    payloadFactory
                )
            }

            2 -> {
                val paymentMethodHolder = firstProvider.get() as PaymentMethodHolder
                val collectingInteractorFactory =
                    (secondProvider as CollectingInteractorFactoryProvider).get() as CollectingInteractorFactory
                val confirmationInteractorFactory =
                    (thirdProvider as ConfirmationInteractorFactoryProvider).get() as ConfirmationInteractorFactory
                val cardAddedInteractorFactory =
                    (fourthProvider as CardAddedInteractorFactoryProvider).get() as CardAddedInteractorFactory
                // The holder is filled through property assignment after construction, and all
                // four properties are set before it is returned.
                val confirmationState = ConfirmationState()
                confirmationState.paymentMethodHolder = paymentMethodHolder
                confirmationState.collectingInteractorFactory = collectingInteractorFactory
                confirmationState.confirmationInteractorFactory = confirmationInteractorFactory
                confirmationState.cardAddedInteractorFactory = cardAddedInteractorFactory
                confirmationState
            }

            3 -> {
                // Same pattern as kind 2, but the result is a ScreenHolder, and thirdProvider and
                // fourthProvider must be the factory providers named in the casts.
                val tapToAddMode = firstProvider.get() as TapToAddMode
                val linkInlineSignupAvailability = secondProvider.get() as LinkInlineSignupAvailability
                val cardAddedInteractorFactory =
                    (thirdProvider as CardAddedInteractorFactoryProvider).get() as CardAddedInteractorFactory
                val confirmationInteractorFactory =
                    (fourthProvider as ConfirmationInteractorFactoryProvider).get() as ConfirmationInteractorFactory
                val screenHolder = ScreenHolder()
                screenHolder.tapToAddMode = tapToAddMode
                screenHolder.linkInlineSignupAvailability = linkInlineSignupAvailability
                screenHolder.cardAddedInteractorFactory = cardAddedInteractorFactory
                screenHolder.confirmationInteractorFactory = confirmationInteractorFactory
                screenHolder
            }

            // Only firstProvider is resolved here, while fourthProvider is handed unresolved to
            // DispatchAdapter along with the resolved client holder.
            4 -> {
                val paymentGateway = firstProvider.get() as PaymentGateway
                val clientHolder = secondProvider.get() as ClientHolder
                InterceptingLauncherFactory(
                    paymentGateway,
                    DispatchAdapter(3, clientHolder, fourthProvider)
                )
            }

            5 -> {
                // Assigns four resolved values to the same ScreenHolder properties as kind 3,
                // taking them from different slot types, so the property names here do not match
                // the types of the values stored in them.
                val customerStateHolder = firstProvider.get() as CustomerStateHolder
                val paymentMethodMetadata = secondProvider.get() as PaymentMethodMetadata
                val updateScreenInteractorFactory =
                    (thirdProvider as ProviderRef).get() as UpdateScreenInteractorFactory
                val cardAddedInteractorFactory =
                    (fourthProvider as ManageInteractorFactoryProvider).get() as CardAddedInteractorFactory
                val screenHolder = ScreenHolder()
                screenHolder.tapToAddMode = customerStateHolder
                screenHolder.linkInlineSignupAvailability = paymentMethodMetadata
                screenHolder.cardAddedInteractorFactory = updateScreenInteractorFactory
                screenHolder.confirmationInteractorFactory = cardAddedInteractorFactory
                screenHolder
            }

            6 -> {
                // Reads the slots in the order the kind 6 constructor receives them; a fresh
                // AnalyticsLogger is created for each result below.
                val loader = (thirdProvider as ClaimsHolder).get() as Loader
                val multiModeHolder = (fourthProvider as FormHolder).get() as MultiModeHolder
                val analyticsRequestFactory = firstProvider.get() as AnalyticsRequestFactory
                val mode = secondProvider.get() as EventReporter.Mode
                FraudDetectionReporter(
                    loader,
                    multiModeHolder,
                    analyticsRequestFactory,
                    mode,
                    AnalyticsLogger()
                )
            }

            // The cast to Int? lets a null stored value through, so the factory can receive null
            // for that argument.
            7 -> PaymentOptionsViewModelFactory(
                firstProvider.get() as PaymentSheetRepository,
                secondProvider.get() as PaymentMethodMetadata,
                (thirdProvider as Value).value as Int?,
                fourthProvider.get() as PresetsConfig
            )

            // The cast to Map<*, *> checks only that the value is a Map, and the Boolean and
            // Context casts fail with an exception if the stored value is null.
            8 -> CachedPaymentMethodRepository(
                firstProvider.get() as PaymentMethodRepository,
                (secondProvider as MapProvider).get() as Map<*, *>,
                (thirdProvider as Value).value as Boolean,
                (fourthProvider as Value).value as Context
            )

            else -> PaymentFilter(
                firstProvider.get() as ScanConfig,
                (secondProvider as Value).value as Boolean,
                (thirdProvider as Value).value as Action,
                (fourthProvider as Value).value as Set<Action>
            )
        }
    }
}

/*
 * Holds the state of one saved payment method while it is being edited. Flags derived from the
 * saved method are computed once at construction, while mutable flows for error, status, canEdit
 * and pendingUpdate are combined into the button UI state. startEditing routes user actions:
 * remove and save launch jobs on a main-thread supervisor scope, opening details goes through a
 * lazily built confirmation handler, and SetCanEdit writes canEdit directly. Property order
 * matters, because later initializers read earlier properties.
 */
package app.sheets

import payments.CardBrandFilter
import app.compose.ViewStateCallback
import app.collect.AddressCollectionMode
import app.collect.BankAccountDetails
import app.collect.CardDetails
import app.collect.CardUpdate
import app.collect.NoDetails
import app.collect.OtherDetails
import app.collect.PaymentEvent
import app.collect.SepaDetails
import app.collect.StateCombiner
import com.dalvitra.finanzas.directo.R
import app.executor.PaymentMethodSupport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.support.CustomSelectionHandler
import app.input.ExpiryChecks
import app.payment4.BrandCodes
import app.fido.safeparcel.Factories
import rh.InternationalAccount
import rh.LocalAccount
import rh.OtherAccount
import rh.PaymentMethod
import sf.DisplayText
import sf.TextResource
import app.connection.InteractorJob
import app.ui3.SelectionHandler
import zn.FlowTools

class PaymentMethodSpec(
    readOnly: Boolean,
    @JvmField val canRemoveSaved: Boolean,
    @JvmField val savedPaymentMethods: PaymentEvent,
    @JvmField val cardBrandFilter: CardBrandFilter,
    @JvmField val addressCollectionMode: AddressCollectionMode,
    @JvmField val allowedBillingCountries: Set<String>,
    @JvmField val isCbcEligible: Boolean,
    @JvmField val isLiveMode: Boolean,
    relatedAccountName: TextResource,
    @JvmField val canRemove: Boolean,
    @JvmField val bankTabRemoveRequiresStripeWebFlow: Boolean,
    @JvmField val updateExecutor: (Any?, Any?) -> Any?,
    @JvmField val savedPaymentMethodMutator: suspend (PaymentMethod, CardUpdate) -> Result<PaymentMethod>,
    @JvmField val setDefaultPaymentMethodExecutor: (Any?, Any?) -> Any?,
    @JvmField val onSelect: Function1<Any?, Any?>,
    @JvmField val clock: () -> Any?,
    customSelectPaymentMethodHandler: CustomSelectionHandler,
) : PaymentMethodUpdater {
    @JvmField val relatedAccountName: DisplayText = relatedAccountName

    @JvmField val editStateHolder = EditStateHolder()

    @JvmField val customSelectPaymentMethodHandler: SelectionHandler = customSelectPaymentMethodHandler

    /**
     * The scope runs on the main dispatcher with a SupervisorJob, so a failing remove or save job
     * does not cancel the scope's other jobs.
     */
    @JvmField val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * The flow is seeded from initialError, so an expired card that cannot be fully updated shows
     * its error from the start.
     */
    @JvmField val error = MutableStateFlow(initialError())

    @JvmField val status = MutableStateFlow(UpdateStatus.Idle)

    @JvmField val isRemovable: Boolean = canRemove

    /**
     * It starts equal to canRemove, and SetCanEdit actions overwrite it afterwards.
     */
    @JvmField val canEdit = MutableStateFlow(canRemove)

    /**
     * Null means that no card update is waiting to be applied.
     */
    @JvmField val pendingUpdate = MutableStateFlow<CardUpdate?>(null)

    // True when more than one of the card's networks passes the brand filter.
    @JvmField
    val hasMultipleNetworks: Boolean = run {
        // Example: two network codes that both pass the filter give a size of 2, so the flag is
        // true. If the filter rejects one, or the card or its networks are null, the flag is
        // false.
        val acceptedBrands = savedPaymentMethods.paymentMethod.card?.networks?.available
            ?.map { BrandCodes.fromCode(it) }
            ?.filter { cardBrandFilter.isAccepted(it) }
        (acceptedBrands?.size ?: 0) > 1
    }

    @JvmField
    val isExpiredCard: Boolean = (savedPaymentMethods.details as? CardDetails)?.let { details ->
        val month = details.card.expMonth
        val year = details.card.expYear
        // The result is false for non-card details or when either part of the expiry is missing;
        // it is true only when both parts are present and fail the expiry check.
        month != null && year != null && !ExpiryChecks.isValid(month, year)
    } ?: false

    @JvmField
    val editButtonText: TextResource? = when (savedPaymentMethods.details) {
        is SepaDetails -> R.string.stripe_paymentsheet_manage_sepa_debit
        is BankAccountDetails -> R.string.stripe_paymentsheet_manage_bank_account
        is CardDetails -> R.string.stripe_paymentsheet_manage_card
        is OtherDetails -> when (savedPaymentMethods.paymentMethod.bankAccount) {
            is InternationalAccount -> R.string.stripe_paymentsheet_manage_international_bank_account
            is LocalAccount -> R.string.stripe_paymentsheet_manage_card
            is OtherAccount -> R.string.stripe_paymentsheet_manage_payment_method
            // Like NoDetails, a missing bank account yields null, so no edit button text is
            // produced.
            null -> null
        }
        NoDetails -> null
    }?.let { Factories.resolvable(it) }

    @JvmField val editPaymentMethodViewState = EditViewState(!readOnly, false, false, ViewStateCallback(5))

    @JvmField val isRemoveDisabled: Boolean = !this.canRemove

    /**
     * The Done button shows when full details can be updated, or when removing a bank method
     * requires the web flow and direct removal is not allowed.
     */
    @JvmField
    val shouldShowDoneButton: Boolean =
        canUpdateFullPaymentMethodDetails() || (bankTabRemoveRequiresStripeWebFlow && !canRemove)

    /**
     * The value is derived from canEdit, so it must be declared after canEdit, since initializers
     * run in declaration order.
     */
    @JvmField val editEnabledState = FlowTools.mapState(canEdit, StateMapper(this, 0))

    /**
     * The handler is built only when first read, which in this file happens on an OpenDetails
     * action.
     */
    @JvmField val confirmationAction: Lazy<ConfirmationHandler> = lazy(LazyFactory(this, 0))

    /**
     * The button state is recomputed whenever any of the five flows changes, and each input must
     * already be initialized when this line runs.
     */
    @JvmField
    val primaryOrSecondaryButtonUiState = FlowTools.combineState(
        error,
        status,
        canEdit,
        editEnabledState,
        pendingUpdate,
        StateCombiner(4, this),
    )

    fun initialError(): TextResource? {
        // Unlike isExpiredCard, an expired card yields no error here when full details can be
        // updated.
        val details = savedPaymentMethods.details as? CardDetails ?: return null
        val month = details.card.expMonth
        val year = details.card.expYear
        if (month != null && year != null && !ExpiryChecks.isValid(month, year) &&
            !canUpdateFullPaymentMethodDetails()
        ) {
            return PaymentMethodUpdater.expiredCardError
        }
        return null
    }

    /**
     * Remove and save do not block the caller: each launches a job on coroutineScope, and the two
     * jobs are told apart by the number passed to InteractorJob.
     */
    fun startEditing(action: ViewAction) {
        when (action) {
            RemovePaymentMethod -> coroutineScope.launch(block = InteractorJob(this, null, 10))
            SaveChanges -> coroutineScope.launch(block = InteractorJob(this, null, 11))
            OpenDetails -> confirmationAction.value.handle(ConfirmEvent)
            is SetCanEdit -> canEdit.update { action.value }
        }
    }

    fun canUpdateFullPaymentMethodDetails(): Boolean =
        PaymentMethodSupport.isUpdatable(savedPaymentMethods.paymentMethod, isCbcEligible, isLiveMode)

    companion object {
        @JvmField
        val setDefaultFailedMessage =
            Factories.resolvable(R.string.stripe_paymentsheet_set_default_payment_method_failed_error_message)

        @JvmField
        val defaultMethodFailedMessage =
            Factories.resolvable(R.string.stripe_paymentsheet_set_default_payment_method_failed_error_message)

        @JvmField
        val cardUpdateErrorMessage =
            Factories.resolvable(R.string.stripe_paymentsheet_card_updates_failed_error_message)

        // Applies the pending card update, if any, and clears it once it succeeded.
        @JvmStatic
        suspend fun applyPendingUpdate(interactor: PaymentMethodSpec): Result<PaymentMethod>? {
            // A null return tells the caller that nothing was attempted. A failed result leaves
            // pendingUpdate untouched, so a later call sends the same update again.
            val pending = interactor.pendingUpdate.value ?: return null
            val result = interactor.savedPaymentMethodMutator(interactor.savedPaymentMethods.paymentMethod, pending)
            result.onSuccess {
                interactor.pendingUpdate.value = null
            }
            return result
        }
    }
}

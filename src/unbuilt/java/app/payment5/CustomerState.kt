/*
 * Holds a customer's payment methods, current selection, permissions and configuration, and works
 * out two flags once, at construction. hasPaymentMethods is true for any non-empty list.
 * hasValidMethod is true when at least one method passes PaymentMethodSupport.isSupported.
 * hashCode and toString are written by hand, and both include a metadata slot that is always null.
 */
package app.payment5

import methods.PaymentMethodInfo
import modes.Alternate
import app.parcel4.ParcelableValue
import modes.Standard
import selection.ResponseData
import support.PaymentMethodSupport

data class CustomerState(val paymentMethods: List<PaymentMethodInfo>, val currentSelection: ResponseData?, val permissions: Permissions, val configuration: PaymentConfiguration) {
    public final val hasPaymentMethods: Boolean
    public final val hasValidMethod: Boolean
    /**
     * Property initializers and init run in declaration order, so mode is already Standard when
     * init runs, and the third isSupported argument is false.
     */
    public final val mode: ParcelableValue = Standard
    public final val metadataEnabled: Boolean = false
    init {
        // For an empty list, any returns false, so both flags end up false.
        this.hasValidMethod = this.paymentMethods.any { paymentMethod ->
            PaymentMethodSupport.isSupported(paymentMethod, false, this.mode is Alternate)
        }
        this.hasPaymentMethods = this.paymentMethods.isNotEmpty()
    }

    /**
     * Only the four constructor values are hashed, so the derived flags and mode never change the
     * hash.
     */
    override fun hashCode(): Int {
        var result = paymentMethods.hashCode()
        result = 31 * result + (currentSelection?.hashCode() ?: 0)
        // metadata is always null and contributes 0
        result = 31 * (31 * result) + permissions.hashCode()
        result = 31 * result + configuration.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomerState(paymentMethods=" + paymentMethods + ", currentSelection=" + currentSelection +
            ", metadata=null, permissions=" + permissions + ", configuration=" + configuration + ")"
    }
}

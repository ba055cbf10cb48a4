/*
 * Supplies autofill semantics for a field through two cooperating branches. The configuring
 * branch, used for any non-zero selector, sets the field's hint on the semantics receiver and
 * installs a selector-0 instance as the text action. When that action runs with filled-in text, it
 * maps the field's hint to a name, passes the name to the callback, and then writes the text into
 * the field. Both instances share the same owner and callback, so the action always reports to the
 * callback given to the configuring instance.
 */
package app.ui3

import app.autofill.FieldHints
import app.range.TextValue
import app.semantics.RenderOps
import app.semantics.Rendering

/**
 * Single-argument function for a field's autofill semantics; [selector] chooses the branch.
 *
 * `owner` is the field the semantics belong to, `callback` receives the hint name,
 * `value` is the per-call argument.
 */
class AutofillLambda(
    val owner: RenderClosure,
    val callback: (Any?) -> Any?,
    val selector: Int
) : (Any?) -> Any? {

    /**
     * Selector 0 is the fill action, and every other selector configures the semantics.
     */
    override fun invoke(value: Any?): Any? {
        when (selector) {
            // Reports the field's hint name, if any, then applies the filled-in text.
            0 -> {
                val scope = value as TextValue
                val owner = owner
                // The hint is read again on each fill instead of being captured at configuration,
                // so the action sees the field's current hint.
                val animVal = owner.contentHint()
                if (animVal != null) {
                    // Each listed hint maps to its own name, and a hint not listed here yields
                    // "unknown". For example, a PASSWORD hint sends "password" to the callback. A
                    // null hint skips the callback entirely.
                    val resourceName = when (animVal) {
                        FieldHints.USERNAME -> "username"
                        FieldHints.PASSWORD -> "password"
                        FieldHints.EMAIL_ADDRESS -> "emailAddress"
                        FieldHints.NEW_USERNAME -> "newUsername"
                        FieldHints.NEW_PASSWORD -> "newPassword"
                        FieldHints.POSTAL_ADDRESS -> "postalAddress"
                        FieldHints.POSTAL_CODE -> "postalCode"
                        FieldHints.CREDIT_CARD_NUMBER -> "creditCardNumber"
                        FieldHints.CREDIT_CARD_SECURITY_CODE -> "creditCardSecurityCode"
                        FieldHints.CREDIT_CARD_EXPIRATION_DATE -> "creditCardExpirationDate"
                        FieldHints.CREDIT_CARD_EXPIRATION_MONTH -> "creditCardExpirationMonth"
                        FieldHints.CREDIT_CARD_EXPIRATION_YEAR -> "creditCardExpirationYear"
                        FieldHints.CREDIT_CARD_EXPIRATION_DAY -> "creditCardExpirationDay"
                        FieldHints.ADDRESS_COUNTRY -> "addressCountry"
                        FieldHints.ADDRESS_REGION -> "addressRegion"
                        FieldHints.ADDRESS_LOCALITY -> "addressLocality"
                        FieldHints.ADDRESS_STREET -> "addressStreet"
                        FieldHints.ADDRESS_AUXILIARY_DETAILS -> "addressAuxiliaryDetails"
                        FieldHints.POSTAL_CODE_EXTENDED -> "postalCodeExtended"
                        FieldHints.PERSON_FULL_NAME -> "personFullName"
                        FieldHints.PERSON_FIRST_NAME -> "personFirstName"
                        FieldHints.PERSON_LAST_NAME -> "personLastName"
                        FieldHints.PERSON_MIDDLE_NAME -> "personMiddleName"
                        FieldHints.PERSON_MIDDLE_INITIAL -> "personMiddleInitial"
                        FieldHints.PERSON_NAME_PREFIX -> "personNamePrefix"
                        FieldHints.PERSON_NAME_SUFFIX -> "personNameSuffix"
                        FieldHints.PHONE_NUMBER -> "phoneNumber"
                        FieldHints.PHONE_NUMBER_DEVICE -> "phoneNumberDevice"
                        FieldHints.PHONE_COUNTRY_CODE -> "phoneCountryCode"
                        FieldHints.PHONE_NUMBER_NATIONAL -> "phoneNumberNational"
                        FieldHints.GENDER -> "gender"
                        FieldHints.BIRTH_DATE_FULL -> "birthDateFull"
                        FieldHints.BIRTH_DATE_DAY -> "birthDateDay"
                        FieldHints.BIRTH_DATE_MONTH -> "birthDateMonth"
                        FieldHints.BIRTH_DATE_YEAR -> "birthDateYear"
                        FieldHints.SMS_OTP_CODE -> "smsOtpCode"
                        else -> "unknown"
                    }
                    callback.invoke(resourceName)
                }
                // The text is applied whether or not a hint was present, and only after the
                // callback has run.
                owner.updateText(scope.text)
                // Returns true in every case, including when there was no hint.
                return true
            }

            // Sets the field's hint, if any, and the text action on the semantics receiver.
            else -> {
                val semantics = value as Rendering
                val owner = owner
                val animVal = owner.contentHint()
                if (animVal != null) {
                    // With a null hint the receiver gets no hint, but the text action below is
                    // still installed.
                    RenderOps.setHint(semantics, animVal)
                }
                // The new instance reuses this owner and callback; selector 0 makes it run the
                // fill branch when autofill supplies text.
                RenderOps.setTextAction(semantics, AutofillLambda(owner, callback, 0))
                return Unit
            }
        }
    }
}

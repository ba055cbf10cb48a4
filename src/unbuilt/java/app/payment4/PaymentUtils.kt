/*
 * Offers static helpers that build payment result objects (rh.f7_2), navigation entries and Usage
 * lookups. Instance methods read package signatures, filter payment methods by a config object,
 * and check Play services availability. parsePaymentMethod walks the payment-data JSON: it reads
 * the token, the billing address and the email, then combines them into a customer part and a
 * billing part. The variant field changes only what toString returns.
 */
package app.payment4

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Bundle

import androidx.lifecycle.Lifecycle

import com.google.android.gms.internal.play_billing.t1_2
import com.stripe.android.model.StripeIntent

import java.util.ArrayList
import java.util.Locale
import java.util.UUID

import org.json.JSONException
import org.json.JSONObject

open class PaymentUtils(
    // Identifies which role this instance plays; only 19 has its own name.
    @JvmField val variant: Int
) : t.b_2, mn.g_2 {

    companion object {

        @JvmStatic
        fun buildPaymentResult(customerInfo: rh.w6_2, billingInfo: rh.y5_2): rh.f7_2 {
            // Passes null as the third argument, so the result carries no payment source, unlike
            // parsePaymentMethod.
            return rh.f7_2(customerInfo, billingInfo, null)
        }

        @JvmStatic
        fun createNavigationEntry(host: m9.h_2?, destination: w6.s_2, arguments: Bundle?, hostLifecycleState: Lifecycle.State, provider: w6.l?): w6.i_2 {
            // Each call adds a fresh random UUID string, so two entries built from identical
            // arguments still differ in that value.
            return w6.i_2(host, destination, arguments, hostLifecycleState, provider, UUID.randomUUID().toString(), null)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parsePaymentMethod(dataJson: JSONObject, paymentSource: rh.n_2?, emailOverride: String?): rh.f7_2 {
            val paymentMethodData = dataJson.getJSONObject("paymentMethodData")
            val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")
            val tokenJsonString = tokenizationData.getString("token")
            // The token is itself a JSON document stored as a string, so it is parsed a second
            // time here.
            val tokenData = q3.m_2.l(JSONObject(tokenJsonString))
            val info = paymentMethodData.getJSONObject("info")
            var billingAddress: rh.c_2? = null
            val billingAddressJson = info.optJSONObject("billingAddress")
            if (billingAddressJson != null) {
                val address1 = y9.d_2.P(billingAddressJson, "address1")
                val address2 = y9.d_2.P(billingAddressJson, "address2")
                val city = y9.d_2.P(billingAddressJson, "locality")
                val state = y9.d_2.P(billingAddressJson, "administrativeArea")
                val countryCode = y9.d_2.P(billingAddressJson, "countryCode")
                val postalCode = y9.d_2.P(billingAddressJson, "postalCode")
                billingAddress = rh.c_2(city, countryCode, address1, address2, postalCode, state)
            }
            val name = y9.d_2.P(billingAddressJson, "name")
            val email = y9.d_2.P(dataJson, "email")
            val phoneNumber = y9.d_2.P(billingAddressJson, "phoneNumber")
            val shippingAddressJson = dataJson.optJSONObject("shippingAddress")
            if (shippingAddressJson != null) {
                y9.d_2.P(shippingAddressJson, "address1")
                y9.d_2.P(shippingAddressJson, "address2")
                y9.d_2.P(shippingAddressJson, "postalCode")
                y9.d_2.P(shippingAddressJson, "locality")
                y9.d_2.P(shippingAddressJson, "administrativeArea")
                y9.d_2.P(shippingAddressJson, "countryCode")
                y9.d_2.P(shippingAddressJson, "name")
                y9.d_2.P(shippingAddressJson, "phoneNumber")
            }
            // When the token can't be converted, tokenData is null and the card number falls back
            // to an empty string.
            val cardNumber = tokenData?.m ?: ""
            val networkName = tokenData?.s?.G?.toString()
            // With no network name, the card has an empty set of networks.
            val cardNetworks = networkName?.let { t1_2.R(it) } ?: emptySet()
            // The last argument is a bitmask of the parameters left at their defaults
            val customerInfo = rh.w6_2(null, null, null, null, cardNumber, cardNetworks, null, 79)
            // A non-null emailOverride always takes precedence over the email found in the JSON.
            val finalEmail = emailOverride ?: email
            val billingInfo = rh.y5_2(billingAddress, finalEmail, name, phoneNumber)
            return rh.f7_2(customerInfo, billingInfo, paymentSource)
        }

        @JvmStatic
        fun findUsageByValue(value: String?): StripeIntent.Usage? {
            // Does a linear scan and returns the first usage whose m equals value, or null if none
            // does.
            val usages = StripeIntent.Usage.r
            val iterator = t6.d_2.h(usages, usages)
            while (iterator.hasNext()) {
                val usage = iterator.next() as StripeIntent.Usage
                if (usage.m == value) {
                    return usage
                }
            }
            return null
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun a(packageManager: PackageManager, packageName: String): ArrayList<ByteArray>? {
        val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        // Sized to the signature count. If any signature fails to convert, the method returns null
        // and drops the ones already collected.
        val outList = ArrayList<ByteArray>(packageInfo.signatures.size)
        for (androidSig in packageInfo.signatures) {
            val bytes = q4.e_2.g(androidSig) ?: return null
            outList.add(bytes)
        }
        return outList
    }

    /**
     * Keeps a method only when it passes three checks: config.d accepts it, its token network is
     * allowed by config.e, and its country is in the allowed set. An empty allowed set accepts
     * every country.
     */
    suspend fun filterByBillingConfig(methods: List<rh.s6_2>, config: androidx.lifecycle.c_2): java.util.ArrayList<rh.s6_2> {
        val extractedCategories = q4.n_2.i(
            methods,
            config.f as ko.e0_2,
            (config.b as oh.q_2?)?.S() ?: false,
            config.c as String?
        )
        val result = java.util.ArrayList<rh.s6_2>()
        for (method in extractedCategories) {
            val m = method as rh.s6_2
            val tokenData = m.t
            // Methods without token data skip the network check.
            val conflictAllowed = if (tokenData != null) (config.e as be.b_2).g(q8.d_2.a(tokenData.s)) else true
            if ((config.d as be.a_2).L(m) && conflictAllowed) {
                val allowedCountries = (config.a as cj.o1_2).f()
                // The country is uppercased before matching, so "us" matches an allowed "US". A
                // null country is dropped whenever the allowed set is non-empty.
                val country = m.r?.m?.n?.uppercase(Locale.ROOT)
                if (allowedCountries.isEmpty() || (country != null && allowedCountries.contains(country))) {
                    result.add(m)
                }
            }
        }
        return result
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        // Returns the platform Signature array as it is, without the byte conversion that a
        // performs.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    fun matches(sequence: CharSequence?): Boolean {
        return false
    }

    /**
     * Sets c to 1 when the first availability code is non-zero and returns early, so d is never
     * consulted. Sets c to -1 when d's code is non-zero. A result of 0 means both checks returned
     * 0. For example, if c(context, true) returns 2, the result is b=2, c=1 and a=0.
     */
    fun checkGooglePlayAvailability(context: Context, availability: y9.b_2): pb.m_2 {
        val result = pb.m_2()
        result.a = 0
        result.b = 0
        result.c = 0
        val availabilityCode = availability.c(context, true)
        result.b = availabilityCode
        if (availabilityCode != 0) {
            result.c = 1
            return result
        }
        val resolutionCode = availability.d(context)
        result.a = resolutionCode
        if (resolutionCode != 0) {
            result.c = -1
        }
        return result
    }

    override fun toString(): String {
        return when (variant) {
            19 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }
}

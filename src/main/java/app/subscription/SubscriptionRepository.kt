/*
 * Keeps a local copy of the subscription state in the subscription DataStore and updates it from
 * the backend. Most network methods pass the returned fields to saveStatus, so the cache changes
 * only after a successful response; the Stripe intent and config calls just return their DTOs. The
 * four flows all read that one store, each picked by an index.
 */
package app.subscription

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.GooglePurchaseRequestDto
import com.dalvitra.finanzas.data.remote.dto.StripeCheckoutIntentDto
import com.dalvitra.finanzas.data.remote.dto.StripeConfigDto
import com.dalvitra.finanzas.data.remote.dto.StripeConfirmRequestDto
import app.subscription.MappingCollector as SettingFlow

class SubscriptionRepository(private val context: Context, private val api: ApiService) {
    /**
     * These strings are the stored key names, so renaming one orphans values already on disk. The
     * keys sit above the flows so they are set before this is handed to them.
     */
    val premiumKey = booleanPreferencesKey("is_premium")
    val statusKey = stringPreferencesKey("subscription_status")
    val expiresAtKey = stringPreferencesKey("expires_at")
    val sourceKey = stringPreferencesKey("subscription_source")

    /**
     * Indexes 0 to 3 select premium, status, expiry and source, in that order.
     */
    val premiumFlow = SettingFlow(context.subscriptionStore.data, this, 0)
    val statusFlow = SettingFlow(context.subscriptionStore.data, this, 1)
    val expiresAtFlow = SettingFlow(context.subscriptionStore.data, this, 2)
    val sourceFlow = SettingFlow(context.subscriptionStore.data, this, 3)

    suspend fun saveStatus(isPremium: Boolean, status: String, expiresAt: String?, subscriptionSource: String?) {
        context.subscriptionStore.edit { prefs ->
            prefs[premiumKey] = isPremium
            prefs[statusKey] = status
            // A null argument deletes the key instead of storing a value, so readers see it as
            // absent.
            if (expiresAt != null) prefs[expiresAtKey] = expiresAt else prefs.remove(expiresAtKey)
            if (subscriptionSource != null) prefs[sourceKey] = subscriptionSource else prefs.remove(sourceKey)
        }
    }

    /**
     * Any exception from the call or the write becomes a failed Result, and a failed call leaves
     * the cache untouched.
     */
    suspend fun confirmStripeSession(sessionId: String): Result<Unit> = runCatching {
        val dto = api.confirmStripeSession(StripeConfirmRequestDto(sessionId))
        saveStatus(dto.isPremium, dto.status, dto.expiresAt, dto.subscriptionSource)
    }

    suspend fun fetchStripeCheckoutIntent(): Result<StripeCheckoutIntentDto> = runCatching {
        api.createStripeCheckoutIntent()
    }

    suspend fun fetchStripeConfig(): Result<StripeConfigDto> = runCatching {
        api.getStripeConfig()
    }

    suspend fun fetchSubscriptionStatus(): Result<Unit> = runCatching {
        val dto = api.getSubscriptionStatus()
        saveStatus(dto.isPremium, dto.status, dto.expiresAt, dto.subscriptionSource)
    }

    suspend fun refreshStatus(): Result<Unit> = runCatching {
        val dto = api.refreshSubscriptionStatus()
        saveStatus(dto.isPremium, dto.status, dto.expiresAt, dto.subscriptionSource)
    }

    suspend fun syncSubscriptionStatus() {
        // Unlike its siblings this returns nothing: a failed request is dropped and the cached
        // values stay as they were.
        runCatching { api.syncSubscriptionStatus() }
            .onSuccess { dto -> saveStatus(dto.isPremium, dto.status, dto.expiresAt, dto.subscriptionSource) }
    }

    suspend fun verifyGooglePurchase(productId: String, purchaseToken: String): Result<Unit> = runCatching {
        val dto = api.verifyGooglePurchase(GooglePurchaseRequestDto(productId, purchaseToken))
        saveStatus(dto.isPremium, dto.status, dto.expiresAt, dto.subscriptionSource)
    }

    /**
     * Forgets the cached subscription on logout: the user reads as free until the backend says
     * otherwise.
     */
    suspend fun clear() {
        // Overwrites rather than deletes: the flag becomes false, status becomes "FREE", and
        // expiry and source are removed through the null path.
        saveStatus(false, "FREE", null, null)
    }
}

/*
 * Builds a PlacesClient2, returning MissingPlacesClient when the Places SDK class cannot be
 * loaded, and picks the attribution logo with the same class check.
 */
package app.places

import android.content.Context
import app.explore.ExploreQuickRange
import com.google.android.libraries.places.R
import com.google.android.libraries.places.api.net.PlacesClient

object PlacesSetup {

    /**
     * googlePlacesApiKey and placeholder are not read here; the key reaches the SDK only through
     * the initializer the caller passes.
     */
    fun createPlacesHelper(
        context: Context,
        googlePlacesApiKey: String,
        @Suppress("unused") placeholder: () -> Unit,
        clientFactory: (Context) -> PlacesClient,
        initializer: () -> Unit,
        exploreQuickRange: ExploreQuickRange
    ): PlacesClient2 {
        // The Places SDK is optional; fall back when it is not on the classpath
        try {
            // Class.forName throws ClassNotFoundException when the class is absent, and any
            // Exception sends the call to the fallback client.
            Class.forName("com.google.android.libraries.places.api.Places")
        } catch (e: Exception) {
            return MissingPlacesClient(exploreQuickRange)
        }
        // The initializer runs before clientFactory because Places.createClient fails unless
        // Places.initialize has been called.
        initializer.invoke()
        val client = clientFactory.invoke(context)
        return PlacesClientImpl(client, exploreQuickRange)
    }

    // Convenience overload that supplies the default factories
    fun createPlacesHelperWithDefaults(
        context: Context,
        googlePlacesApiKey: String,
        exploreQuickRange: ExploreQuickRange
    ): PlacesClient2 {
        return createPlacesHelper(
            context = context,
            googlePlacesApiKey = googlePlacesApiKey,
            placeholder = {},
            clientFactory = { _ ->
                com.google.android.libraries.places.api.Places.createClient(context)
            },
            initializer = {
                com.google.android.libraries.places.api.Places.initialize(context, googlePlacesApiKey)
            },
            exploreQuickRange = exploreQuickRange
        )
    }

    fun poweredByGoogleLogo(isDark: Boolean, @Suppress("unused") placeholder: () -> Unit): Int? {
        try {
            Class.forName("com.google.android.libraries.places.api.Places")
        } catch (e: Exception) {
            return null
        }
        // Returns the dark or light drawable id; null above means the SDK class was not found.
        return if (isDark) R.drawable.places_powered_by_google_dark else R.drawable.places_powered_by_google_light
    }

}

/*
 * View effect carrying the publishable key, session secret, optional account id and optional
 * context needed to open a connections flow.
 */
package ui

import elements.AccountContext

data class OpenConnectionsFlow(
    @JvmField val publishableKey: String,
    @JvmField val dordeVikSessionSecret: String,
    @JvmField val stripeAccountId: String?,
    @JvmField val elementsSessionContext: AccountContext?
) : ViewEffect()

// Stand-in for the Stripe SDK's Tap to Add check result: a set-up already running, to be awaited.
package app.auth2

import kotlinx.coroutines.Deferred

class SessionPending(val deferred: Deferred<Unit>)

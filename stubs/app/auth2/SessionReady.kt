// Stand-in for the Stripe SDK's Tap to Add check result: the session is ready.
package app.auth2

object SessionReady

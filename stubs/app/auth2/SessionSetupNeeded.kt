// Stand-in for the Stripe SDK's Tap to Add check result: the session must be set up first.
package app.auth2

object SessionSetupNeeded

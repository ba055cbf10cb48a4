// Stand-in for the Stripe SDK's Tap to Add check result: the device does not support it.
package app.auth2

object SessionUnsupported

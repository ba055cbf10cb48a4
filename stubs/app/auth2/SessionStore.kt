// Stand-in for the Stripe SDK's Tap to Add session store (a parameter of runSession).
package app.auth2

class SessionStore

// Stand-in for Play Billing's alternative-billing client (v_2 in the release build); behaves as the plain stand-in client.
package app.payment4

import android.content.Context
import app.connection.BillingManager

class v_2 : q8.b_2 {
    constructor(pendingParams: q8.f_2?, context: Context, listener: BillingManager?, builder: q8.a_2) : super(pendingParams, context, listener, builder)
    constructor(pendingParams: q8.f_2?, context: Context, builder: q8.a_2) : super(pendingParams, context, builder)
}

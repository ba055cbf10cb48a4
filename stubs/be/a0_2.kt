// Stand-in for Stripe's PaymentConfiguration store (a0_2 in the release build; SDK not served): a holds its preferences.
package be

import android.content.Context
import android.content.SharedPreferences

class a0_2(context: Context) {
    val a: SharedPreferences = context.applicationContext.getSharedPreferences("PaymentConfiguration", Context.MODE_PRIVATE)
}

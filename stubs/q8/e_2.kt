// Stand-in for Play Billing's BillingResult (e_2 in the release build): a is the response code, c the debug message.
package q8

class e_2(val a: Int, val c: String)

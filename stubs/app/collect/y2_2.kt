// Stand-in for Stripe's PaymentSheet.Appearance.Embedded (y2_2 in the release build; SDK not served): the default embedded style.
package app.collect

class y2_2(val rowStyle: String = "FlatWithRadio")

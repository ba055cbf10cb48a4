// Stand-in for Stripe's PaymentSheet.Colors (x1_2 in the release build; SDK not served): ARGB colours of the sheet.
package app.collect

class x1_2(
    val primary: Int,
    val surface: Int,
    val component: Int,
    val componentBorder: Int,
    val componentDivider: Int,
    val onComponent: Int,
    val onSurface: Int,
    val subtitle: Int,
    val placeholderText: Int,
    val appBarIcon: Int,
    val error: Int
)

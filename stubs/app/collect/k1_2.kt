// Stand-in for Stripe's PaymentSheet.Appearance (k1_2 in the release build; SDK not served): holds the sheet's look.
package app.collect

class k1_2(
    val colorsLight: x1_2,
    val colorsDark: x1_2,
    val shapes: f3_2,
    val typography: c3,
    val primaryButton: i3_2,
    val embedded: y2_2,
    val formInsets: j1_2,
    val spacingFirst: j2_2,
    val textFieldInsets: d3_2,
    val spacingSecond: j2_2,
    val sectionStyle: i2_2,
    val verticalModeRowPadding: Float
)

// Adapter: app.ui.compose.fa_2(styles..., mask) is androidx.compose.material3.Typography's constructor (the release build's name) with a default mask.
package app.ui.compose

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * Typography's fifteen styles in declaration order (displayLarge ... labelSmall): a slot whose mask
 * bit is set keeps the default style, the others take the given styles in turn.
 */
fun fa_2(vararg given: Any?): Typography {
    val mask = given.last() as Int
    val d = Typography()
    val defaults = listOf(
        d.displayLarge, d.displayMedium, d.displaySmall, d.headlineLarge, d.headlineMedium,
        d.headlineSmall, d.titleLarge, d.titleMedium, d.titleSmall, d.bodyLarge, d.bodyMedium,
        d.bodySmall, d.labelLarge, d.labelMedium, d.labelSmall,
    )
    var next = 0
    // Unlike a default-argument constructor, which gets all fifteen slots, given holds styles only
    // for the unset bits: with mask 1, given[0] becomes displayMedium.
    val s = defaults.mapIndexed { slot, style -> if (mask and (1 shl slot) != 0) style else given[next++] as TextStyle }
    return Typography(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12], s[13], s[14])
}

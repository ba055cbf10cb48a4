// Adapter: text.TextWeight is an invented name for androidx.glance.text.FontWeight, made from its numeric weight.
package text

import androidx.glance.text.FontWeight

/** The Glance FontWeight of [weight]: 700 Bold, 500 Medium, 400 Normal (the only weights Glance has). */
fun TextWeight(weight: Int): FontWeight = when (weight) {
    FontWeight.Bold.value -> FontWeight.Bold
    FontWeight.Medium.value -> FontWeight.Medium
    else -> FontWeight.Normal
}

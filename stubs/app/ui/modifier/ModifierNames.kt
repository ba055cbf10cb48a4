// Adapter: app.ui.modifier.Modifier.Companion, Alignments and ModifierMaterializer are invented names for androidx.compose.ui.Modifier (the empty modifier), Alignment's members and ComposedModifierKt.materialize.
package app.ui.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize

/** The callers name only Modifier.Companion, the empty modifier (a type alias would not reach a companion). */
object Modifier {
    @JvmField
    val Companion: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

object Alignments {
    @JvmField
    val top: Alignment.Vertical = Alignment.Top

    @JvmField
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
}

object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        composer.materialize(modifier)
}

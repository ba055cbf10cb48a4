package app.bridge

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import h3.f
import h3.m
import h3.n

// Applies one of several semantics settings, selected by mode, using the given text.
internal class SemanticsSetter(private val suffix: String?, private val mode: Int) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Mode 0 sets testMetadata, modes 1 to 3 call n, f or m, and any other mode falls through to
     * f.
     */
    override fun invoke(_semantics: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> _semantics.testMetadata = suffix
            // A null suffix is rendered as the text "null" in this tag.
            1 -> n(_semantics, "manage_screen_chevron_icon_$suffix")
            // Mode 2 skips f entirely when suffix is null, unlike the fallback branch.
            2 -> if (suffix != null) f(_semantics, suffix)
            3 -> m(_semantics, suffix)
            else -> f(_semantics, suffix)
        }
    }
}

// Adapter: com.google.android.gms.internal.play_billing.t1_2 is the class R8 merged Glance's SpacerKt into (the release build's name); e is androidx.glance.layout.Spacer, and the field e the cache of the onboarding's edit icon.
package com.google.android.gms.internal.play_billing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.layout.Spacer

/**
 * Runs Glance's Spacer in the caller's composer, ignoring changed and passing 0 instead.
 */
object t1_2 {
    /** The release build's cache of the Outlined.Edit icon the onboarding's edit slot builds. */
    @JvmField
    var e: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** Spacer(modifier), run with the caller's composer. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun e(modifier: GlanceModifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Spacer(modifier) }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import j1.U
import j1.k
import j1.q

/**
 * Composable body shared by two call sites: [kind] 0 wraps the row of kind 1 in a themed
 * container, any other kind lays out [content] in a padded row.
 */
class ThemedContentLambda(
    val padding: PaddingValues,
    val content: ComposableLambda,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        when (kind) {
            0 -> {
                // Bit 0 of changed is forwarded, and a value of 2 in the low two bits lets the
                // body be skipped via skipToGroupEnd() when nothing changed.
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    a1.w6_2.a(
                        (composer.k(a1.y6.b) as Typography).button,
                        t1.e_2.e(165539859, ThemedContentLambda(padding, content, 1), composer),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    val width = a1.y0_2.b
                    val height = a1.y0_2.c
                    val modifier = h0.a2_2.a(Modifier, width, height).padding(padding)
                    val rowPolicy = h0.v1_2.a(Arrangement.Center, Alignment.CenterVertically, composer, 54)
                    val hash = j1.p_2.s(composer)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val constructor = z2.h_2.b
                    composer.startReusableNode()
                    // When inserting, the node is created with the constructor; otherwise the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    j1.p_2.I(composer, rowPolicy, z2.h_2.f)
                    j1.p_2.I(composer, localMap, z2.h_2.e)
                    val setHash = z2.h_2.g
                    // The hash is written only on insert or when it differs from the stored one,
                    // which avoids redundant writes.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        a1.f_2.s(hash, composer, hash, setHash)
                    }
                    j1.p_2.I(composer, materialized, z2.h_2.d)
                    content.invoke(h0.y1_2.a, composer, 6)
                    // Closes the node opened by startReusableNode(); the calls must stay paired.
                    composer.q(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

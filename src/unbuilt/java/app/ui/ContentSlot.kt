/*
 * Renders a bar-like row in two composable stages selected by kind. Kind 0 picks a content alpha
 * from the theme and the content color, then provides it around a remembered kind-1 instance. Kind
 * 1 emits the row's layout node and calls the supplied content inside it. Both stages use the same
 * insets, padding and content, so a kind-0 slot carries everything its kind-1 slot needs. Each
 * stage calls skipToGroupEnd when shouldExecute declines to run the body.
 */
package app.ui

import alignment.Alignments
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import composition.ComposeRuntime
import graphics.ColorMath
import graphics.ColorValue
import lambdas.ComposableContent
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Insets
import layout.PaddingSpec
import layout.Paddings
import layout.RowPolicies
import layout.RowScopes
import layout.SizeModifiers
import modifiers.ModifierMaterializer

class ContentSlot(
    val insets: Insets,
    val padding: PaddingSpec,
    val content: ComposableContent,
    val kind: Int
) : Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val kind = this.kind
        val composer = p1 as Composer
        val changed = p2 as Int
        when (kind) {
            0 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val alphaLocal = ContentAlpha.local
                    val color = (composer.consume(ContentColor.local) as ColorValue).packed
                    // Higher alpha when the content color contrasts with the theme
                    val highAlpha = if ((composer.consume(ThemeColors.local) as ColorPalette).isLight) {
                        ColorMath.luminance(color) > 0.5
                    } else {
                        ColorMath.luminance(color) < 0.5
                    }
                    ComposeRuntime.provide(
                        alphaLocal.provides(if (highAlpha) 0.74f else 0.6f),
                        ComposableLambdas.remember(597057613, ContentSlot(insets, this.padding, content, 1), composer),
                        composer,
                        56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Modifier order: fill the full width, apply the window insets, then the extra
                    // padding, then the height from BarDefaults.minHeight.
                    val boxModifier = SizeModifiers.height(
                        Paddings.padding(
                            Paddings.insetsPadding(SizeModifiers.fillWidth(Modifier, 1.0f), insets),
                            this.padding
                        ),
                        BarDefaults.minHeight
                    )
                    // Children are placed from the start edge and centered vertically.
                    val measurePolicy = RowPolicies.measurePolicy(Arrangements.start, Alignments.centerVertically, composer, 54)
                    val keyHash = ComposeRuntime.currentKeyHash(composer)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // A node is created only on first insertion; on recomposition the existing
                    // node is reused, and only its properties are updated below.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.update(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeRuntime.update(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one, which avoids redundant updates.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.update(composer, materialized, ComposeUiNode.SetModifier)
                    val contentChanged: Int = 6
                    // Content runs in the row scope after the node's modifier is set; endNode
                    // closes the node opened by startReusableNode, so the two calls must stay
                    // paired.
                    content.invoke(RowScopes.instance, composer, contentChanged)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

/*
 * Wraps a content function and, depending on variant, runs it as composable content under extra
 * settings, forwards plain arguments to it, or checks its list result. Variants 0 and 1 pick a
 * content alpha from the content colour's luminance and the palette. They then hand content to a
 * nested LambdaBlock of variant 3 or 2, which applies the strong or medium typography style.
 * Variant 5 runs content directly, and the last branch places content inside a new layout node.
 * Every composable branch first asks the composer whether to run and otherwise skips to the group
 * end.
 */
package app.ui

import app.graphics.Color
import app.graphics.ColorsAndroid
import app.lambda.ComposableLambda2
import app.layout.AndroidModifier
import app.dispatch2.BoxMeasure
import app.modifier.AlignmentCompanion
import app.modifier.ComposedModifier
import app.modifier.EmptyModifier
import app.node.ComposeNodeConstants
import app.runtime.Composer
import app.runtime.ComposerUtils
import app.saveable.InputValidator
import java.time.LocalDate

class LambdaBlock(
    @JvmField val variant: Int,
    @JvmField val content: Function2<Any?, Any?, Any?>,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // With changed 2 both arguments are 0 and false; with changed 3 they are 1 and
                // true; with changed 0 they are 0 and true.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val alpha = ContentAlphaLocal.local
                    val color = (composer.consume(ContentColorLocal.local) as Color).value
                    // The alpha level depends on how the content colour contrasts with the palette.
                    val contrasted = if ((composer.consume(PaletteLocal.local) as Palette).isLight()) {
                        // The test is true when luminance is above 0.5 on a light palette or below
                        // 0.5 on a dark one. For example, on a light palette, luminance 0.8 gives
                        // alpha 1.0f and luminance 0.3 gives 0.87f.
                        ColorsAndroid.luminance(color) > 0.5
                    } else {
                        ColorsAndroid.luminance(color) < 0.5
                    }
                    ComposerUtils.provide(
                        alpha.provides(if (contrasted) 1.0f else 0.87f),
                        ComposableLambda2.create(-1654653485, LambdaBlock(3, content), composer),
                        composer,
                        56,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val alpha = ContentAlphaLocal.local
                    val color = (composer.consume(ContentColorLocal.local) as Color).value
                    val contrasted = if ((composer.consume(PaletteLocal.local) as Palette).isLight()) {
                        ColorsAndroid.luminance(color) > 0.5
                    } else {
                        ColorsAndroid.luminance(color) < 0.5
                    }
                    // Same test as variant 0, but with lower levels: 0.74f when the test holds and
                    // 0.6f otherwise. Content is wrapped in the medium-style variant 2.
                    ComposerUtils.provide(
                        alpha.provides(if (contrasted) 0.74f else 0.6f),
                        ComposableLambda2.create(-2126650894, LambdaBlock(2, content), composer),
                        composer,
                        56,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    StyledText.provide((composer.consume(TypographyLocal.local) as Typography).mediumStyle, content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    StyledText.provide((composer.consume(TypographyLocal.local) as Typography).strongStyle, content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val from = p1 as LocalDate
                val to = p2 as LocalDate
                // Not composable: passes the two dates straight to content and returns Unit,
                // discarding content's result.
                content.invoke(from, to)
            }
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Passes 0 as content's changed value, whatever value came in.
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val validator = p1 as InputValidator
                // p2 is forwarded unchanged, and the result must be a List or the cast fails.
                val list = content.invoke(validator, p2) as List<*>
                val size = list.size
                for (index in 0 until size) {
                    val item = list[index]
                    if (item != null) {
                        val registry = validator.registry
                        // Null items and a missing registry skip the check. The first item the
                        // registry rejects stops the loop, with its index in the message.
                        if (registry != null && !registry.canBeSaved(item)) {
                            throw IllegalArgumentException("item at index $index can't be saved: $item")
                        }
                    }
                }
                // The only branch with a non-Unit result: an empty list gives null, otherwise a
                // new ArrayList copy of the items.
                return if (!list.isEmpty()) ArrayList<Any?>(list) else null
            }
            else -> {
                // Handles variant 7 and any other unmatched variant.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fillModifier = AndroidModifier.fill(EmptyModifier.instance, 1.0f)
                    val measurePolicy = BoxMeasure.policy(AlignmentCompanion.topStart, true)
                    // Key hash, locals and the materialized modifier are captured before startNode
                    // and applied to the node once it exists.
                    val hash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ComposedModifier.materialize(composer, fillModifier)
                    val factory = ComposeNodeConstants.factory
                    composer.startNode()
                    // While inserting, a node is created from the factory; otherwise the existing
                    // node is reused, and the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(composer, measurePolicy, ComposeNodeConstants.setMeasurePolicy)
                    ComposerUtils.set(composer, locals, ComposeNodeConstants.setLocals)
                    ComposerUtils.setHash(composer, hash, ComposeNodeConstants.setHash)
                    ComposerUtils.update(composer, ComposeNodeConstants.syncNode)
                    ComposerUtils.set(composer, materialized, ComposeNodeConstants.setModifier)
                    content.invoke(composer, 0)
                    // Closes the node opened by startNode; content runs between the two calls.
                    composer.endNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}

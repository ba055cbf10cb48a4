/*
 * Supplies composable and drawing lambdas whose behaviour is chosen by kind. Kind 0 emits nothing,
 * 1 renders ColorContent for its scope, 2 and 3 show the PM and AM time-picker strings, and 4
 * draws a dot. Any other kind builds a top-start box that hosts content held in a remembered
 * state. The composable kinds read the composer and the changed bit mask from the second and third
 * arguments, and they skip to the group end when the composer declines to run. The companion holds
 * one shared instance for each of kinds 0 to 4; kind 5 comes only from the Long constructor.
 */
package app.ui.compose

import animation.AnimatedContentScope
import com.dalvitra.finanzas.directo.R
import composition.NodeHelpers
import drawscope.DrawScope
import foundation.BoxLayout
import foundation.RowScope
import functions.ThreeArgFunction
import functions.TwoArgFunction
import geometry.Offset
import graphics.Color
import node.NodeUpdaters
import resources.StringResources
import runtime.Composer
import runtime.ComposerImpl
import runtime.MutableState
import runtime.RuntimeHelpers
import runtime.State
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier

class ComposeSlot : ThreeArgFunction {
    /**
     * Chooses the branch of invoke and is fixed at construction.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The marker value is never read, so every instance built here has kind 5 and takes the else
     * branch of invoke.
     */
    constructor(marker: Long) {
        kind = 5
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val kind = this.kind
        val result = Unit
        when (kind) {
            0 -> {
                p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                // The second argument is false only when the 0x11 bits equal 16, meaning bit 4 is
                // set and bit 0 is clear: changed 16 gives false and 17 gives true. When the
                // composer declines, the group is skipped; when it agrees, this branch still emits
                // nothing.
                if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
                return result
            }
            1 -> {
                val scope = p1 as ColorContentScope
                val composer = p2 as ComposerImpl
                var changed = (p3 as Number).toInt()
                // When neither bit of mask 6 is set, the caller gave no change information about
                // the scope, so it is worked out here: 4 if the composer sees the scope as
                // changed, 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // Mask 0x13 also takes in the scope bits. Changed 16 with an unchanged scope
                // becomes 18, masks to 18 and gives false, while a changed scope gives 20 and
                // true.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Only the bits of mask 0xe are passed on, so ColorContent receives the
                    // scope's change state without bit 0 or any higher bits.
                    ColorContent.render(scope, null, null, 0L, 0L, 0L, 0L, 0L, composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            2 -> {
                p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The label is resolved through the composer on each run, and every other
                    // Texts.text parameter is passed as null, zero or false.
                    Texts.text(
                        StringResources.stringResource(R.string.m3c_time_picker_pm, composer), null, 0L, null, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            3 -> {
                p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.text(
                        StringResources.stringResource(R.string.m3c_time_picker_am, composer), null, 0L, null, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            4 -> {
                val scope = p1 as DrawScope
                val center = (p2 as Offset).packedValue
                val color = (p3 as Color).value
                val defaults = DialDefaults.INSTANCE
                // The radius is half of DialDefaults.dotSize converted to pixels with this scope's
                // density, so a dot size of 6 px draws a circle of radius 3 centred at the packed
                // offset.
                DrawScope.drawCircle(scope, color, scope.toPx(DialDefaults.dotSize) / 2.0f, center, null, 0, 120)
                return result
            }
            else -> {
                p1 as AnimatedContentScope
                val composer = p2 as ComposerImpl
                (p3 as Number).toInt()
                val padding = ContentDefaults.padding
                // This replace group is opened and closed at once, which leaves an empty group
                // ahead of the remembered slot.
                composer.startReplaceGroup(-1218863531)
                composer.end(false)
                // The state is created only on the first composition, when the slot still holds
                // Composer.EMPTY. Later runs get the same MutableState back, so content stored in
                // it survives recomposition.
                var remembered: Any? = composer.rememberedValue()
                if (remembered === Composer.EMPTY) {
                    remembered = RuntimeHelpers.mutableStateOf(null)
                    composer.updateRememberedValue(remembered)
                }
                val contentState: State = remembered as MutableState
                val measurePolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = RuntimeHelpers.compositeKeyHash(composer)
                val localMap = composer.currentCompositionLocalMap()
                val modifier = ComposedModifiers.materializeModifier(composer, EmptyModifier.INSTANCE)
                val factory = NodeUpdaters.nodeFactory
                // Node emission runs in a fixed order: start, create or reuse, update properties,
                // compose children, end. On insertion a new node comes from the factory; later
                // passes reuse the node already in place.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.update(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
                RuntimeHelpers.update(composer, localMap, NodeUpdaters.setCompositionLocalMap)
                val setKeyHash = NodeUpdaters.setCompositeKeyHash
                // The composite key hash is written only on insertion or when the remembered value
                // differs from it, which avoids a write on every recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.update(composer, modifier, NodeUpdaters.setModifier)
                // A null content leaves an empty group under one key, while non-null content runs
                // under a different key. Switching between the two therefore replaces the group
                // instead of reusing it.
                val content = contentState.value as TwoArgFunction?
                if (content == null) {
                    composer.startReplaceGroup(-2101783313)
                } else {
                    composer.startReplaceGroup(-344894126)
                    content.invoke(composer, 0)
                }
                // The content group must close before end(true) closes the node opened by
                // startReusableNode; swapping the two calls would leave the composer's groups
                // unbalanced.
                composer.end(false)
                composer.end(true)
                return result
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE_ZERO = ComposeSlot(0)

        @JvmField
        val INSTANCE_ONE = ComposeSlot(1)

        @JvmField
        val INSTANCE_TWO = ComposeSlot(2)

        @JvmField
        val INSTANCE_THREE = ComposeSlot(3)

        @JvmField
        val INSTANCE_FOUR = ComposeSlot(4)
    }
}

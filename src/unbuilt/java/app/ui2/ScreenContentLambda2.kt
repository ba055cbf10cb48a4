/*
 * Adapts a two-argument composable call onto one of several bodies chosen by variant, each
 * receiving one captured object and an int. Most branches OR 1 into the number and use the result
 * as changed flags for a section, form, screen or brand mark. Variant 6 instead uses the number as
 * a global lazy-list index. Variant 7 uses it as the index given to IndexedContent with fixed
 * flags. Variant 9 treats it as a percentage, laying out a row with the percent and its share of
 * an amount.
 */
package app.ui2

import app.collect.DisplayStyle
import com.stripe.android.model.LinkBrand
import app.form.ui.BodySection
import app.form.ui.DetailSection
import app.form.ui.ExtraSection
import app.form.ui.HeaderSection
import app.form.ui.SummarySection
import app.ui.compose.StripeResources
import app.ui.compose.StripeResourcesLocal
import app.ui.compose.TextComposable
import app.dispatch2.Arrangements
import app.dispatch2.RowLayout
import `in`.UnitValue
import j0.LazyItemProvider
import j1.Composer
import j1.ComposerUtils
import java.math.BigDecimal
import java.math.RoundingMode
import app.actions.IndexedContent
import ui.support.FontWeights
import app.functions.FormComposables
import rh.FormModel
import t1.ComposableLambda
import app.sheets.ScreenComposables
import app.lock.function.Lambda2
import screen.ScreenState
import z1.Alignments
import z1.EmptyModifier
import z1.ModifierMaterializer
import navigation.state.NodeOps

/** Two-argument composable lambdas carrying one object and one int; [variant] selects the body. */
class ScreenContentLambda2 : Lambda2 {
    @JvmField
    val variant: Int
    /**
     * Captured object; its cast type in invoke depends on variant.
     */
    @JvmField
    val target: Any?
    @JvmField
    val number: Int

    constructor(number: Int, variant: Int, target: Any?) {
        this.variant = variant
        this.target = target
        this.number = number
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val value = number
        val subject = target
        when (variant) {
            0 -> {
                val style = DisplayStyle.DEFAULT
                val brand = subject as LinkBrand
                val composer = composerArg as Composer
                changedArg as Int
                // The number is ORed with 1 before becoming changed flags, so number 0 yields
                // updateChangedFlags(1).
                LinkBrandViews.brandMark(brand, composer, ComposerUtils.updateChangedFlags(value or 1))
            }
            1 -> {
                val section = subject as HeaderSection
                val composer = composerArg as Composer
                changedArg as Int
                section.content(ComposerUtils.updateChangedFlags(value or 1), composer)
            }
            2 -> {
                val section = subject as BodySection
                val composer = composerArg as Composer
                changedArg as Int
                section.content(ComposerUtils.updateChangedFlags(value or 1), composer)
            }
            3 -> {
                val section = subject as SummarySection
                val composer = composerArg as Composer
                changedArg as Int
                section.content(ComposerUtils.updateChangedFlags(value or 1), composer)
            }
            4 -> {
                val section = subject as DetailSection
                val composer = composerArg as Composer
                changedArg as Int
                section.content(ComposerUtils.updateChangedFlags(value or 1), composer)
            }
            5 -> {
                val section = subject as ExtraSection
                val composer = composerArg as Composer
                changedArg as Int
                section.content(ComposerUtils.updateChangedFlags(value or 1), composer)
            }
            6 -> {
                val provider = subject as LazyItemProvider
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    // intervalAt finds the interval that contains the global index, and
                    // subtracting that interval's start gives the index within it. For example,
                    // global 7 in an interval starting at 5 becomes local 2.
                    val interval = provider.intervalContent.intervals.intervalAt(value)
                    val localIndex = value - interval.startIndex
                    (interval.value.item as ComposableLambda).invoke(provider.itemScope, localIndex, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val content = subject as ComposableLambda
                val composer = composerArg as Composer
                changedArg as Int
                // The flags are fixed at 55 whatever the number is.
                IndexedContent.indexed(value, content, composer, ComposerUtils.updateChangedFlags(55))
            }
            8 -> {
                val model = subject as FormModel
                val composer = composerArg as Composer
                changedArg as Int
                FormComposables.form(model, composer, ComposerUtils.updateChangedFlags(value or 1))
            }
            9 -> {
                val amount = subject as BigDecimal
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val alignment = Alignments.rowAlignment
                    val measurePolicy = RowLayout.measurePolicy(Arrangements.horizontal, alignment, composer, 48)
                    val keyHash = composer.compositeKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val modifier = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE)
                    val factory = NodeOps.factory
                    // The row node is created only while the composer is inserting; otherwise the
                    // existing node is reused. Measure policy, locals, key hash and modifier are
                    // then written onto it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    ComposerUtils.set(composer, locals, NodeOps.setLocals)
                    ComposerUtils.set(composer, keyHash, NodeOps.setKeyHash)
                    ComposerUtils.updateCompositeKeyHash(composer, NodeOps.applyKeyHash)
                    ComposerUtils.set(composer, modifier, NodeOps.setModifier)
                    // Shows the raw number followed by a percent sign, so 15 gives "15%".
                    val percentText = "$value%"
                    val resourcesLocal = StripeResourcesLocal.local
                    val labelStyle = (composer.consume(resourcesLocal) as StripeResources).labelStyle
                    TextComposable.text(percentText, null, 0L, null, 0L, null, FontWeights.strong, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer,
                        1572864, 0, 131006)
                    // The share appears only for a positive amount. A zero or negative amount
                    // opens an empty group under another key, so the end call stays balanced.
                    if (amount.compareTo(BigDecimal.ZERO) > 0) {
                        composer.startReplaceGroup(-634310166)
                        // share of the amount for this percentage, rounded to whole units
                        val share = amount.multiply(BigDecimal(value))
                            .divide(BigDecimal(100), 0, RoundingMode.HALF_UP)
                        // Example: amount 250 at 15 percent gives 3750 / 100 = 37.5, which rounds
                        // half up to 38 and is shown as "$38".
                        TextComposable.text("\$" + "%.0f".format(share), null, 0L, null, 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(resourcesLocal) as StripeResources).valueStyle, composer, 0, 0, 131070)
                    } else {
                        composer.startReplaceGroup(-638082649)
                    }
                    composer.end(false)
                    // Closes the row node opened by startReusableNode, after the inner replace
                    // group has ended.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any variant outside 0 to 9 renders the screen for the given state.
                val state = subject as ScreenState
                val composer = composerArg as Composer
                changedArg as Int
                ScreenComposables.screen(state, composer, ComposerUtils.updateChangedFlags(value or 1))
            }
        }
        return unit
    }

    /**
     * Fixes variant 7; reserved is not stored.
     */
    constructor(number: Int, reserved: Int, content: ComposableLambda?) {
        variant = 7
        this.number = number
        target = content
    }

    /**
     * Fixes variant 9, pairing a percentage with the amount it applies to.
     */
    constructor(number: Int, amount: BigDecimal?) {
        variant = 9
        this.number = number
        target = amount
    }

    /**
     * Fixes variant 0, the brand mark.
     */
    constructor(brand: LinkBrand?, number: Int) {
        variant = 0
        val style = DisplayStyle.DEFAULT
        target = brand
        this.number = number
    }
}

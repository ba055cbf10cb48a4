/*
 * Adapts a two-argument composable call (composer, changed flags) onto one of several bodies
 * chosen by variant, feeding each two captured objects and a boolean. Variants 0, 1, 3, 4 and 7
 * and the fallback branch forward straight to another composable with fixed changed flags. The
 * other variants first ask the composer whether the group may be skipped. Variants 6, 8 and 10
 * choose a text field's ime action from field identity. Variant 9 draws a selection marker, a
 * lazily built plus icon or a caption.
 */
package app.ui2

import com.stripe.android.model.LinkBrand
import com.dalvitra.finanzas.data.remote.dto.DeletedFixedExpenseDto
import d8.SelectionIcons
import e2.FocusHandle
import e2.FocusModifiers
import app.ui.compose.ButtonComposable
import app.ui.compose.IconView
import app.ui.compose.TextComposable
import g2.ColorValues
import g2.SolidBrush
import app.dispatch2.ModifierFactory
import app.home.DeletedExpenseRows
import `in`.DataItem
import `in`.UnitValue
import j1.Composer
import j1.ComposerUtils
import app.core.PathBuilder
import jn.EmptySetHolder
import m2.VectorDefaults
import m2.VectorImageBuilder
import app.entries.summary.ItemRows
import app.functions.FormFieldElement
import app.functions.SectionFieldElement
import melrenia.util.TextUnits
import t1.ComposableLambda
import w9.IconCache
import app.ui3.AddressSectionType
import app.ui3.CardDetails
import app.ui3.FieldComposables
import app.ui3.FieldIdentifier
import app.ui3.FieldsController
import app.ui3.ListComposables
import app.lock.function.Lambda0
import app.lock.function.Lambda2
import z1.EmptyModifier
import z1.Modifier

/** Two-argument composable lambdas used by the Link screens; [variant] selects the body. */
class LinkScreenLambda : Lambda2 {
    /**
     * Selects the branch in invoke; any value outside 0 to 10 falls into the card-details branch.
     */
    @JvmField
    val variant: Int
    /**
     * First captured argument; its type depends on variant, and a mismatch fails with a
     * ClassCastException at the cast in invoke.
     */
    @JvmField
    val first: Any?
    @JvmField
    val flag: Boolean
    /**
     * Second captured argument, cast per variant in the same way as first.
     */
    @JvmField
    val second: Any?

    constructor(first: Any?, flag: Boolean, second: Any?, variant: Int) {
        this.variant = variant
        this.first = first
        this.flag = flag
        this.second = second
    }

    /**
     * Every branch casts the changed argument to Int, so a non-Int fails. The forwarding branches
     * discard its value and pass their own constant flags instead.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val emptyModifier = EmptyModifier.INSTANCE
        val flagValue = flag
        val unit = UnitValue.INSTANCE
        when (variant) {
            0 -> {
                val brand = first as LinkBrand
                val modifier = second as Modifier
                val composer = composerArg as Composer
                changedArg as Int
                // The caller's changed bits are not used; updateChangedFlags(1) is passed on every
                // call.
                LinkAppBarContent.content(flagValue, brand, modifier, composer, ComposerUtils.updateChangedFlags(1))
            }
            1 -> {
                val item = first as MenuRowItem
                val action = second as Lambda0
                val composer = composerArg as Composer
                changedArg as Int
                MenuRows.row(item, flagValue, action, composer, ComposerUtils.updateChangedFlags(7))
            }
            2 -> {
                val content = first as ComposableLambda
                val action = second as Lambda0
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The boolean is false only when the low two bits of changed equal 2. For example,
                // changed 2 gives false, while 0 or 3 give true.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Forwards flag and action to the wrapped content with zero changed flags.
                    content.invoke(flagValue, action, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val button = first as ButtonComposable
                val modifier = second as Modifier
                val composer = composerArg as Composer
                changedArg as Int
                button.content(flagValue, modifier, composer, ComposerUtils.updateChangedFlags(1))
            }
            4 -> {
                val dto = first as DeletedFixedExpenseDto
                val action = second as Lambda0
                val composer = composerArg as Composer
                changedArg as Int
                DeletedExpenseRows.deletedExpenseRow(dto, flagValue, action, composer, ComposerUtils.updateChangedFlags(1))
            }
            5 -> {
                val controller = first as FieldsController
                val identifier = second as FieldIdentifier
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Unlike the other field branches, this one draws the whole controller
                    // section, passing the flag first and an empty set holder, rather than a
                    // single text field.
                    FieldComposables.controllerSection(flag, controller, EmptySetHolder.INSTANCE, identifier, null, composer, 448, 16)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val addressSectionType = first as AddressSectionType
                val identifier = second as FieldIdentifier
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // the last field gets ime action 7, every other field 6
                    val imeAction = if (identifier == FieldIdentifier.LAST_FIELD) 7 else 6
                    ListComposables.textField(addressSectionType, flag, imeAction, null, null, 0, 0, null, false, false, composer, 0, 1016)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val item = first as DataItem
                val action = second as Lambda0
                val composer = composerArg as Composer
                changedArg as Int
                ItemRows.itemRow(item, flagValue, action, composer, ComposerUtils.updateChangedFlags(385))
            }
            8 -> {
                val element = first as SectionFieldElement
                val identifier = second as FieldIdentifier
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val controller = element.spec.controller
                    // Here the last field is the one whose identifier equals the element's own
                    // identifier; that field gets 7 and every other field gets 6.
                    val imeAction = if (identifier == element.identifier) 7 else 6
                    ListComposables.textField(controller, flag, imeAction, null, null, 0, 0, null, false, false, composer, 0, 1016)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val option = first as String?
                val caption = second as String?
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (flagValue) {
                        // Each branch opens a replace group under its own key, so switching
                        // between selected marker, add icon and caption replaces the group instead
                        // of reusing the previous branch's slots.
                        composer.startReplaceGroup(-2016785895)
                        IconView.icon(SelectionIcons.selected(), null, ModifierFactory.size(emptyModifier, 16), 0L, composer, 432, 8)
                        composer.end(false)
                    } else if (option == "Otro") {
                        composer.startReplaceGroup(-2016776873)
                        // The vector is built once, by the first call that finds the cache empty,
                        // and reused from the cache afterwards.
                        var addIcon = IconCache.addOutlined
                        if (addIcon == null) {
                            val builder = VectorImageBuilder("Outlined.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = VectorDefaults.DEFAULT_FILL_TYPE
                            val brush = SolidBrush(ColorValues.DEFAULT)
                            val path = PathBuilder(4)
                            // The path traces a plus sign in the 24 by 24 viewport. From (19,13)
                            // it walks to (13,13), (13,19), (11,19), (11,13), (5,13), (5,11),
                            // (11,11), (11,5), (13,5), (13,11) and (19,11), then closes. The
                            // result is two bars, 2 units thick, crossing at (12,12).
                            path.moveTo(19.0f, 13.0f)
                            path.horizontalLineRelative(-6.0f)
                            path.verticalLineRelative(6.0f)
                            path.horizontalLineRelative(-2.0f)
                            path.verticalLineRelative(-6.0f)
                            path.horizontalLineTo(5.0f)
                            path.verticalLineRelative(-2.0f)
                            path.horizontalLineRelative(6.0f)
                            path.verticalLineTo(5.0f)
                            path.horizontalLineRelative(2.0f)
                            path.verticalLineRelative(6.0f)
                            path.horizontalLineRelative(6.0f)
                            path.verticalLineRelative(2.0f)
                            path.close()
                            VectorImageBuilder.addPath(builder, path.nodes as ArrayList<*>, brush)
                            addIcon = builder.build()
                            IconCache.addOutlined = addIcon
                        }
                        IconView.icon(addIcon, null, ModifierFactory.size(emptyModifier, 16), 0L, composer, 432, 8)
                        composer.end(false)
                    } else {
                        // With no caption, an empty group under a different key is still opened,
                        // so the end call that follows stays balanced.
                        if (caption != null) {
                            composer.startReplaceGroup(-2016768106)
                            TextComposable.text(caption, null, 0L, null, TextUnits.sp(14), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 24576, 0, 262126)
                        } else {
                            composer.startReplaceGroup(1896213549)
                        }
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val element = first as FormFieldElement
                val focusHandle = second as FocusHandle
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val controller = element.controller
                    // The text field is enabled when flag is false, the opposite of how the other
                    // field branches pass flag.
                    val enabled = !flagValue
                    val modifier = FocusModifiers.attach(ModifierFactory.fillMaxWidth(emptyModifier, 1.0f), focusHandle)
                    composer.startReplaceGroup(-441413865)
                    // An element with no last identifier gets ime action 7; one that has a last
                    // identifier gets 6.
                    val imeAction = if (element.lastIdentifier() == null) 7 else 6
                    // The flags word works out to 8: 289856 shr 15 is 8, which survives the 0xe
                    // mask, while 289856 shl 3 is 0x236200, which has no bits in 0x70 or 0x1c00.
                    val shifted = 289856 shl 3
                    ListComposables.textField(controller, enabled, imeAction, modifier, null, 0, 0, null, false, false, composer,
                        (0xe and (289856 shr 15)) or (shifted and 0x70) or (shifted and 0x1c00), 1008)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Reached by any variant outside 0 to 10.
                val cardDetails = first as CardDetails
                val callback = second as Function1<*, *>
                val composer = composerArg as Composer
                changedArg as Int
                FieldComposables.cardDetailsSection(cardDetails, flagValue, callback, composer, ComposerUtils.updateChangedFlags(1))
            }
        }
        return unit
    }

    /**
     * Same as the first constructor; reserved is not stored.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, reserved: Int, variant: Int) {
        this.variant = variant
        this.first = first
        this.flag = flag
        this.second = second
    }

    /**
     * Fixes variant 0, the app bar content; the changed argument is not stored.
     */
    constructor(flag: Boolean, brand: LinkBrand?, modifier: Modifier?, changed: Int) {
        variant = 0
        this.flag = flag
        first = brand
        second = modifier
    }

    /**
     * Stores the same fields as the first constructor, taking flag as the first parameter.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, variant: Int) {
        this.variant = variant
        this.flag = flag
        this.first = first
        this.second = second
    }
}

/*
 * Packs the arguments for one of eleven composable calls into a fixed set of fields, so that one
 * Function2 type can replay that call later with a Composer. Each constructor stores its arguments
 * in the generic slots target, item, option and extra, plus enabled and changed, and fixes
 * variant. invoke reads the same slots back, casts them to the types its branch expects and calls
 * the matching row, card, toggle or dialog function. The slot a value lands in differs between
 * variants, so a constructor and its invoke branch must be changed together. A mismatch only shows
 * up as a failed cast when invoke runs.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui

import app.actions.ActionItem
import app.cards.CardData
import app.cards.CardStyle
import app.cards.Cards
import app.dialogs.DialogButtons
import app.dialogs.DialogState
import app.draw.Painter
import app.entries.BasicEntry
import app.entries.Entry
import app.entries.EntryActions
import app.entries.EntryOptions
import app.entries.EntryRows
import app.entryviews.EntryViews
import app.entryviews.SummaryStyle
import app.filters.FilterRows
import app.headers.Header
import app.interaction.InteractionState
import app.lambda.ComposableContent
import app.lists.ListRows
import app.material.ToggleColors
import app.material.ToggleControls
import app.modifier.Modifier
import app.options.FilterEntry
import app.options.GroupEntry
import app.options.OptionEntry
import app.options.OptionViews
import app.rows.TextRows
import app.runtime.Composer
import app.runtime.ComposerUtils
import app.summary.Summary

class ComposableBlock : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch of invoke. The constructors fix it to 0, 1, 2, 3, 5, 8 or 10, except the
     * last one, which takes it from the caller and is the only way to reach branches 4, 6, 7 and
     * 9.
     */
    @JvmField
    val variant: Int

    /**
     * Holds the Modifier in most variants, but the ToggleColors in variant 1, the CardStyle in
     * variant 2 and the cancel callback in the dialog variant.
     */
    @JvmField
    val target: Any?

    @JvmField
    val item: Any?

    @JvmField
    val option: Any?

    @JvmField
    val enabled: Boolean

    /**
     * Holds the click callback, the EntryActions, the selected set, the header label or the
     * confirm callback, depending on variant; check the matching invoke branch before reusing it.
     */
    @JvmField
    val extra: Any?

    @JvmField
    val changed: Int

    /**
     * Stores a two-line text row call as variant 3. invoke casts title and subtitle with non-null
     * casts, so a null title or subtitle fails at invoke time, not here.
     */
    constructor(changed: Int, title: String?, subtitle: String?, onClick: Function0<Unit>?, modifier: Modifier?, enabled: Boolean) {
        variant = 3
        target = modifier
        item = title
        option = subtitle
        this.enabled = enabled
        extra = onClick
        this.changed = changed
    }

    /**
     * Treats p1 as the Composer and ignores p2; the changed value stored at construction is used
     * instead. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val action = item as ActionItem
                val onClick = extra as Function0<Unit>
                val modifier = target as Modifier
                val style = option as RowStyle
                val composer = p1 as Composer
                // Sets the lowest bit of the stored changed value before ComposerUtils.updateFlags
                // transforms it; for example, changed 4 becomes 5. Every branch does the same.
                val flags = ComposerUtils.updateFlags(changed or 1)
                ActionRows.row(action, onClick, modifier, enabled, style, composer, flags)
            }
            1 -> {
                val interaction = item as InteractionState
                val onClick = extra as Function0<Unit>
                val colors = target as ToggleColors
                val label = option as ComposableContent
                val composer = p1 as Composer
                val flags = ComposerUtils.updateFlags(changed or 1)
                ToggleControls.toggle(enabled, interaction, onClick, colors, label, composer, flags)
            }
            2 -> {
                val data = item as CardData
                val style = target as CardStyle
                val painter = option as Painter
                val onClick = extra as Function0<Unit>
                val composer = p1 as Composer
                val flags = ComposerUtils.updateFlags(changed or 1)
                Cards.card(data, style, painter, enabled, onClick, composer, flags)
            }
            3 -> {
                val modifier = target as Modifier
                val title = item as String
                val subtitle = option as String
                val onClick = extra as Function0<Unit>
                val composer = p1 as Composer
                // Unlike the other branches, TextRows.twoLineRow takes the flags and the composer
                // first and the modifier and enabled last.
                TextRows.twoLineRow(ComposerUtils.updateFlags(changed or 1), composer, title, subtitle, onClick, modifier, enabled)
            }
            4 -> {
                val entry = item as BasicEntry
                val actions = extra as EntryActions
                val options = option as EntryOptions
                val modifier = target as Modifier
                val composer = p1 as Composer
                val flags = ComposerUtils.updateFlags(changed or 1)
                EntryViews.entryRow(enabled, entry, actions, options, modifier, composer, flags)
            }
            5 -> {
                val summary = item as Summary
                val style = option as SummaryStyle
                val onClick = extra as Function0<Unit>
                val modifier = target as Modifier
                val composer = p1 as Composer
                val flags = ComposerUtils.updateFlags(changed or 1)
                EntryViews.summaryRow(summary, style, onClick, modifier, enabled, composer, flags)
            }
            6 -> {
                val entry = item as OptionEntry
                // This cast does not check the set's element type; optionRow receives it as
                // Set<*>.
                val selected = extra as Set<*>
                val actions = option as EntryActions
                val modifier = target as Modifier
                val composer = p1 as Composer
                val flags = ComposerUtils.updateFlags(changed or 1)
                ListRows.optionRow(enabled, entry, selected, actions, modifier, composer, flags)
            }
            7 -> {
                val entry = item as FilterEntry
                val selected = extra as Set<*>
                val actions = option as EntryActions
                val modifier = target as Modifier
                val composer = p1 as Composer
                val flags = ComposerUtils.updateFlags(changed or 1)
                FilterRows.filterRow(enabled, entry, selected, actions, modifier, composer, flags)
            }
            8 -> {
                val header = item as Header
                // Here extra carries the label String and option carries the click callback. This
                // is the reverse of variants 0 to 3 and 5, which keep the callback in extra.
                val label = extra as String
                val onClick = option as Function0<Unit>
                val modifier = target as Modifier
                val composer = p1 as Composer
                val flags = ComposerUtils.updateFlags(changed or 1)
                OptionViews.headerRow(enabled, header, label, onClick, modifier, composer, flags)
            }
            9 -> {
                val entry = item as GroupEntry
                val selected = extra as Set<*>
                val actions = option as EntryActions
                val modifier = target as Modifier
                val composer = p1 as Composer
                val flags = ComposerUtils.updateFlags(changed or 1)
                EntryRows.groupRow(enabled, entry, selected, actions, modifier, composer, flags)
            }
            else -> {
                val onConfirm = extra as Function0<Unit>
                val onDismiss = item as Function0<Unit>
                val onCancel = target as Function0<Unit>
                val state = option as DialogState
                val composer = p1 as Composer
                val flags = ComposerUtils.updateFlags(changed or 1)
                DialogButtons.buttons(onConfirm, onDismiss, onCancel, enabled, state, composer, flags)
            }
        }
        return Unit
    }

    constructor(action: ActionItem?, onClick: Function0<Unit>?, modifier: Modifier?, enabled: Boolean, style: RowStyle?, changed: Int) {
        variant = 0
        item = action
        extra = onClick
        target = modifier
        this.enabled = enabled
        option = style
        this.changed = changed
    }

    constructor(data: CardData?, style: CardStyle?, painter: Painter?, enabled: Boolean, onClick: Function0<Unit>?, changed: Int) {
        variant = 2
        item = data
        target = style
        option = painter
        this.enabled = enabled
        extra = onClick
        this.changed = changed
    }

    constructor(summary: Summary?, style: SummaryStyle?, onClick: Function0<Unit>?, modifier: Modifier?, enabled: Boolean, changed: Int) {
        variant = 5
        item = summary
        option = style
        extra = onClick
        target = modifier
        this.enabled = enabled
        this.changed = changed
    }

    /**
     * The three callbacks land in extra, item and target, and the dialog branch reads them back
     * from those slots as onConfirm, onDismiss and onCancel.
     */
    constructor(onConfirm: Function0<Unit>?, onDismiss: Function0<Unit>?, onCancel: Function0<Unit>?, enabled: Boolean, state: DialogState?, changed: Int) {
        variant = 10
        extra = onConfirm
        item = onDismiss
        target = onCancel
        this.enabled = enabled
        option = state
        this.changed = changed
    }

    constructor(enabled: Boolean, interaction: InteractionState?, onClick: Function0<Unit>?, colors: ToggleColors?, label: ComposableContent?, changed: Int) {
        variant = 1
        this.enabled = enabled
        item = interaction
        extra = onClick
        target = colors
        option = label
        this.changed = changed
    }

    constructor(enabled: Boolean, header: Header?, label: String?, onClick: Function0<Unit>?, modifier: Modifier?, changed: Int) {
        variant = 8
        this.enabled = enabled
        item = header
        extra = label
        option = onClick
        target = modifier
        this.changed = changed
    }

    /**
     * Shared by the entry-style rows. Variant 4 expects extra to be EntryActions and option to be
     * EntryOptions, while 6, 7 and 9 expect extra to be the selected set and option to be
     * EntryActions. In each case entry must be the BasicEntry, OptionEntry, FilterEntry or
     * GroupEntry its branch casts to. The parameters named extra and option shadow the fields,
     * which is why those two assignments need the this. prefix.
     */
    constructor(enabled: Boolean, entry: Entry?, extra: Any?, option: Any?, modifier: Modifier?, changed: Int, variant: Int) {
        this.variant = variant
        this.enabled = enabled
        item = entry
        this.extra = extra
        this.option = option
        target = modifier
        this.changed = changed
    }
}

/*
 * A three-argument composable lambda with two bodies, picked by the constructor used. Kind 0 draws
 * a text field's decoration box around the inner field it receives. Kind 1 lays out a horizontal
 * lazy row of saved payment methods, sized to the width from a BoxWithConstraintsScope. The stored
 * fields hold different types per kind and invoke casts them back accordingly, so a field has no
 * meaning outside its kind. Both bodies fill in missing change bits for their first argument, then
 * either run or skip the group.
 */
package app.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import com.stripe.android.model.LinkBrand
import graphics.ShapeStyle
import interaction.InteractionTracker
import layout.Paddings
import lazylist.ListState
import listrow.RowLists
import paymentrows.SavedMethodsRowContent
import paymentsheet.PaymentOptionsState
import textinput.TextTransformation
import uicore.Spacings

class ScreenContentLambda : Function3<Any?, Any?, Any?, Any> {
    /**
     * Set only by the constructors: 0 by the text-field one, 1 by the row one.
     */
    val kind: Int
    val state: Any?
    val enabled: Boolean
    val extended: Boolean
    /**
     * Holds a TextTransformation for kind 0 and the item List for kind 1; the other untyped fields
     * are reused across kinds in the same way.
     */
    val config: Any?
    val controller: Any?
    val decoration: Any?
    val callback: Function<*>
    val styling: Any?
    val extra: Any?

    constructor(
        state: String,
        enabled: Boolean,
        extended: Boolean,
        config: TextTransformation,
        controller: InteractionTracker,
        decoration: Function2<*, *, *>,
        callback: Function2<*, *, *>,
        styling: ShapeStyle,
        extra: FieldColors
    ) {
        this.kind = 0
        this.state = state
        this.enabled = enabled
        this.extended = extended
        this.config = config
        this.controller = controller
        this.decoration = decoration
        this.callback = callback
        this.styling = styling
        this.extra = extra
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (this.kind) {
            0 -> {
                val value = this.state as String
                val transformation = this.config as TextTransformation
                val tracker = this.controller as InteractionTracker
                val label = this.decoration as Function2<*, *, *>
                val trailing = this.callback as Function2<*, *, *>
                val shape = this.styling as ShapeStyle
                val colors = this.extra as FieldColors
                val innerField = p1 as Function2<*, *, *>
                val composer = p2 as Composer
                var changed = p3 as Int
                // When changed has neither bit of 6 set, 4 is added if innerField is a different
                // instance and 2 if not, before the skip check.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedInstance(innerField)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The value and the enabled and extended flags are handed to the decoration
                    // box unchanged, along with the label, trailing content, shape and colors.
                    FieldDecoration.INSTANCE.decorationBox(
                        value, innerField, this.enabled, this.extended, transformation, tracker, label, null,
                        trailing, shape, colors, null, composer, changed shl 3 and 0x70, 24576, 8192
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val listState = this.state as ListState
                val items = this.config as List<*>
                val optionsState = this.controller as PaymentOptionsState
                val brand = this.decoration as LinkBrand
                val onAddClick = this.callback as Function0<*>
                val onItemSelected = this.styling as Function1<*, *>
                val onItemRemoved = this.extra as Function1<*, *>
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val maxWidth = scope.maxWidth.value
                    val widthChanged = composer.changed(maxWidth)
                    // This remembered slot must be read before the row-content slot below, because
                    // remembered values are matched by call order within the group.
                    var itemWidth = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The item width is recomputed only on first use or when maxWidth changes: for
                    // maxWidth 400, available is 366, the count is (732 / 112).toInt() = 6, halved
                    // to 3.0, which gives 122 dp.
                    if (widthChanged || itemWidth === empty) {
                        // Splits the available width into an even number of half-visible items
                        val spacing = 2f
                        val available = maxWidth - 17 * spacing
                        itemWidth = Dp(available / ((spacing * available / (6 * spacing + 100)).toInt() / 2.0f))
                        composer.updateRememberedValue(itemWidth)
                    }
                    val width = (itemWidth as Dp).value
                    val locked = this.enabled
                    // Here enabled means locked: a locked row cannot scroll, and the same flag is
                    // passed to the row content.
                    val scrollEnabled = !locked
                    val padding = Spacings.horizontalPadding
                    val inset = 3f
                    // Horizontal padding is cut by 3 on each side and clamped at 0, so a start of
                    // 20 becomes 17 and a start of 2 becomes 0; vertical padding is 0.
                    val start = padding.start - inset
                    val zero = 0f
                    val clampedStart = if (start < zero) zero else start
                    val end = padding.end - inset
                    val contentPadding = Paddings.values(clampedStart, 0.0f, if (!(end < zero)) end else zero, 0.0f, 10)
                    val itemsChanged = composer.changedInstance(items) or composer.changed(locked)
                    val extended = this.extended
                    // The row content is rebuilt only when any of its nine inputs changes; the
                    // brand is compared by its ordinal.
                    val contentChanged = itemsChanged or composer.changed(extended) or composer.changed(optionsState) or
                        composer.changed(width) or composer.changed(brand.ordinal) or composer.changed(onAddClick) or
                        composer.changed(onItemSelected) or composer.changed(onItemRemoved)
                    var rowContent = composer.rememberedValue()
                    if (contentChanged || rowContent === empty) {
                        val content = SavedMethodsRowContent(
                            items, locked, extended, optionsState, width, brand, onAddClick, onItemSelected, onItemRemoved
                        )
                        composer.updateRememberedValue(content)
                        rowContent = content
                    }
                    // The lazy row gets the list state, the adjusted padding and the remembered
                    // content, and scrolling follows the locked flag.
                    RowLists.lazyRow(
                        null, listState, contentPadding, null, null, null, scrollEnabled, null,
                        rowContent as Function1<*, *>, composer, 0, 377
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    constructor(
        enabled: Boolean,
        state: ListState,
        config: List<*>,
        extended: Boolean,
        controller: PaymentOptionsState,
        decoration: LinkBrand,
        callback: Function0<*>,
        styling: Function1<*, *>,
        extra: Function1<*, *>
    ) {
        // Fixes kind 1, which selects the saved-methods row.
        this.kind = 1
        this.enabled = enabled
        this.state = state
        this.config = config
        this.extended = extended
        this.controller = controller
        this.decoration = decoration
        this.callback = callback
        this.styling = styling
        this.extra = extra
    }
}

/*
 * Bundles several single-argument callbacks into one class. Kind chooses the branch of invoke, and
 * first, second, third and count hold the values that branch casts back. Kind 0 places wrapped
 * rows of items, and kind 1 places row children by cross-axis alignment. Kind 2 records the
 * nesting level at which a derived-state calculation reads each state object, and kind 3 places a
 * horizontally scrolling text field so the cursor stays in view. Any other kind builds a wallet
 * PayButton for a Context. Three constructors fix kind at 0, 2 or 3; the general one takes kind
 * from its caller, so it alone reaches kind 1 and the pay-button branch.
 */
package app.ui.compose

import android.content.Context
import android.os.IBinder
import android.os.IInterface
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import availability.PlayServicesAvailability
import collection.MutableObjectIntMap
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.PayButton
import com.dalvitra.finanzas.directo.R
import drawables.ButtonBackgrounds
import dynamite.CollectionHelpers
import dynamite.DynamiteModule
import dynamite.LoadingException
import foundation.Arrangements
import foundation.RowColumnParentData
import foundation.RowMeasurePolicy
import app.sync2.Orientation
import java.io.Serializable
import kotlin.jvm.functions.Function1
import layout.MeasureScope
import layout.Placeable
import layout.PlacementScope
import pay.PayButtonTheme
import pay.PayButtonType
import preconditions.Checks
import refs.IntRef
import runtime.DerivedSnapshotState
import snapshot.StateObject
import textfield.HorizontalScrollLayoutModifier
import textfield.TextFieldScroll
import textfield.TextLayoutResultProxy
import density.LayoutDirection
import walletbutton.PayButtonCreatorProxy
import walletbutton.StaticPayButtonView
import wrapper.ObjectWrapper

class IntegrationType : Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke; the meaning of first, second, third and count depends on it,
     * and a mismatched set makes the casts in invoke fail.
     */
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val count: Int

    /**
     * For kind 2, count is subtracted from the current level each time a read is recorded.
     */
    constructor(state: DerivedSnapshotState, level: IntRef, readLevels: MutableObjectIntMap, count: Int) {
        kind = 2
        first = state
        second = level
        third = readLevels
        this.count = count
    }

    /**
     * Assigns the fields exactly as given, so the caller must pair kind with the types its branch
     * casts. For kind 1 that is an Array<Placeable> in first, a RowMeasurePolicy in second and an
     * IntArray in third.
     */
    constructor(first: Serializable?, second: Any?, count: Int, third: Serializable?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.count = count
        this.third = third
    }

    /**
     * Stores the rows in first, one y offset per row in second and the scope in third; count is
     * the main-axis size handed to the arrangement.
     */
    constructor(rows: ArrayList<*>, scope: MeasureScope, count: Int, rowOffsets: ArrayList<*>) {
        kind = 0
        val defaultSpacing = SpacingDefaults.defaultSpacing
        first = rows
        third = scope
        this.count = count
        second = rowOffsets
    }

    /**
     * Stores the modifier in first, the measured child in second and the scope in third; count is
     * handed to the scroller update.
     */
    constructor(modifier: HorizontalScrollLayoutModifier, scope: MeasureScope, placeable: Placeable, count: Int) {
        kind = 3
        first = modifier
        third = scope
        second = placeable
        this.count = count
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            // Places the items of each row, spaced by the horizontal arrangement.
            0 -> {
                val rows = first as ArrayList<*>
                val scope = third as MeasureScope
                val spacing = SpacingDefaults.itemSpacing
                val rowOffsets = second as ArrayList<*>
                val placementScope = p0 as PlacementScope
                val size = rows.size
                for (i in 0 until size) {
                    val list = rows[i] as List<*>
                    val size1 = list.size
                    val sizes = IntArray(size1)
                    // Every item except the last gets the item spacing added to its width, so the
                    // arrangement leaves gaps without knowing about spacing. Widths 30, 40 and 50
                    // with a spacing of 8 px become sizes 38, 48 and 50.
                    for (i2 in 0 until size1) {
                        sizes[i2] = (list[i2] as Placeable).width +
                            (if (i2 < CollectionHelpers.lastIndex(list)) scope.roundToPx(spacing) else 0)
                    }
                    val arrangement = Arrangements.horizontal
                    val positions = IntArray(size1)
                    val layoutDirection = scope.layoutDirection
                    // The arrangement fills positions with one x per item inside count, following
                    // the layout direction.
                    arrangement.arrange(scope, count, sizes, layoutDirection, positions)
                    val size2 = list.size
                    for (i2 in 0 until size2) {
                        // placeRelative mirrors x in right-to-left layouts. Every item of row i
                        // shares the y from rowOffsets[i], so rowOffsets needs at least as many
                        // entries as there are rows.
                        PlacementScope.placeRelative(
                            placementScope,
                            list[i2] as Placeable,
                            positions[i2],
                            (rowOffsets[i] as Number).toInt()
                        )
                    }
                }
                Unit
            }
            // Places row children, aligned vertically.
            1 -> {
                val placeables = first as Array<Placeable>
                val policy = second as RowMeasurePolicy
                val positions = third as IntArray
                val placementScope = p0 as PlacementScope
                var i = 0
                // The manual counter keeps positions[i] in step with each placeable, so positions
                // needs one entry per placeable; positions give x and the alignment gives y.
                for (placeable in placeables) {
                    val next = i + 1
                    val parentData = placeable.parentData
                    val rowColumnData = parentData as? RowColumnParentData
                    val alignment = rowColumnData?.crossAxisAlignment
                    val n = count
                    // A child's own cross-axis alignment from RowColumnParentData takes precedence
                    // over the policy's vertical alignment. Both are given count and the child's
                    // height, and the child's alignment is always evaluated left-to-right.
                    val y = if (alignment != null) {
                        alignment.align(n, placeable.height, LayoutDirection.Ltr)
                    } else {
                        policy.verticalAlignment.align(placeable.height, n)
                    }
                    PlacementScope.placeRelative(placementScope, placeable, positions[i], y)
                    i = next
                }
                Unit
            }
            // Records the lowest nesting level at which each state object is read.
            2 -> {
                val state = first as DerivedSnapshotState
                val level = second as IntRef
                val readLevels = third as MutableObjectIntMap
                // p0 is the object just read. Reading the derived state inside its own calculation
                // would make it depend on itself, so that read is rejected.
                if (p0 === state) {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                }
                // Only StateObject reads are recorded; other values are ignored. The level stored
                // is level.element minus count, and it is kept only if lower than the level
                // already stored. For example, element 5 and count 2 give 3, which replaces a
                // stored 4 but not a stored 1. A missing key compares against Int.MAX_VALUE, so 3
                // is always stored.
                if (p0 is StateObject) {
                    val i = level.element - count
                    val index = readLevels.findKeyIndex(p0)
                    readLevels.put(
                        Math.min(i, if (index >= 0) readLevels.values[index] else Int.MAX_VALUE),
                        p0
                    )
                }
                Unit
            }
            // Scrolls horizontally so that the cursor stays visible.
            3 -> {
                val modifier = first as HorizontalScrollLayoutModifier
                val scope = third as MeasureScope
                val placeable = second as Placeable
                val placementScope = p0 as PlacementScope
                val cursorOffset = modifier.cursorOffset
                val scrollerPosition = modifier.scrollerPosition
                val transformedText = modifier.transformedText
                // When the provider returns null, null is passed on to cursorRectInScroller.
                val layoutResult = modifier.textLayoutResultProvider.invoke() as TextLayoutResultProxy?
                val cursorRect = TextFieldScroll.cursorRectInScroller(
                    placementScope,
                    cursorOffset,
                    transformedText,
                    layoutResult?.value,
                    scope.layoutDirection == LayoutDirection.Rtl,
                    placeable.width
                )
                val orientation = Orientation.Horizontal
                val width = placeable.width
                // The scroller position is updated from the cursor rectangle before placing, so
                // the offset read below already accounts for the current cursor.
                scrollerPosition.update(orientation, cursorRect, count, width)
                // The child is shifted left by the rounded scroll offset. Math.round rounds halves
                // upward, so an offset of 12.6 places it at -13 and an offset of 12.5 places it at
                // -12.
                PlacementScope.place(
                    placementScope,
                    placeable,
                    Math.round(-scrollerPosition.offset.floatValue()),
                    0
                )
                Unit
            }
            // Creates the pay button view for the given context.
            else -> {
                val theme = first as PayButtonTheme
                val type = second as PayButtonType
                val allowedPaymentMethods = third as String?
                val context = p0 as Context
                var view: View? = null
                // A new PayButton is built on every call, so no view is shared between
                // invocations.
                val button = PayButton(context, null)
                val builder = ButtonOptions.f()
                val buttonTheme = theme.value
                val options = builder.target as ButtonOptions
                options.n = buttonTheme
                val buttonType = type.value
                options.m = buttonType
                val cornerRadius = count
                options.o = cornerRadius
                options.p = allowedPaymentMethods
                val buttonBuilder = button.n
                // Type and theme are copied into the button's builder options only when they are
                // non-zero, and allowedPaymentMethods only when it is non-null; zero or null keeps
                // the existing value. count is always copied.
                if (buttonType != 0) {
                    (buttonBuilder.target as ButtonOptions).m = buttonType
                }
                if (buttonTheme != 0) {
                    (buttonBuilder.target as ButtonOptions).n = buttonTheme
                }
                (buttonBuilder.target as ButtonOptions).o = cornerRadius
                if (allowedPaymentMethods != null) {
                    (buttonBuilder.target as ButtonOptions).p = allowedPaymentMethods
                }
                // In edit mode no child view is created and the options go to button.a. Otherwise
                // the existing children are cleared and one of four paths runs, and every path
                // ends with the button returned.
                if (!button.isInEditMode) {
                    button.removeAllViews()
                    val currentOptions = buttonBuilder.target as ButtonOptions
                    // When the type value is 9 and the Play Services availability check for
                    // 241500000 returns non-zero, a static view is inflated locally and no remote
                    // view is loaded.
                    if (currentOptions.m == 9 &&
                        PlayServicesAvailability.INSTANCE.check(button.context, 241500000) != 0
                    ) {
                        button.removeAllViews()
                        // Theme value 2 selects the light style, and any other value selects the
                        // dark one.
                        val themeRes = if (currentOptions.n == 2) {
                            R.style.PayButtonGenericLightTheme
                        } else {
                            R.style.PayButtonGenericDarkTheme
                        }
                        val wrapper = ContextThemeWrapper(button.context, themeRes)
                        val staticView = StaticPayButtonView(wrapper, null)
                        (LayoutInflater.from(staticView.context)
                            .inflate(R.layout.pay_button_pix_static, staticView, true)
                            .findViewById<View>(R.id.pay_button_view) as LinearLayout)
                            .background = ButtonBackgrounds.create(staticView.context, currentOptions.o)
                        staticView.contentDescription = staticView.context.getString(R.string.direct_pix_payment)
                        // The static view is stored on the button and uses the button as its click
                        // listener, the same wiring a loaded view gets below.
                        button.o = staticView
                        button.addView(staticView)
                        button.o.setOnClickListener(button)
                        Log.e(
                            "PayButton",
                            "Failed to create latest PIX buttonView: Google Play Services version is outdated."
                        )
                    } else if (PlayServicesAvailability.INSTANCE.check(button.context, 232100000) != 0) {
                        // When the check for 232100000 returns non-zero, the options go to
                        // button.a and an error is logged; no dynamite module is loaded.
                        button.a(currentOptions)
                        Log.e(
                            "PayButton",
                            "Failed to create latest buttonView: Google Play Services version is outdated."
                        )
                    } else if (TextUtils.isEmpty(currentOptions.p)) {
                        // An empty or null allowedPaymentMethods ends here with only a log entry,
                        // and the button is left without children.
                        Log.e("PayButton", "Failed to create buttonView: allowedPaymentMethods cannot be empty.")
                    } else {
                        val buttonContext = button.context
                        Checks.checkNotNull(buttonContext)
                        val module: DynamiteModule
                        // A failure to load the module is rethrown as IllegalStateException and
                        // escapes invoke. Failures after this point are only logged.
                        try {
                            module = DynamiteModule.load(buttonContext, DynamiteModule.defaultStrategy)
                        } catch (e: LoadingException) {
                            throw IllegalStateException(e)
                        }
                        try {
                            val binder: IBinder? = module.instantiateBinder()
                            val creator: PayButtonCreatorProxy?
                            if (binder == null) {
                                creator = null
                            } else {
                                // queryLocalInterface returns the creator directly when it lives
                                // in this process; otherwise the binder is wrapped in a
                                // PayButtonCreatorProxy, so calls go through Binder IPC.
                                val localInterface: IInterface? =
                                    binder.queryLocalInterface("com.google.android.gms.wallet.button.IPayButtonCreator")
                                creator = if (localInterface is PayButtonCreatorProxy) {
                                    localInterface
                                } else {
                                    PayButtonCreatorProxy(
                                        binder,
                                        "com.google.android.gms.wallet.button.IPayButtonCreator",
                                        4
                                    )
                                }
                            }
                            if (creator != null) {
                                // The creator receives the module's context and the button's
                                // context wrapped together, and its wrapped result is unwrapped
                                // and cast to View.
                                val contexts = arrayOf<Context>(module.moduleContext, buttonContext)
                                view = ObjectWrapper.unwrap(
                                    creator.newPayButton(ObjectWrapper(contexts), currentOptions)
                                ) as View?
                            } else {
                                Log.e("PayButtonProxy", "Failed to get the actual PayButtonCreatorChimeraImpl.")
                            }
                        } catch (e: RemoteException) {
                            Log.e("PayButtonProxy", "Failed to create PayButton using dynamite package", e)
                        } catch (e: LoadingException) {
                            Log.e("PayButtonProxy", "Failed to create PayButton using dynamite package", e)
                        }
                        // button.o is assigned even when view is null after a logged failure. The
                        // view is added and given the click listener only when it is non-null.
                        button.o = view
                        if (view == null) {
                            Log.e("PayButton", "Failed to create buttonView")
                        } else {
                            button.addView(view)
                            button.o.setOnClickListener(button)
                        }
                    }
                } else {
                    button.a(buttonBuilder.target as ButtonOptions)
                }
                button
            }
        }
    }
}

/*
 * Holds 29 small callbacks in one function type: the kind number picked at construction decides
 * which one runs on each call. Each branch casts the captured object and the single input to the
 * types it expects, does one job, and returns a result or Unit. The jobs include state transforms,
 * removing a fragment, building a cached border drawing, scroll accounting, saving form input to
 * saved state, registering navigation routes and launching coroutines. This class keeps no state
 * of its own; any state lives in the captured objects, such as the border node's stroke cache or
 * the scroll position's accumulator. A captured object or input of the wrong type makes the cast
 * throw ClassCastException.
 */
package app.ui

import address.AddressScreenContent
import address.AutocompleteModel
import address.CheckboxTask
import address.CountryArgumentSetup
import address.InputAddressModel
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import animation.AnimatedValue
import collections.CollectionOps
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import com.stripe.android.common.taptoadd.TapToAddActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import composable.ComposableBlock
import context.SharedContext
import coroutines.Launcher
import cvc.CvcInput
import draw.CacheScope
import drawscope.CanvasScope
import drawscope.Drawing
import drawscope.FillStyle
import drawscope.StrokeStyle
import drawscope.Style
import effects.DisposeCallback
import form.EntryState
import form.EntryTag
import form.PrimaryEntry
import form.SecondaryEntry
import foundation.BorderNode
import foundation.CachedBorderDraw
import foundation.Corners
import foundation.RectBorderDraw
import foundation.RoundRectBorderDraw
import foundation.ScrollPosition
import foundation.StrokeCache
import geometry.OffsetBox
import geometry.RoundedRect
import geometry.Sizes
import graphics.BitmapConfig
import graphics.BitmapImage
import graphics.Colors
import graphics.DrawCanvas
import graphics.GenericOutline
import graphics.LayerScope
import graphics.Paths
import graphics.RectangleOutline
import graphics.RoundedOutline
import graphics.ShapeOutline
import graphics.ShapePath
import graphics.TintFilter
import payments.HostEntry
import payments.HostFactory
import inject.InstanceProvider
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.flow.update
import layout.Invalidatable
import link.LinkSignUpModel
import link.LinkViewState
import link.UserInput
import links.LinkHost
import material.AnchorEntry
import material.IndicatorMath
import material.PopupDialog
import material.PopupLayout
import material.PressNode
import material.PressTask
import material.TargetValue
import methods.CardOptions
import methods.SavedMethod
import navgraph.GraphBuilder
import navigation.Destinations
import nodes.Node
import payment.CardSelection
import picker.PickerModel
import picker.PickerState
import selection.CvcEntered
import selection.CvcPending
import selection.CvcSkipped
import selection.LinkFilled
import selection.LinkInputStore
import selection.LinkPending
import selection.LinkUnused
import app.checkout.SignUpState
import sql.Database
import storage.DatabaseConfig
import payment.sheet.support.DatabaseHolder
import storage.OpenHelperFactory
import taptoadd.ActionBlock
import taptoadd.ActionCallback
import taptoadd.NavigatorAction
import taptoadd.NoAction
import taptoadd.ProcessingCallback
import taptoadd.ProcessingScreen
import taptoadd.ProcessingState
import taptoadd.ScheduledAction
import taptoadd.ScreenFactory
import app.form.ui.ScreenState
import app.form.ui.SelectionAction
import taptoadd.SelectionSource
import taptoadd.TapToAddController
import app.form.ui.TapToAddNavigator
import text.SelectionState
import text.SuspendTask
import transform.TransformResult
import tree.TreeBuilder
import util.IntSizes
import util.NavArgs
import vectors.ItemVector

/**
 * The kind fixes the branch for the object's whole life, and the captured object must be of the
 * type that branch casts to. Kinds 0 to 28 are matched explicitly, and every other kind falls
 * through to the final branch.
 */
class LaunchPickerCallback(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : (Any?) -> Any? {
    /**
     * Branches that only cause side effects return Unit. The rest return a value built from the
     * input, or, for kinds 0, 24, 26 and 28, from the captured object alone.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val mgr = captured as StateOwner
                // The input is ignored here; the result depends only on the captured owner's
                // current state.
                return mgr.state().transform(DefaultTransform)
            }
            1 -> {
                val icon = captured as EntryTag
                var st = input as EntryState
                val placed = st.entry
                // The captured tag is applied only to an entry that has no tag yet. A primary
                // entry returns at once, while a secondary entry replaces st and falls through to
                // the shared return. Any other entry type, or an entry already tagged, comes back
                // unchanged. The last two arguments to copy are passed as they stand.
                if (placed is PrimaryEntry && placed.tag == null) {
                    val name = placed.label
                    return EntryState.copy(st, PrimaryEntry(name, icon, placed.details), 0, 14)
                }
                if (placed is SecondaryEntry && placed.tag == null) {
                    val name = placed.label
                    st = EntryState.copy(st, SecondaryEntry(name, icon, placed.details), 0, 14)
                }
                return st
            }
            2 -> {
                val mgr = captured as FragmentManager?
                val slot = input as FragmentContainerView
                // With a null manager nothing happens, and Unit is still returned.
                if (mgr != null) {
                    val tail = mgr.findFragmentById(slot.id)
                    // commitNow throws IllegalStateException once the manager has saved its state,
                    // so the removal is skipped in that case rather than risk the throw.
                    if (tail != null && mgr.isStateSaved.not()) {
                        mgr.beginTransaction().remove(tail).commitNow()
                    }
                }
                return Unit
            }
            3 -> {
                val style = captured as BorderNode
                val cacheScope = input as CacheScope
                // The border is built only when the stroke width in pixels is non-negative and the
                // shorter side of the layout is positive. Otherwise the final return at the end of
                // this branch draws the content with no border.
                if (cacheScope.density() * style.width >= 0f && Sizes.minDimension(cacheScope.params.size()) > 0f) {
                    var clipAt: Float
                    // A width equal to zero still gets a 1 px stroke. Otherwise the width is
                    // scaled by density and rounded up, for example density 2 and width 1.5 give
                    // 3.
                    if (Dps.areEqual(style.width, 0f).not()) {
                        clipAt = ceil(cacheScope.density() * style.width)
                    } else {
                        clipAt = 1f
                    }
                    val minSide = Sizes.minDimension(cacheScope.params.size())
                    // The stroke is capped at half the shorter side, rounded up. For a 100 by 5
                    // layout the cap is ceil(2.5) = 3, so a requested 8 px stroke becomes 3.
                    clipAt = min(clipAt, ceil(minSide / 2f))
                    // Half the stroke is used as the inset so that a stroke centred on the
                    // rectangle edge stays inside the layout bounds.
                    val cornerPx = clipAt / 2f
                    // two floats packed into one long, first value in the high half
                    val offset1Nano = (cornerPx.toRawBits().toLong() shl 32) or (cornerPx.toRawBits().toLong() and 0xffffffffL)
                    // The layout size is packed with the width in the high 32 bits and the height
                    // in the low 32 bits. For 100 by 40 with clipAt 4, the offset is (2, 2) and
                    // the inner size is 96 by 36.
                    val innerWidth = Float.fromBits((cacheScope.params.size() shr 32).toInt()) - clipAt
                    val innerHeight = Float.fromBits((cacheScope.params.size() and 0xffffffffL).toInt()) - clipAt
                    val offset2Nano = (innerWidth.toRawBits().toLong() shl 32) or (innerHeight.toRawBits().toLong() and 0xffffffffL)
                    // True when two stroke widths exceed the shorter side, meaning the stroke
                    // covers the whole shape. With a shorter side of 5, clipAt is 3 and 6 > 5. The
                    // branches below then fill the shape instead of stroking it.
                    val needBorder = clipAt * 2f > Sizes.minDimension(cacheScope.params.size())
                    val maskPaint = style.shape.createOutline(cacheScope.params.size(), cacheScope.params.layoutDirection, cacheScope)
                    if (maskPaint is GenericOutline) {
                        val brush = style.brush
                        val fillOp = maskPaint.path
                        // When the stroke covers the whole shape, the outline path is drawn
                        // directly and none of the offscreen bitmap work below runs.
                        if (needBorder) {
                            return cacheScope.onDrawWithContent(OutlineDrawCallback(6, maskPaint, brush))
                        }
                        var tint: TintFilter? = null
                        val bitmapConfig: Int
                        // A brush leads to a tint filter made from the brush colour with alpha 1,
                        // and requests bitmap config 1. No brush means no tint and config 0.
                        if (brush != null) {
                            val tinted = Colors.copy(1f, 14, brush.color)
                            tint = TintFilter(5, tinted)
                            bitmapConfig = 1
                        } else {
                            bitmapConfig = 0
                        }
                        val bounds = fillOp.bounds()
                        val top = bounds.top
                        val left = bounds.left
                        // The stroke cache is created on the border node the first time and then
                        // reused across calls. Its path is cleared before each rebuild so no stale
                        // geometry remains.
                        if (style.cache == null) {
                            style.cache = StrokeCache()
                        }
                        val cache = style.cache!!
                        var borderPath = cache.path
                        if (borderPath == null) {
                            borderPath = Paths.create()
                            cache.path = borderPath
                        }
                        borderPath.reset()
                        ShapePath.addRect(borderPath, bounds)
                        // The path ends up holding the outline's bounds rectangle combined with
                        // the outline itself, using operation 0.
                        borderPath.combine(borderPath, fillOp, 0)
                        val ref = Ref.ObjectRef<BitmapImage>()
                        // The bitmap size is the bounds size rounded up, packed width-high and
                        // height-low. For bounds from 10.2 to 60.7 wide, the width is ceil(50.5) =
                        // 51.
                        val bitmapSize = (ceil(bounds.right - left).toInt().toLong() shl 32) or
                            (ceil(bounds.bottom - top).toInt().toLong() and 0xffffffffL)
                        val old = cache.bitmap
                        val bmp = cache.canvas
                        // How this check works out: with no cached bitmap, sameConfig stays false.
                        // A cached bitmap whose config value is 0 is accepted whatever config is
                        // asked for. Any other cached config must equal bitmapConfig.
                        val currentConfig = if (old != null) BitmapConfig(old.config()) else null
                        var sameConfig = false
                        if (currentConfig == null || currentConfig.value != 0) {
                            val checkedConfig = if (old != null) BitmapConfig(old.config()) else null
                            if (checkedConfig != null && bitmapConfig == checkedConfig.value) {
                                sameConfig = true
                            }
                        } else {
                            sameConfig = true
                        }
                        // the cached bitmap is reused only when it is large enough and of a usable config
                        val image: BitmapImage
                        val canvas: DrawCanvas
                        // Reuse also needs the cached bitmap to be at least as wide and as tall as
                        // the layout size, and the cached canvas to exist.
                        if (old != null && bmp != null &&
                            !(Float.fromBits((cacheScope.params.size() shr 32).toInt()) > old.bitmap.width) &&
                            !(Float.fromBits((cacheScope.params.size() and 0xffffffffL).toInt()) > old.bitmap.height) &&
                            sameConfig
                        ) {
                            image = old
                            canvas = bmp
                        } else {
                            // A new bitmap replaces the cache entry, and its canvas is stored with
                            // it, so the next call can reuse both.
                            image = ShapeOutline.createBitmap((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), bitmapConfig)
                            cache.bitmap = image
                            canvas = ShapeOutline.createCanvas(image)
                            cache.canvas = canvas
                        }
                        // The draw scope is cached on the node in the same way, so its draw params
                        // are lent out here and handed back below.
                        var scope = cache.drawScope
                        if (scope == null) {
                            scope = CanvasScope()
                            cache.drawScope = scope
                        }
                        val ctx = scope.drawContext
                        val params = scope.drawParams
                        val sz = IntSizes.toSize(bitmapSize)
                        val layoutDirection = cacheScope.params.layoutDirection
                        // The scope's density, layout direction, canvas and size are saved before
                        // being pointed at the offscreen bitmap. They are restored after drawing,
                        // so the cached scope keeps its earlier values.
                        val scopeOld = params.density
                        val layoutOld = params.layoutDirection
                        val prevCanvas = params.canvas
                        val prevSize = params.size
                        params.density = cacheScope
                        params.layoutDirection = layoutDirection
                        params.canvas = canvas
                        params.size = sz
                        canvas.save()
                        // The whole bitmap is first filled with black. The trailing 58 is passed
                        // as it stands.
                        Drawing.drawRect(scope, Colors.black, 0L, sz, 0f, null, null, 58)
                        // Translating by minus the bounds' top-left maps the outline's bounds onto
                        // the bitmap origin. The matching finally block shifts back even if
                        // drawing throws.
                        val shiftX = -left
                        val shiftY = -top
                        (ctx.target as TransformResult).translate(shiftX, shiftY)
                        try {
                            // The outline is stroked at twice clipAt. Because a stroke is centred
                            // on its path, clipAt of that width lies inside the shape.
                            Drawing.drawPath(scope, maskPaint.path, brush, 0f, StrokeStyle(clipAt * 2f, 0f, 0, 0, null, 30), 52)
                            // Each scale factor is (side + 1) / side about the centre, so the
                            // combined path is drawn about one pixel larger. A 50 px wide scope
                            // gives 51 / 50 = 1.02.
                            val scaleX = (Float.fromBits((scope.size() shr 32).toInt()) + 1f) / Float.fromBits((scope.size() shr 32).toInt())
                            val scaleY = (Float.fromBits((scope.size() and 0xffffffffL).toInt()) + 1f) /
                                Float.fromBits((scope.size() and 0xffffffffL).toInt())
                            val pivot = scope.center()
                            val savedSize = ctx.size()
                            ctx.canvas().save()
                            try {
                                (ctx.target as TransformResult).scale(scaleX, scaleY, pivot)
                                Drawing.drawPath(scope, borderPath, brush, 0f, null, 28)
                            } finally {
                                ctx.canvas().restore()
                                ctx.setSize(savedSize)
                            }
                        } finally {
                            (ctx.target as TransformResult).translate(-shiftX, -shiftY)
                        }
                        canvas.restore()
                        params.density = scopeOld
                        params.layoutDirection = layoutOld
                        params.canvas = prevCanvas
                        params.size = prevSize
                        // Bitmap.prepareToDraw asks Android to build any drawing caches for the
                        // bitmap ahead of its first draw.
                        image.bitmap.prepareToDraw()
                        // The reference carries the finished image into the draw callback,
                        // together with the bounds, the bitmap size and the optional tint.
                        ref.element = image
                        return cacheScope.onDrawWithContent(CachedBorderDraw(bounds, ref, bitmapSize, tint))
                    } else if (maskPaint is RoundedOutline) {
                        val bv = style.brush
                        val rc = maskPaint.roundRect
                        // When this check on the rounded rectangle passes, only the top-left
                        // radius is passed to the draw callback, along with the inset, the stroke
                        // and the packed offset and size.
                        if (androidx.datastore.preferences.protobuf.k1_2.O(rc)) {
                            val corner = rc.topLeftRadius
                            val stroke = StrokeStyle(clipAt, 0f, 0, 0, null, 30)
                            return cacheScope.onDrawWithContent(
                                RoundRectBorderDraw(needBorder, bv, corner, cornerPx, clipAt, offset1Nano, offset2Nano, stroke),
                            )
                        }
                        // The path is cached on the border node as in the generic branch, and it
                        // is reset before the outer rounded rectangle is added.
                        if (style.cache == null) {
                            style.cache = StrokeCache()
                        }
                        val cache2 = style.cache!!
                        var pathOut = cache2.path
                        if (pathOut == null) {
                            pathOut = Paths.create()
                            cache2.path = pathOut
                        }
                        pathOut.reset()
                        ShapePath.addRoundRect(pathOut, rc)
                        // When the stroke does not cover the shape, an inner rounded rectangle is
                        // built with clipAt as its first two coordinates, the size reduced by
                        // clipAt, and each corner radius shrunk by clipAt. It is then combined
                        // with the outer one using operation 0.
                        if (needBorder.not()) {
                            val next = Paths.create()
                            val nextWidth = rc.width() - clipAt
                            val nextHeight = rc.height() - clipAt
                            val topLeft = Corners.shrink(clipAt, rc.topLeftRadius)
                            val topRight = Corners.shrink(clipAt, rc.topRightRadius)
                            val bottomLeft = Corners.shrink(clipAt, rc.bottomLeftRadius)
                            val bottomRight = Corners.shrink(clipAt, rc.bottomRightRadius)
                            ShapePath.addRoundRect(
                                next,
                                RoundedRect(clipAt, clipAt, nextWidth, nextHeight, topLeft, topRight, bottomRight, bottomLeft),
                            )
                            pathOut.combine(pathOut, next, 0)
                        }
                        // The path drawn is either the outer rectangle alone, when the stroke
                        // covers the shape, or the outer and inner combined.
                        return cacheScope.onDrawWithContent(OutlineDrawCallback(5, pathOut, bv))
                    } else {
                        // Only a rectangle outline is left at this point, and any other outline
                        // type throws.
                        if (maskPaint !is RectangleOutline) {
                            throw NoWhenBranchMatchedException()
                        }
                        val brush2 = style.brush
                        // In the covering case, the rectangle starts at the origin, spans the full
                        // layout and is filled. Otherwise it starts at (cornerPx, cornerPx), spans
                        // the inner size and is stroked at clipAt. For 100 by 40 with clipAt 4,
                        // that is a stroke from (2, 2) over 96 by 36.
                        val offset4 = if (needBorder) 0L else offset1Nano
                        val tail2 = if (needBorder) cacheScope.params.size() else offset2Nano
                        val cornerEffect: Style = if (needBorder) FillStyle else StrokeStyle(clipAt, 0f, 0, 0, null, 30)
                        return cacheScope.onDrawWithContent(RectBorderDraw(brush2, offset4, tail2, cornerEffect))
                    }
                }
                // This plain content draw is used when the width in pixels is negative or the
                // layout has no area.
                return cacheScope.onDrawWithContent(SimpleDrawCallback(14))
            }
            4 -> {
                val preview = captured as ScrollPosition
                val dy = input as Float
                val valueState = preview.value
                // The new position is the current value plus the delta plus the fraction carried
                // over from earlier calls, clamped to the range from 0 to the maximum.
                val total = valueState.intValue() + dy + preview.accumulator
                val clamped = total.coerceIn(0f, preview.maxValue.intValue().toFloat())
                val matches = total == clamped
                val diff = clamped - valueState.intValue()
                // Only whole pixels are applied to the value, and the remainder is stored for the
                // next call. With value 10, delta 2.6 and carry 0.3, the total is 12.9, so 3 is
                // applied, the value becomes 13 and the carry becomes -0.1.
                val rounded = Math.round(diff)
                valueState.setIntValue(valueState.intValue() + rounded)
                preview.accumulator = diff - rounded
                // When nothing was clamped, the whole delta is reported as consumed. Otherwise
                // only the clamped distance is reported: with a maximum of 12 in the example
                // above, 2 is returned instead of 2.6.
                val consumed = if (matches) dy else diff
                return consumed
            }
            5 -> {
                captured as HostFactory
                // The input host is wrapped in a new entry on each call.
                return HostEntry(input as LinkHost)
            }
            6 -> {
                val store = captured as PickerModel
                val uris = input as List<*>
                // MutableStateFlow.update retries its block until the compare-and-set succeeds, so
                // the block may run more than once. The trailing 119 is passed as it stands.
                store.state.update { current ->
                    PickerState.copy(
                        current,
                        null,
                        null,
                        CollectionOps.takeFirst(
                            CollectionOps.asList(CollectionOps.distinctItems(CollectionOps.concat(current.uris, uris))),
                            2,
                        ),
                        false,
                        null,
                        119,
                    )
                }
                return Unit
            }
            7 -> {
                val vm = captured as TreeBuilder
                val handle = input as Node
                // The node is inserted with the last element of the builder's stack as its key,
                // which the code casts to String.
                vm.insert(handle, CollectionOps.lastItem(vm.stack) as String)
                return Unit
            }
            8 -> {
                val vm = captured as SelectionState
                val sel = input as OffsetBox
                // The box's packed value is resolved against the selection's anchor and bounds,
                // and the result is repacked into a new box.
                val ordered = vm.resolve(vm.anchor, sel.packed, vm.bounds)
                return OffsetBox(ordered)
            }
            9 -> {
                val vm = captured as SharedContext
                val changed = input as CvcInput
                val value = changed.value
                (vm.target as androidx.lifecycle.a1_2).c(value, "STRIPE_SPM_CVC_VALUE")
                // Only a complete, non-empty value yields CvcEntered. Everything else, including a
                // complete but empty value, yields CvcPending.
                return if (changed.isComplete && !value.isNullOrEmpty()) CvcEntered(value) else CvcPending
            }
            10 -> {
                val vm = captured as LinkInputStore
                val sel = input as LinkViewState
                val box = sel.isChecked
                val saved = vm.savedState
                // The checkbox flag and the user input are both written to saved state before the
                // visible state is changed.
                saved.c(box, "STRIPE_SPM_LINK_CHECKBOX_SELECTED")
                val userInput = sel.userInput
                saved.c(userInput, "STRIPE_SPM_LINK_INPUT")
                val ready = sel.isReady()
                // The three outcomes: ready with input gives LinkFilled, ready without input gives
                // LinkPending, and not ready gives LinkUnused.
                vm.linkState.value = if (ready && userInput != null) LinkFilled(userInput) else if (ready) LinkPending else LinkUnused
                return Unit
            }
            11 -> {
                val vm = captured as LinkSignUpModel
                val act = input as SignUpState
                // The pending lookup job is cancelled before the state update, so the update below
                // is not followed by that job's work.
                vm.lookupJob.cancel(null)
                vm.uiState.update { current ->
                    val userInput = when (act.ordinal) {
                        0, 1 -> current.userInput
                        2 -> vm.toUserInput(
                            vm.emailSource.provider.invoke() as String,
                            vm.phoneSource.provider.invoke() as String,
                            vm.nameSource.provider.invoke() as String,
                            current.mode,
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The input is reset to the chosen value, two flags are set false and the new
                    // sign-up state is stored. The 6142 is passed as it stands.
                    LinkViewState.copy(current, userInput, false, false, act, 6142)
                }
                return Unit
            }
            12 -> {
                val activity = captured as AddressElementActivity
                val navHost = input as GraphBuilder
                val structure = AddressScreenContent(activity, 0)
                // The plain address input route is registered first, with no arguments.
                Destinations.composable(navHost, "InputAddress", null, ComposableBlock(structure, true, 538748256), 254)
                // The autocomplete route declares a country argument, which the route string reads
                // from its query.
                val arguments = listOf(NavArgs.argument("country", CountryArgumentSetup(0)))
                val autocomplete = AddressScreenContent(activity, 1)
                Destinations.composable(
                    navHost,
                    "Autocomplete?country={country}",
                    arguments,
                    ComposableBlock(autocomplete, true, 501268297),
                    252,
                )
                return Unit
            }
            13 -> {
                val vm = captured as AutocompleteModel
                val sid = input as String
                // A suspend task carrying the selected id is launched. The 3 is passed as it
                // stands.
                Launcher.launch(androidx.lifecycle.d1.h(vm), null, SuspendTask(vm, sid, null, 3), 3)
                return Unit
            }
            14 -> {
                val vm = captured as InputAddressModel
                val trust = input as Boolean
                // The checkbox value is handed to a task launched in the same way. Both the 0 and
                // the 3 are passed as they stand.
                Launcher.launch(androidx.lifecycle.d1.h(vm), null, CheckboxTask(vm, trust, null, 0), 3)
                return Unit
            }
            15 -> {
                val host = captured as TapToAddActivity
                val action = input as NavigatorAction
                // The action is forwarded to the activity's navigator unchanged.
                host.tapToAddNavigator.perform(action)
                return Unit
            }
            16 -> {
                val vh = captured as DatabaseHolder
                // The holder's database is replaced by each call's input.
                vh.database = input as Database
                return Unit
            }
            17 -> {
                val vm = captured as OpenHelperFactory
                // The factory's result is returned as it is, with no caching here.
                return vm.create(input as DatabaseConfig)
            }
            18 -> {
                val controller = captured as TapToAddController
                val newState = input as CardSelection
                ((controller.navigatorProvider as InstanceProvider).get() as TapToAddNavigator).perform(SelectionAction(newState))
                return Unit
            }
            19 -> {
                val vm = captured as SelectionSource
                // A base selection is built from the saved method and user input, then copied with
                // the card options decided below.
                val firstSelf = CardSelection(vm.paymentMethod as SavedMethod, null, vm.userInput as UserInput, 2)
                val firstState = input
                // An entered CVC becomes card options holding that CVC. Pending or skipped gives
                // no options, and any other state throws.
                val firstEr = if (firstState is CvcEntered) {
                    CardOptions(6, firstState.cvc, null)
                } else if (firstState !is CvcPending && firstState !is CvcSkipped) {
                    throw NoWhenBranchMatchedException()
                } else {
                    null
                }
                return CardSelection.copy(firstSelf, null, firstEr, null, 5)
            }
            20 -> {
                val factory = captured as ScreenFactory
                val st2 = input as ScreenState
                // An action is scheduled only when the screen state has a result; otherwise
                // NoAction is returned.
                return if (st2.result != null) ScheduledAction(ActionBlock(ActionCallback(factory, 0))) else NoAction
            }
            21 -> {
                val screen = captured as ProcessingScreen
                val state = input as ProcessingState
                // Phase ordinal 0 schedules the processing callback, 1 and 2 do nothing, and any
                // other ordinal throws.
                return when (state.status.phase.ordinal) {
                    0 -> ScheduledAction(ActionBlock(ProcessingCallback(screen, 0)))
                    1, 2 -> NoAction
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            22 -> {
                val node = captured as PressNode
                val position = input as OffsetBox
                // The press position is handed to a task launched in the node's own coroutine
                // scope.
                Launcher.launch(node.coroutineScope(), null, PressTask(node, position, null, 1), 3)
                return Unit
            }
            23 -> {
                val progress = captured as AnimatedValue
                val extent = input as LayerScope
                // The animated value is read as a Number, so any numeric type works.
                val w = (progress.value() as Number).toFloat()
                val total = IndicatorMath.scaledSize(extent, w)
                val n = IndicatorMath.fullSize(extent, w)
                // The scale is the scaled size divided by the full size, for example 30 / 60 =
                // 0.5. When the full size is 0, the scale falls back to 1 so nothing is divided by
                // zero.
                extent.setScale(if (n == 0f) 1f else total / n)
                extent.setOrigin(IndicatorMath.origin)
                return Unit
            }
            24 -> {
                val dialog = captured as PopupDialog
                // The dialog is shown as soon as the callback runs, and the returned dispose
                // callback holds the same dialog.
                dialog.show()
                return DisposeCallback(5, dialog)
            }
            25 -> {
                val vm = captured as TargetValue
                val ev = input as AnchorEntry
                // Uses equals, so it is true only when the entry's value equals the captured
                // target.
                return ev.value == vm
            }
            26 -> {
                val creator = captured as Creator
                return creator.invoke()
            }
            27 -> {
                val cont = captured as ItemVector
                val items = cont.items
                val count = cont.size
                // Only the first size items are visited, since the backing array may hold more
                // slots than there are items.
                for (i in 0 until count) {
                    (items[i] as Invalidatable).invalidate()
                }
                return Unit
            }
            28 -> {
                val popup = captured as PopupLayout
                return DisposeCallback(6, popup)
            }
            else -> {
                val act = captured as IntentConfirmationChallengeActivity
                val link = input as Uri
                // The URI is opened with ACTION_VIEW. Android throws ActivityNotFoundException
                // when no activity can handle it.
                act.startActivity(Intent("android.intent.action.VIEW", link))
                return Unit
            }
        }
    }
}

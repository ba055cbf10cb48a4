/*
 * Packs many small one-argument functions into one class. An integer kind picks the branch of
 * invoke that runs, and the two stored values plus the call argument are cast to the types that
 * branch needs. The branches cover accessibility actions, view-binding inflation, donut-chart and
 * clock-dial drawing, drag and scroll delta routing, effect registrations that return handles,
 * navigation pop-up options, chat option dispatch and item placement. State lives only in the
 * passed objects, such as the BooleanRef shared across calls in the gesture branches.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.activity.Launcher
import app.sync2.DragState
import app.animation.Timer
import app.bars.Geometry
import app.bars.SystemBars
import app.binding.Binding
import app.lite.flow.ChatState
import app.lite.flow.ChatViewModel
import app.chat.ReplyTask
import app.lite.flow.ScanTask
import app.collections.CollectionUtils
import app.contracts.Request
import app.contracts.Response
import app.coroutines.CoroutineLauncher
import app.coroutines.TaskScope
import app.dialog.ClockDimens
import app.disposables.Attribute
import app.drawing.DrawingScope
import app.drawing.StrokeDrawStyle
import app.effects.BarsDisposable
import app.focus.Event
import app.focus.Handler2
import app.focus.Message
import app.functions.Action
import app.functions.BindingInflater
import app.geometry.OffsetMath
import app.geometry.SizeMath
import app.gestures.DeltaAccumulator
import app.gestures.Dispatcher
import app.gestures.DragDelta
import app.gestures.DragTarget
import app.sync2.Fling
import app.sync2.FlingDefaults
import app.sync2.Motion
import app.sync2.Orientation
import app.sync2.Scrollable
import app.gestures.SendTask
import app.sync2.SliderState
import app.graphics.ColorValue
import app.graphics.GraphicsFactory
import app.graphics.LayerScope
import app.graphics.Path2
import app.graphics.ShapePath
import app.graphics.StrokedShape
import app.host.RecollectionHost
import app.input.Gesture
import app.nav.host.KeyboardMode
import app.nav.host.KeyboardState
import app.nav.host.NavigateTo
import app.nav.host.VisibilityListener
import app.layers.DisposeHandle
import app.dispatch.Effect
import app.dispatch2.Divider
import app.layoutops.Layout
import app.dispatch2.LayoutPair
import app.dispatch2.Lock
import app.dispatch2.Scrollbar
import app.lists.ListUtils
import app.modes.ModeResolver
import app.navigation.NavHostState
import app.navigation.PopUpOptions
import app.navigation.PopUpToBuilder
import app.node.NodeDrawScope
import app.ui.compose.Animator2
import app.pickers.DialState
import app.ui.compose.DialogHost
import app.pickers.Dimensions
import app.pickers.FloatConsumer
import app.pickers.LayoutUtils
import app.ui.compose.Repository
import app.pickers.ViewCallback
import app.placement.PlacedItem
import app.placement.PlacementContext
import app.ui.screens.Gestures
import app.cvc.RecollectionData
import app.cvc.RecollectionRequest
import app.cvc.ViewStateHolder
import app.runtime.AnimatedFloat
import app.runtime.ComposeState
import app.runtime.EffectScope
import app.runtime.StateHolder
import app.runtime.ToggleState
import app.flow2.ScrollHolder
import app.flow2.ScrollUpdater
import app.scrolling.Scroller
import app.semantics.RenderBlock
import app.semantics.RenderOps
import app.semantics.RenderTarget
import app.semantics.Rendering
import app.settings.SettingsView
import app.summary.CategorySummary
import app.summary.ExpensesKt
import app.text.StringUtils
import app.tracking.TrackedItems
import app.visibility.VisibilityUtils
import app.library.ContentLayoutHolder
import com.stripe.android.common.taptoadd.TapToAddActivity
import com.dalvitra.finanzas.directo.R
import kotlin.jvm.internal.Ref

/**
 * Each instance is fixed to one kind at construction; invoke casts without checks, so a kind
 * paired with the wrong payload fails with ClassCastException.
 */
class FunctionDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any {

    /**
     * Fixes kind 21; the tag is not stored.
     */
    constructor(first: KeyboardState, second: NavHostState, tag: String) : this(21, first, second)

    /**
     * Fixes kind 23; only the repository and effect are stored.
     */
    constructor(enabled: Boolean, label: String, description: String, actionLabel: String, first: Repository, second: Effect) :
        this(23, first, second)

    override fun invoke(arg: Any?): Any {
        // positive is read only as the forward sign in kind 15; index is the slice counter in kind
        // 3 and the handled bit in kinds 7 and 8.
        var positive = 1.0F
        var index = 0
        val result = Unit
        val secondArg = second
        val firstArg = first
        when (kind) {
            0 -> {
                val controller = firstArg as SheetController
                val anchoredState = controller.anchoredState
                val scope = secondArg as TaskScope
                val semantics = arg as Rendering
                // Actions are set only while the sheet is visible. Dismiss is always added, and
                // expand is added when the current value is HalfExpanded. Collapse is added only
                // when the value is not HalfExpanded but a HalfExpanded anchor exists, so a sheet
                // without a half state gets no collapse action.
                if (controller.isVisible()) {
                    val dismissClosure = RenderClosure(controller, scope, 0)
                    val properties = RenderOps.properties
                    semantics.set(RenderTarget.dismiss, RenderBlock(null, dismissClosure))
                    val value = (anchoredState.currentValue as StateHolder).getValue()
                    val halfExpanded = SheetValue.HalfExpanded
                    if (value == halfExpanded) {
                        val expandClosure = RenderClosure(controller, scope, 1)
                        semantics.set(RenderTarget.expand, RenderBlock(null, expandClosure))
                    } else if (anchoredState.anchors().positions.containsKey(halfExpanded)) {
                        val collapseClosure = RenderClosure(controller, scope, 2)
                        semantics.set(RenderTarget.collapse, RenderBlock(null, collapseClosure))
                    }
                }
                return result
            }
            1 -> {
                val holder = firstArg as ValueHolder
                val lock = secondArg as Lock
                val layout = arg as Layout
                val pair = LayoutPair(lock, layout)
                // The lock and the latest layout are published together as one LayoutPair, so
                // readers see both from the same update.
                holder.state.setValue(pair)
                return result
            }
            2 -> {
                val fragment = firstArg as Fragment?
                val inflate = secondArg as BindingInflater
                val context = arg as Context
                var inflater: LayoutInflater?
                if (fragment != null) {
                    // The fragment's inflater is preferred; one from the context is used when
                    // there is no fragment or it yields null.
                    inflater = fragment.layoutInflater
                    if (inflater == null) {
                        inflater = LayoutInflater.from(context)
                    }
                } else {
                    inflater = LayoutInflater.from(context)
                }
                // The root is tagged with its binding under R.id.binding_reference, so the binding
                // can be read back from the returned view.
                val binding = inflate.inflate(inflater, FrameLayout(context), java.lang.Boolean.FALSE) as Binding
                val root = binding.getRoot()
                root.setTag(R.id.binding_reference, binding)
                return root
            }
            3 -> {
                val values = firstArg as ArrayList<*>
                val categories = secondArg as List<*>
                val scope = arg as DrawingScope
                // Size is packed with width bits high and height bits low; the stroke is
                // subtracted so the ring fits inside the smaller side. A 300 by 200 scope with a
                // 20 px stroke gives radius 90, diameter 180, left 60 and top 10.
                val strokeWidth = scope.toPx(22)
                val radius = (SizeMath.minDimension(scope.size()) - strokeWidth) / 2.0F
                val width = Float.fromBits((scope.size() shr 32).toInt())
                val diameter = radius * 2
                val top = (Float.fromBits((scope.size() and 0xffffffffL).toInt()) - diameter) / 2.0F
                val leftBits = ((width - diameter) / 2.0F).toRawBits().toLong()
                // Offsets are repacked the same way, x or width high and y or height low; arcSize
                // is a diameter-sided square.
                val topLeft = (top.toRawBits().toLong() and 0xffffffffL) or (leftBits shl 32)
                val arcSize = (diameter.toRawBits().toLong() shl 32) or (diameter.toRawBits().toLong() and 0xffffffffL)
                // A full background ring is drawn from -90 degrees first, so the gaps between
                // slices show it.
                DrawingScope.drawArc(scope, GraphicsFactory.color(4294047225L), -90.0F, 360.0F, topLeft, arcSize, StrokeDrawStyle(strokeWidth, 0.0F, 0, 0, null, 30), 832)
                val size = values.size
                var startAngle = -90.0F
                var position = 0
                // Each value is a sweep in degrees laid end to end from -90; throwIndexOverflow
                // fires if index wraps negative.
                while (position < size) {
                    val item = values[position]
                    position++
                    val nextIndex = index + 1
                    if (index < 0) {
                        CollectionUtils.throwIndexOverflow()
                        throw NullPointerException()
                    }
                    val sweep = (item as Number).toFloat()
                    val summary = ListUtils.getOrNull(index, categories) as CategorySummary?
                    val color: Long
                    // Category "Otros" gets otherColor; any other slice, including one with no
                    // summary, cycles the palette, so with five colors slice 7 uses palette[2].
                    if ((summary?.category) == "Otros") {
                        color = ExpensesKt.otherColor
                    } else {
                        val palette = ExpensesKt.palette
                        color = (palette[index % palette.size] as ColorValue).packed
                    }
                    // Each slice is drawn 1.5 degrees short, clamped at 0, but startAngle advances
                    // by the full sweep: a 90-degree value draws 88.5 degrees from -90, and the
                    // next slice starts at 0.
                    var gapSweep = sweep - 1.5F
                    if (gapSweep < 0.0F) {
                        gapSweep = 0.0F
                    }
                    DrawingScope.drawArc(scope, color, startAngle, gapSweep, topLeft, arcSize, StrokeDrawStyle(strokeWidth, 0.0F, 0, 0, null, 30), 832)
                    startAngle += sweep
                    index = nextIndex
                }
                return result
            }
            4 -> {
                // The event is removed whether or not a Throwable is passed; the error is only
                // cast.
                val handler = firstArg as Handler2
                val event = secondArg as Event
                val error = arg as Throwable?
                handler.remove(event)
                return result
            }
            5 -> {
                val path = firstArg as ShapePath
                val fill = secondArg as Path2
                val nodeScope = arg as NodeDrawScope
                // Content is drawn first so the path paints over it; kind 6 does the same with the
                // shape's outline.
                nodeScope.drawContent()
                DrawingScope.drawPath(nodeScope, path, fill, 0.0F, null, 60)
                return result
            }
            6 -> {
                val shape = firstArg as StrokedShape
                val fill = secondArg as Path2
                val nodeScope = arg as NodeDrawScope
                nodeScope.drawContent()
                DrawingScope.drawPath(nodeScope, shape.outline, fill, 0.0F, null, 60)
                return result
            }
            7 -> {
                val scroller = firstArg as Scroller
                val handled = secondArg as Ref.BooleanRef
                val consumed = (arg as Gestures).dispatchScroll(scroller)
                // Returns true only while nothing has handled the input. Once this dispatch
                // consumes it, or the shared flag is already set, the flag becomes true and this
                // and every later call on that BooleanRef return false. Kind 8 follows the same
                // rule for gestures.
                if (handled.element || consumed) {
                    index = 1
                }
                handled.element = index != 0
                return (index xor 1) != 0
            }
            8 -> {
                val gesture = firstArg as Gesture
                val handled = secondArg as Ref.BooleanRef
                val consumed = (arg as Gestures).dispatchGesture(gesture)
                if (handled.element || consumed) {
                    index = 1
                }
                handled.element = index != 0
                return (index xor 1) != 0
            }
            9 -> {
                val handler = firstArg as Handler2
                val message = secondArg as Message
                val error = arg as Throwable?
                handler.remove(message)
                return result
            }
            10 -> {
                // Registers the request on the launcher and returns an Attribute tagged 1 holding
                // both; kind 11 does the same for a response with tag 2.
                val launcher = firstArg as Launcher
                val request = secondArg as Request
                val scope = arg as EffectScope?
                launcher.addCallback(request)
                return Attribute(1, launcher, request)
            }
            11 -> {
                val launcher = firstArg as Launcher
                val response = secondArg as Response
                val scope = arg as EffectScope?
                launcher.addCallback(response)
                return Attribute(2, launcher, response)
            }
            12 -> {
                val dispatcher = firstArg as Dispatcher
                val target = secondArg as DragTarget
                val delta = (arg as DragDelta).value
                val scaled: Long
                // The packed delta is scaled by -1 when reversed; vertical orientation then reads
                // the low 32 bits and horizontal the high 32 bits. A delta of (4, -10), reversed
                // and vertical, gives 10.
                scaled = if (dispatcher.isReversed()) {
                    OffsetMath.scale(-1.0F, delta)
                } else {
                    OffsetMath.scale(1.0F, delta)
                }
                val amount = Float.fromBits(
                    (if (dispatcher.orientation == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                // The single-axis amount goes through the dispatcher's converter before dragBy.
                DragTarget.dragBy(target, dispatcher.converter.convert(amount))
                return result
            }
            13 -> {
                // The motion is removed from the tracked items whether or not an error is passed.
                val holder = firstArg as ContentLayoutHolder
                val motion = secondArg as Motion
                val error = arg as Throwable?
                (holder.value as TrackedItems).remove(motion)
                return result
            }
            14 -> {
                val action = firstArg as ScrollAction
                val scrollable = secondArg as Scrollable
                val delta = (arg as DragDelta).value
                val scaled: Long
                scaled = if (scrollable.reverseDirection) {
                    OffsetMath.scale(-1.0F, delta)
                } else {
                    OffsetMath.scale(1.0F, delta)
                }
                val orientation = scrollable.orientation
                val defaults = FlingDefaults.defaults
                val amount = Float.fromBits(
                    (if (orientation == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                // After the same axis extraction as kind 12, mode 0 maps the amount to an offset
                // and sets it with the velocity reset to 0. Mode 1 hands it straight to a
                // FloatConsumer, and any other mode maps it as a delta for the ScrollUpdater.
                when (action.mode) {
                    0 -> {
                        val dragState = action.target as DragState
                        val owner = dragState.owner as ScrollOwner
                        val offset = dragState.mapOffset(amount)
                        val ownerState = owner.dragState
                        (ownerState.offset as AnimatedFloat).setFloat(offset)
                        (ownerState.velocity as AnimatedFloat).setFloat(0.0F)
                    }
                    1 -> (action.target as FloatConsumer).accept(amount)
                    else -> {
                        val dragState = action.target as DragState
                        ScrollUpdater.update(dragState.owner as ScrollUpdater, dragState.mapDelta(amount))
                    }
                }
                return result
            }
            15 -> {
                val fling = firstArg as Fling
                val slider = secondArg as SliderState
                val dragDelta = arg as DragDelta
                // A reversed drag flips the sign; OffsetMath.copy gets code 1 for horizontal
                // sliders and 2 otherwise before dispatch.
                val direction = if (dragDelta.reversed) -1.0F else positive
                val delta = dragDelta.value
                fling.dispatch(1, OffsetMath.scale(
                    direction,
                    if (slider.orientation == Orientation.Horizontal) OffsetMath.copy(delta, 0.0F, 0.0F, 1) else OffsetMath.copy(delta, 0.0F, 0.0F, 2)
                ))
                return result
            }
            16 -> {
                val accumulator = firstArg as DeltaAccumulator
                val function = secondArg as (Float) -> Unit
                (arg as Long)
                // Pending is cleared before the callback runs, so amounts added during the call
                // wait for the next drain instead of being wiped; the Long argument is only cast.
                val pending = accumulator.pending
                accumulator.pending = 0.0F
                function.invoke(pending)
                return result
            }
            17 -> {
                val holder = firstArg as ViewStateHolder
                val host = secondArg as RecollectionHost
                val data = arg as RecollectionData
                val appearance = host.config.appearance
                val liveMode = host.mode.isLiveMode()
                // A missing reference becomes an empty string, and the request's last flag is the
                // opposite of live mode.
                val reference = data.reference ?: ""
                holder.launcher.launch(RecollectionRequest(reference, data.payload, appearance, !liveMode), null)
                return result
            }
            18 -> {
                val settings = firstArg as SettingsView
                val state = secondArg as ComposeState
                (arg as Boolean)
                // Shows the panel when the state holds false and hides it when true; the Boolean
                // argument is only cast.
                VisibilityUtils.setVisible(!(state.getValue() as Boolean), settings.panel, null)
                return result
            }
            19 -> {
                val activity: Activity = firstArg as TapToAddActivity
                val view = secondArg as View
                val scope = arg as EffectScope
                TapToAddActivity.R
                // The holder wraps the given view and the activity's window; bars are hidden and
                // behavior applied at once, and the returned BarsDisposable keeps the holder.
                val window: Window = activity.getWindow()
                val holder = ContentLayoutHolder(view, window)
                val bars = holder.value as SystemBars
                bars.hideBars()
                bars.applyBehavior()
                return BarsDisposable(holder)
            }
            20 -> {
                val view = firstArg as View
                val visible = secondArg as ToggleState
                val listener = VisibilityListener(view, visible)
                // A new listener is added on every call; the returned Attribute tagged 3 holds the
                // view and listener.
                view.getViewTreeObserver().addOnGlobalLayoutListener(listener)
                return Attribute(3, view, listener)
            }
            21 -> {
                val keyboardState = firstArg as KeyboardState
                val navHost = secondArg as NavHostState
                val builder = arg as PopUpToBuilder
                val navigateTo = keyboardState as NavigateTo
                // singleTop is always copied, and a non-null mode other than popToStart throws.
                // Pop-up goes to the graph's start destination. inclusive ends true because the
                // fresh PopUpOptions overwrites the false set first, and saveState takes that
                // object's default.
                builder.singleTop = navigateTo.singleTop
                val mode = navigateTo.mode
                if (mode != null) {
                    if (mode != KeyboardMode.popToStart) {
                        throw androidx.fragment.app.y_2()
                    }
                    builder.popUpToId = navHost.host.graph().start.id
                    builder.inclusive = false
                    val options = PopUpOptions()
                    options.inclusive = true
                    builder.inclusive = options.inclusive
                    builder.saveState = options.saveState
                }
                return result
            }
            22 -> {
                val text = firstArg as String
                val viewModel = secondArg as ChatViewModel
                val config = viewModel.config
                val dispatcher = viewModel.dispatcher
                val chatState = arg as ChatState
                // Text is matched against the primary option, then the secondary; anything else is
                // launched as a SendTask.
                if (StringUtils.equals(text, chatState.primaryOption, false)) {
                    // Ordinal 0 launches ReplyTask on the view model's dispatcher with code 0, and
                    // ordinal 2 does so with code 1. Ordinal 1 launches ScanTask without a
                    // dispatcher, and any higher ordinal throws.
                    val ordinal = ModeResolver.resolve(config).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw androidx.fragment.app.y_2()
                            }
                            CoroutineLauncher.launch(viewModel.viewModelScope, dispatcher, ReplyTask(viewModel, false, null, 1), 2)
                        } else {
                            CoroutineLauncher.launch(viewModel.viewModelScope, null, ScanTask(text, viewModel, null, 0), 3)
                        }
                    } else {
                        CoroutineLauncher.launch(viewModel.viewModelScope, dispatcher, ReplyTask(viewModel, false, null, 0), 2)
                    }
                } else if (StringUtils.equals(text, chatState.secondaryOption, false)) {
                    // Mirrors the primary branch with ReplyTask's flag set to true and b_2 in
                    // place of ScanTask.
                    val ordinal = ModeResolver.resolve(config).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw androidx.fragment.app.y_2()
                            }
                            CoroutineLauncher.launch(viewModel.viewModelScope, dispatcher, ReplyTask(viewModel, true, null, 1), 2)
                        } else {
                            CoroutineLauncher.launch(viewModel.viewModelScope, null, androidx.lifecycle.b_2(viewModel, null, 22), 3)
                        }
                    } else {
                        CoroutineLauncher.launch(viewModel.viewModelScope, dispatcher, ReplyTask(viewModel, true, null, 0), 2)
                    }
                } else {
                    CoroutineLauncher.launch(viewModel.viewModelScope, null, SendTask(viewModel, text, null, 21), 3)
                }
                return result
            }
            23 -> {
                val repository = firstArg as Repository
                val effect = secondArg as Effect
                val semantics = arg as Rendering
                // Sets role 6 and a ClickAction over the repository and effect.
                RenderOps.setRole(semantics, 6)
                RenderOps.setOnClick(semantics, ClickAction(repository, effect))
                return result
            }
            24 -> {
                val view = firstArg as View
                val action = secondArg as Action
                val scope = arg as EffectScope?
                val callback = ViewCallback(view, action)
                // Wraps the view and action in a ViewCallback returned inside a DisposeHandle
                // tagged 4; the scope is only cast.
                return DisposeHandle(4, callback)
            }
            25 -> {
                val animator = firstArg as Animator2
                val timer = secondArg as Timer
                val layer = arg as LayerScope
                // Height comes from the low 32 bits; the NaN and zero-height guard keeps the
                // division defined. The origin's y fraction is (offset + height) / height, so
                // offset -50 on a 200 px layer gives 0.75.
                val offset = (animator.state.offset as AnimatedFloat).getFloat()
                val height = Float.fromBits((layer.size and 0xffffffffL).toInt())
                if (!offset.isNaN() && !height.isNaN() && height != 0.0F) {
                    val progress = (timer.current() as Number).toFloat()
                    layer.setScaleX(DialogHost.scaleX(layer, progress))
                    layer.setScaleY(DialogHost.scaleY(layer, progress))
                    layer.setTransformOrigin(GraphicsFactory.origin(0.5F, (offset + height) / height))
                }
                return result
            }
            26 -> {
                val holder = firstArg as ScrollHolder
                val start = secondArg as Layout
                val end = arg as Layout
                val pair = LayoutPair(start, end)
                // Start and end layouts are stored together as one pair, so readers see both from
                // the same update.
                holder.state.setValue(pair)
                return result
            }
            27 -> {
                val dial = firstArg as DialState
                val colors = secondArg as Dimensions
                val nodeScope = arg as NodeDrawScope
                // The selector centre is packed x high and y low. The radius is the container
                // half-size scaled by current over nominal selector size in whole pixels: 128 px
                // with 40 over 48 gives about 106.7.
                val centerX = nodeScope.toPx(DpOffsets.x(LayoutUtils.selectorOffset(dial)))
                val centerY = nodeScope.toPx(DpOffsets.y(LayoutUtils.selectorOffset(dial)))
                val selectorCenter = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
                val baseRadius = nodeScope.toPx(ClockDimens.containerSize) / 2.0F
                val selectorSize = dial.selectorSize()
                val drawContext = nodeScope.drawContext
                val radius = baseRadius * drawContext.roundToPx(selectorSize) / drawContext.roundToPx(ClockDimens.selectorSize)
                val selectorColor = colors.selectorColor
                // The base-colored circle goes under the content. The selector circle comes after,
                // then a line from the canvas centre to the selector centre shifted by the angle's
                // cosine and sine times radius, then the centre dot, with the overlay circle last.
                DrawingScope.drawCircle(nodeScope, ColorValue.baseColor, radius, selectorCenter, null, 0, 56)
                nodeScope.drawContent()
                DrawingScope.drawCircle(nodeScope, selectorColor, radius, selectorCenter, null, 11, 56)
                val lineWidth = nodeScope.toPx(ClockDimens.trackWidth)
                val dx = radius * Math.cos((dial.angle.current() as Number).toFloat().toDouble()).toFloat()
                val dy = Math.sin((dial.angle.current() as Number).toFloat().toDouble()).toFloat() * radius
                val dxBits = dx.toRawBits().toLong()
                val lineEnd = OffsetMath.plus(selectorCenter, (dy.toRawBits().toLong() and 0xffffffffL) or (dxBits shl 32))
                DrawingScope.drawLine(nodeScope, selectorColor, Geometry.center(drawContext.size()), lineEnd, lineWidth, 0, 240)
                DrawingScope.drawCircle(nodeScope, selectorColor, nodeScope.toPx(ClockDimens.centerSize) / 2, Geometry.center(drawContext.size()), null, 0, 120)
                DrawingScope.drawCircle(nodeScope, colors.overlayColor, radius, selectorCenter, null, 4, 56)
                return result
            }
            28 -> {
                val scrollbar = firstArg as Scrollbar
                val item = secondArg as PlacedItem
                val placement = arg as PlacementContext
                // Relative placement goes through placeRelative; otherwise place uses the same
                // rounded pixel position.
                if (scrollbar.relative) {
                    PlacementContext.placeRelative(placement, item, placement.roundToPx(scrollbar.x), placement.roundToPx(scrollbar.y))
                } else {
                    placement.place(item, placement.roundToPx(scrollbar.x), placement.roundToPx(scrollbar.y), 0.0F)
                }
                return result
            }
            else -> {
                // Every kind above 28 lands here and places a Divider the way kind 28 places a
                // scrollbar.
                val divider = firstArg as Divider
                val item = secondArg as PlacedItem
                val placement = arg as PlacementContext
                if (divider.relative) {
                    PlacementContext.placeRelative(placement, item, placement.roundToPx(divider.x), placement.roundToPx(divider.y))
                } else {
                    placement.place(item, placement.roundToPx(divider.x), placement.roundToPx(divider.y), 0.0F)
                }
                return result
            }
        }
    }
}

/*
 * Packs six unrelated one-argument callbacks into one class, where five captured arguments and a
 * selector decide which body invoke runs. Selector 0 registers an activity result launcher and
 * returns a disposal result. Selector 1 takes one pending drag event, feeds the velocity tracker
 * and updates shared refs. Selector 2 draws the content and then a cursor line, selector 3 fills a
 * text input request, and selector 4 opens a payment form screen. Any other selector re-adds a
 * back stack entry along with the entries before it. Callers own the Ref objects and read them
 * after each call.
 */
package app.backhandler

import activity.ResultRegistry
import android.os.Bundle
import common.CallbackLambda
import common.FormHandler
import contract.ResultContract
import drawing.DrawScopes
import editing.CursorAnimationState
import editing.TextInputRequest
import editing.TextInputServiceAdapter
import geometry.Rect
import gesture.DeltaChecks
import gesture.DragDelta
import gesture.DragEventProcessor
import gesture.ScrollLogic
import graphics.Brush
import app.input.ImeOptions
import input.OffsetMapping
import input.TextFieldValue
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round
import navigation.NavigationController
import navstate.BackStackEntry
import node.ContentDrawScope
import node.ModifierNodes
import paymentdata.PaymentMetadata
import paymentform.FormArguments
import paymentform.FormInteractorFactory
import paymentstate.FormScope
import paymentui.PaymentViewModel
import platform.DisposableResult
import platform.PlatformLocals
import platform.ViewConfiguration
import runtime.DisposableScope
import runtime.StateValue
import screens.FormScreen
import textfield.CursorDefaults
import textfield.TextFieldState
import textinput.EditCommandCallback
import velocity.AxisVelocityTracker

/**
 * The type of each arg slot depends on selector, and a mismatched pairing throws
 * ClassCastException at the matching cast in invoke.
 */
class MultiStepLambda(
        @JvmField val arg1: Any?,
        @JvmField val arg2: Any?,
        @JvmField val arg3: Any?,
        @JvmField val arg4: Any?,
        @JvmField val arg5: Any?,
        @JvmField val selector: Int,
    ) : (Any?) -> Any? {
        override fun invoke(p1: Any?): Any? {
            val a1 = arg1
            val a2 = arg2
            val a3 = arg3
            val a4 = arg4
            val a5 = arg5
            when (selector) {
                0 -> {
                    val holder = a1 as LauncherHolder
                    val registry = a2 as ResultRegistry
                    val key = a3 as String
                    val contract = a4 as ResultContract
                    val currentOnResult = a5 as StateValue
                    val scope = p1 as DisposableScope
                    // The launcher is stored on the holder before the DisposableResult that also
                    // receives the holder is returned.
                    holder.launcher = registry.register(key, contract, CallbackLambda(1, currentOnResult))
                    return DisposableResult(3, holder)
                }
                1 -> {
                    val processor = a1 as DragEventProcessor
                    val accumulated = a2 as Ref.ObjectRef<Any?>
                    val consumed = a3 as Ref.FloatRef
                    val scrollLogic = a4 as ScrollLogic
                    val changed = a5 as Ref.BooleanRef
                    val progress = p1 as Float
                    // A null poll means no event was queued, so every ref keeps its value and
                    // false is returned.
                    val delta = DragEventProcessor.pollDragEvent(processor.dragEvents)
                    if (delta != null) {
                        val tracker = processor.velocityTracker
                        val timeMillis = delta.timeMillis
                        val offset = delta.offset
                        // The offset packs x in the high 32 bits and y in the low 32 bits
                        (tracker.xTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((offset shr 32).toInt()), timeMillis)
                        (tracker.yTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((offset and 0xffffffffL).toInt()), timeMillis)
                        // Deltas accumulate in the shared ref, so consumed reflects the total
                        // offset over every event polled by calls that share it, not just this
                        // event.
                        val total = (accumulated.element as DragDelta).plus(delta)
                        accumulated.element = total
                        consumed.element = scrollLogic.toFloat(scrollLogic.reverseIfNeeded(total.offset))
                        // changed is only written when an event arrives, and it is true unless the
                        // new consumed value is near the progress argument.
                        changed.element = !DeltaChecks.isNearZero(consumed.element - progress)
                    }
                    return delta != null
                }
                2 -> {
                    val cursorAnimation = a1 as CursorAnimationState
                    val offsetMapping = a2 as OffsetMapping
                    val value = a3 as TextFieldValue
                    val state = a4 as TextFieldState
                    val cursorBrush = a5 as Brush
                    val drawScope = p1 as ContentDrawScope
                    // Content is drawn first so the cursor line lands on top of it.
                    drawScope.drawContent()
                    val cursorAlpha = cursorAnimation.cursorAlpha.floatValue()
                    // At alpha zero nothing is drawn and the layout is never queried.
                    if (cursorAlpha != 0.0f) {
                        // The high 32 bits of selection are taken as the cursor offset and mapped
                        // into transformed-text positions.
                        val transformedOffset = offsetMapping.originalToTransformed((value.selection shr 32).toInt())
                        val layoutResult = state.layoutResult()
                        val cursorRect = if (layoutResult != null) {
                            layoutResult.value.getCursorRect(transformedOffset)
                        } else {
                            Rect(0.0f, 0.0f, 0.0f, 0.0f)
                        }
                        // Thickness is converted to pixels and floored, with a floor of 1, so 2.7
                        // px becomes 2 and 0.4 px becomes 1.
                        var cursorWidth = floor(drawScope.toPx(CursorDefaults.thickness))
                        if (cursorWidth < 1.0f) {
                            cursorWidth = 1.0f
                        }
                        val halfWidth = cursorWidth / 2
                        // The x centre is clamped to the range from halfWidth to canvas width
                        // minus halfWidth. The upper bound is applied first, so on a canvas
                        // narrower than the line the lower bound wins.
                        var cursorX = cursorRect.left + halfWidth
                        // Canvas width comes from the high 32 bits of the packed size.
                        val maxX = Float.fromBits((drawScope.canvasScope.size() shr 32).toInt()) - halfWidth
                        if (cursorX > maxX) {
                            cursorX = maxX
                        }
                        val clampedX = if (cursorX < halfWidth) halfWidth else cursorX
                        // Odd widths are centred on a half pixel so the line stays sharp
                        val adjustedX = if (cursorWidth.toInt() % 2 == 1) {
                            // For width 1 at x 10.7 this gives 10.5, while for width 2 the else
                            // branch rounds 10.7 to 11.
                            floor(clampedX) + 0.5f
                        } else {
                            round(clampedX)
                        }
                        // Start and end share x and pack top or bottom as y in the same high and
                        // low layout, which gives a vertical line.
                        val start = (adjustedX.toRawBits().toLong() shl 32) or (cursorRect.top.toRawBits().toLong() and 0xffffffffL)
                        val end = (adjustedX.toRawBits().toLong() shl 32) or (cursorRect.bottom.toRawBits().toLong() and 0xffffffffL)
                        DrawScopes.drawLine(drawScope, cursorBrush, start, end, cursorWidth, cursorAlpha, 432)
                    }
                    return Unit
                }
                3 -> {
                    val value = a1 as TextFieldValue
                    val adapter = a2 as TextInputServiceAdapter
                    val imeOptions = a3 as ImeOptions
                    val onEditCommand = a4 as EditCommandCallback
                    val onImeActionPerformed = a5 as (Any?) -> Any?
                    val request = p1 as TextInputRequest
                    // Fields taken from the node fall back to null when no input node is attached.
                    val node = adapter.textInputNode
                    request.state = value
                    request.imeOptions = imeOptions
                    request.onEditCommand = onEditCommand
                    request.onImeActionPerformed = onImeActionPerformed
                    request.legacyTextFieldState = node?.legacyTextFieldState
                    request.textFieldSelectionManager = node?.textFieldSelectionManager
                    request.viewConfiguration = if (node != null) {
                        ModifierNodes.currentValueOf(node, PlatformLocals.localViewConfiguration) as ViewConfiguration
                    } else {
                        null
                    }
                    return Unit
                }
                4 -> {
                    val viewModel = a1 as PaymentViewModel
                    val metadata = a2 as PaymentMetadata
                    val handler = a3 as FormHandler
                    val arguments = a4 as FormArguments
                    val scope = a5 as FormScope
                    val selectedPaymentMethodCode = p1 as String
                    // The selected method code picks the form interactor, and the resulting screen
                    // is pushed through the view model's navigator.
                    val interactor = FormInteractorFactory.create(selectedPaymentMethodCode, viewModel, metadata, handler, arguments, scope)
                    val screen = FormScreen(interactor, false)
                    viewModel.navigator.navigateTo(screen)
                    return Unit
                }
                else -> {
                    val popped = a1 as Ref.BooleanRef
                    val entries = a2 as ArrayList<Any?>
                    val startIndex = a3 as Ref.IntRef
                    val controller = a4 as NavigationController
                    val args = a5 as Bundle
                    val entry = p1 as BackStackEntry
                    // popped is set even when the entry is not found in entries.
                    popped.element = true
                    // Entries from startIndex through the found index are restored with this
                    // entry, and startIndex moves past it, so successive calls hand out
                    // consecutive slices. For example, startIndex 0 and index 2 restore entries 0
                    // to 2 and leave startIndex at 3. If an entry is found before startIndex,
                    // subList throws IllegalArgumentException.
                    val index = entries.indexOf(entry)
                    val restored: List<Any?>
                    if (index != -1) {
                        val from = startIndex.element
                        val to = index + 1
                        restored = entries.subList(from, to)
                        startIndex.element = to
                    } else {
                        // An entry missing from the list is added with nothing restored, and
                        // startIndex is left unchanged.
                        restored = emptyList()
                    }
                    controller.addEntryToBackStack(entry.destination, args, entry, restored)
                    return Unit
                }
            }
        }
    }

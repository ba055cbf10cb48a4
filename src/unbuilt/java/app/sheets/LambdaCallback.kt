/*
 * Stores a case number and up to two captured values, and when invoked runs the branch that number
 * selects, casting the captured values to the types that branch expects. Each constructor only
 * fills the three fields. The coroutine-scope constructor fixes the case at 18 and the
 * session-holder constructor fixes it at 3; the other two take the case from the caller. Most
 * branches fire a callback, change state or launch work and return Unit. Cases 8, 13, 17 and 19
 * and the fallback branch return a computed map, slot snapshot, packed offset or descriptor. A
 * captured value whose class does not match its branch's cast fails with ClassCastException when
 * invoke runs.
 */
package app.sheets

import a.Exceptions
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.stripe.android.paymentsheet.PaymentSheetNextActionHandlers
import dk.ContextCallback
import f2.OffsetValue
import payment.sheet.support.ContextHelpers
import j1.MutableState
import j1.ScopeEntry
import j8.NetworkCallbackHandler
import java.time.LocalDate
import app.presets.Presets
import kj.LinkResult
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import m1.GroupSlots
import mo.ValueSink
import nh.Selection
import o0.DragHandle
import app.input.SlotCollector
import app.fido.safeparcel.Factories
import rf.AnalyticsLogger
import rf.RequestFactory
import app.actions2.ErrorRequestFactory
import ui.CallbackBlock
import uj.LinkAccountInfo
import w6.FlowState
import w6.SessionHolder
import app.paymentsheet.api.ErrorEvent
import app.paymentsheet.api.ErrorParams
import app.network.NetworkStatusMonitor
import density.SizeValue
import navigation.compose.NavBackStack
import app.core2.EventSink
import xi.HandlerConfig
import app.card.CardState
import app.card.SelectionChanged
import app.card.ShownEvent
import app.card.TimeoutJob
import app.ui3.DescriptorBuilder
import app.lock.AuthViewModel
import app.typeinfo.Descriptor
import app.typeinfo.SerialKinds
import y1.CompositionHolder
import y1.SlotLocation
import y1.SlotSnapshot
import z0.SelectionManager
import app.lock2.Timeout
import zo.ElementDescriptor
import zo.EnumTypeDescriptor
import zo.EnumTypeSerializer

class LambdaCallback : Function0<Any?> {
    /**
     * Values 0 to 19 have their own branches; any other value falls through to the enum-descriptor
     * branch at the end of invoke.
     */
    @JvmField val caseIndex: Int
    /**
     * Neither captured field has a fixed role: branches differ on which one holds the state or
     * receiver, and cases 5 and 11 read their state from capturedFirst and their action or sink
     * from capturedSecond.
     */
    @JvmField val capturedFirst: Any?
    @JvmField val capturedSecond: Any?

    constructor(caseIndex: Int, capturedFirst: Any?, capturedSecond: Any?) {
        this.caseIndex = caseIndex
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * The arguments come in a different order from the primary constructor, but the state is still
     * stored as capturedFirst, where cases 0, 5 and 11 read a MutableState.
     */
    constructor(capturedSecond: Any?, state: MutableState<*>, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.capturedSecond = capturedSecond
        this.capturedFirst = state
    }

    /**
     * Each later invoke of a callback built here launches the suspend function again in this
     * scope.
     */
    constructor(scope: CoroutineScope, function: suspend () -> Unit) {
        caseIndex = 18
        capturedFirst = scope
        capturedSecond = function
    }

    /**
     * Case 3 trims the holder's stream back to the entries before the given state.
     */
    constructor(sessionHolder: SessionHolder, state: FlowState, enabled: Boolean) {
        caseIndex = 3
        capturedFirst = sessionHolder
        capturedSecond = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val state = capturedFirst as MutableState<Boolean>
                val action = capturedSecond as PaymentMethodSpec
                // The flag is cleared first, and then the spec's remove action launches its
                // removal job on the spec's own coroutine scope.
                state.value = false
                action.startEditing(RemovePaymentMethod)
                return Unit
            }
            // Cases 1, 2, 6 and 15 behave the same way: the captured listener receives
            // capturedSecond unchanged.
            1 -> {
                val listener = capturedFirst as Function1<Any?, Unit>
                listener.invoke(capturedSecond)
                return Unit
            }
            2 -> {
                val listener = capturedFirst as Function1<Any?, Unit>
                listener.invoke(capturedSecond)
                return Unit
            }
            3 -> {
                val holder = capturedFirst as SessionHolder
                val state = capturedSecond as FlowState
                // Reading, rebuilding and writing the list all happen under holder.lock, so two
                // concurrent trims cannot both start from the same snapshot and overwrite each
                // other's result.
                synchronized(holder.lock) {
                    val current = holder.stream
                    val snapshot = current.value
                    val next = ArrayList<FlowState>()
                    // Keep everything up to, but not including, the given entry.
                    for (item in snapshot) {
                        if (item == state) {
                            break
                        }
                        next.add(item)
                    }
                    // Example: with snapshot [A, B, C] and state B the stream becomes [A]. If
                    // state is the first entry the stream becomes empty, and if it is absent every
                    // entry is copied.
                    current.value = next
                }
                return Unit
            }
            4 -> {
                val monitor = capturedFirst as NetworkStatusMonitor
                val callback = capturedSecond as NetworkCallbackHandler
                // Android's ConnectivityManager throws IllegalArgumentException for a callback
                // that is not currently registered, so this should run at most once per
                // registration.
                monitor.connectivityManager.unregisterNetworkCallback(callback)
                return Unit
            }
            5 -> {
                val closeAction = capturedSecond as (Any?, Any?, Any?) -> Any?
                val state = capturedFirst as MutableState<Boolean>
                state.value = false
                closeAction.invoke(false, null, null)
                return Unit
            }
            6 -> {
                val listener = capturedFirst as Function1<Any?, Unit>
                listener.invoke(capturedSecond)
                return Unit
            }
            7 -> {
                val backStack = capturedFirst as NavBackStack
                val entry = capturedSecond as FlowState
                backStack.pop(entry, false)
                return Unit
            }
            8 -> {
                val configuration = capturedFirst as HandlerConfig
                val context = capturedSecond as Context
                // When the configuration is disabled, no lookup and no logging happen, and the
                // branch returns an empty map.
                if (!configuration.enabled) {
                    return emptyMap<Any?, Any?>()
                }
                try {
                    // The handlers object is looked up reflectively so that its absence can be reported.
                    val instance = PaymentSheetNextActionHandlers::class.java
                        .getDeclaredField("INSTANCE")
                        .get(null)
                    // The object's no-argument get method is called and its result cast to a map.
                    // A missing field or method, or a result that is not a Map, ends up in the
                    // catch block.
                    return instance.javaClass
                        .getDeclaredMethod("get")
                        .invoke(instance) as Map<*, *>
                } catch (error: Exception) {
                    // On failure the branch builds a one-off analytics logger on the IO dispatcher
                    // and a request factory from the application context, then logs the not-found
                    // error event. It still returns an empty map, so callers receive no handlers
                    // rather than an exception.
                    val applicationContext = context.applicationContext
                    val logger = Presets.defaultLogger
                    val ioDispatcher = Dispatchers.IO
                    ContextHelpers.prepare(ioDispatcher)
                    val analytics = AnalyticsLogger(logger, ioDispatcher)
                    val requestFactory: RequestFactory = ErrorRequestFactory(
                        applicationContext,
                        ContextCallback(applicationContext, 6),
                        emptySet(),
                    )
                    val exception = Exceptions.wrap(error)
                    val additionalNonPiiParams = emptyMap<String, String>()
                    analytics.log(
                        requestFactory.create(
                            ErrorEvent.PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND,
                            (exception?.let { ErrorParams.of(it) } ?: emptyMap()) + additionalNonPiiParams,
                        ),
                    )
                    return emptyMap<Any?, Any?>()
                }
            }
            9 -> {
                val holder = capturedFirst as CardState
                val selection = capturedSecond as Selection
                holder.onEvent(SelectionChanged(selection.id))
                return Unit
            }
            10 -> {
                val state = capturedFirst as CardState
                val account = capturedSecond as LinkAccountInfo
                // The result is delivered before onDismiss runs, and onDismiss is skipped when it
                // is null.
                state.onResult.invoke(
                    LinkResult(account.brand),
                    false,
                )
                state.onDismiss?.invoke()
                return Unit
            }
            11 -> {
                val sink = capturedSecond as EventSink
                val state = capturedFirst as MutableState<Boolean>
                // ShownEvent is sent at most once while the flag stays true. The first call sends
                // it and sets the flag; later calls see true and do nothing until the flag is
                // reset.
                if (!state.value) {
                    sink.send(ShownEvent)
                    state.value = true
                }
                return Unit
            }
            12 -> {
                val viewModel = capturedFirst as AuthViewModel
                val timeout = capturedSecond as Timeout
                // The timeout job runs in viewModelScope, so it is cancelled when the view model
                // is cleared.
                viewModel.viewModelScope.launch(block = TimeoutJob(viewModel, timeout, null, 5))
                return Unit
            }
            13 -> {
                val holder = capturedFirst as CompositionHolder
                val key = capturedSecond
                // The slot table is read in two passes: the first locates the key and the second
                // collects slots from that location. Each reader is closed in a finally block, so
                // it is released even if reading throws.
                val composition = holder.composition
                val table = composition.slotTable
                var location: SlotLocation? = null
                val reader = table.openReader()
                try {
                    // Find the first group whose object or one of whose slots refers to the key.
                    var group = 0
                    search@ while (group < table.groupsSize) {
                        if (reader.hasGroupObject(group)) {
                            val groupObject = reader.groupObject(group)
                            // Matching is by identity: either the object is the key itself, or it
                            // is a ScopeEntry whose owner is the key. A hit on the group object
                            // records the group with a null slot index.
                            if (groupObject === key || (groupObject as? ScopeEntry)?.owner() === key) {
                                location = SlotLocation(group, null)
                                break
                            }
                        }
                        val groups = reader.groups
                        val slotStart = GroupSlots.dataIndex(groups, group)
                        val next = group + 1
                        // The slot count runs from this group's data index to the value the groups
                        // array holds for the next group, or to slotsSize for the last group.
                        // Example: data index 12 and next value 15 give 3 slots, indices 0 to 2.
                        val slotCount = (if (next < reader.groupCount) groups[next * 5 + 4] else reader.slotsSize) - slotStart
                        var slot = 0
                        while (slot < slotCount) {
                            val slotValue = reader.slotAt(group, slot)
                            // A slot match records both the group and the slot index, and the
                            // labeled break leaves both loops.
                            if (slotValue === key || (slotValue as? ScopeEntry)?.owner() === key) {
                                location = SlotLocation(group, slot)
                                break@search
                            }
                            slot++
                        }
                        group = next
                    }
                } finally {
                    reader.close()
                }
                // When the key is found, the result holds the collected slots followed by the
                // composition's extra slots. When it is not found, the list is empty, but the
                // snapshot still carries the disposed flag.
                val slots: List<Any?> = if (location != null) {
                    val detailReader = table.openReader()
                    val collected = try {
                        SlotCollector.collect(detailReader, location.group, location.slot)
                    } finally {
                        detailReader.close()
                    }
                    collected + composition.extraSlots()
                } else {
                    emptyList()
                }
                return SlotSnapshot(slots, composition.disposed)
            }
            14 -> {
                val callback = capturedFirst as Function1<Any?, Unit>
                val selection = capturedSecond as LocalDate
                callback.invoke(selection)
                return Unit
            }
            15 -> {
                val listener = capturedFirst as Function1<Any?, Unit>
                listener.invoke(capturedSecond)
                return Unit
            }
            16 -> {
                val callback = capturedFirst as ValueSink
                callback.offer(capturedSecond)
                return Unit
            }
            17 -> {
                val state = capturedSecond as SelectionManager
                // Only the high 32 bits of the packed size take part, as the width that the
                // horizontal snap distance is judged against.
                val referenceSize = (capturedFirst as MutableState<SizeValue>).value.packedValue
                val initialSelection = state.dragPosition()
                // Packed unspecified offset, returned when no position can be computed.
                var position = 9205357640488583168L
                if (initialSelection != null) {
                    val direction = initialSelection.packedValue
                    val selection = state.displayedText()
                    if (selection != null && selection.text.length != 0) {
                        // The selection packs its start in the high 32 bits and its end in the low
                        // 32 bits. Cursor and start handles read the start, the end handle reads
                        // the end, and with no dragged handle the result stays unspecified.
                        val focusedHandle = when (state.draggingHandle.value as DragHandle?) {
                            null -> null
                            DragHandle.CURSOR, DragHandle.START -> (state.textValue().selection shr 32).toInt()
                            DragHandle.END -> (state.textValue().selection and 0xFFFFFFFFL).toInt()
                        }
                        if (focusedHandle != null) {
                            val layout = state.textState?.layoutResult()
                            if (layout != null) {
                                val layoutCache = state.textState
                                if (layoutCache != null) {
                                    val layoutText = layoutCache.delegate.text
                                    if (layoutText != null) {
                                        // The handle offset is mapped into the transformed text
                                        // and clamped to the layout text length before its line is
                                        // looked up.
                                        val previousLineIndex = state.offsetMapping.toTransformed(focusedHandle)
                                            .coerceIn(0, layoutText.text.length)
                                        // x is the float stored in the high 32 bits of the drag
                                        // position after it is converted to layout coordinates.
                                        val previousCenter = Float.fromBits((layout.toLayoutPosition(direction) shr 32).toInt())
                                        val textLayout = layout.layout
                                        val paragraphs = textLayout.paragraphs
                                        val lineIndex = paragraphs.lineForOffset(previousLineIndex)
                                        val lineLeft = textLayout.lineLeft(lineIndex)
                                        val lineRight = textLayout.lineRight(lineIndex)
                                        // x is clamped into the line's horizontal extent; using
                                        // min and max covers lines whose left edge lies past their
                                        // right edge.
                                        val clamped = previousCenter.coerceIn(minOf(lineLeft, lineRight), maxOf(lineLeft, lineRight))
                                        // Example: for a line from 10 to 200 and a drag x of 250,
                                        // clamped is 200. With a width of 80 the limit is 40, and
                                        // the gap of 50 exceeds it, so the result stays
                                        // unspecified. A zero size skips this check.
                                        if (referenceSize == 0L ||
                                            !(abs(previousCenter - clamped) > (referenceSize shr 32).toInt() / 2)
                                        ) {
                                            val topEdge = paragraphs.lineTop(lineIndex)
                                            // y is the vertical middle of the line: a top of 0 and
                                            // a bottom of 20 give 10.
                                            val centerY = (paragraphs.lineBottom(lineIndex) - topEdge) / 2 + topEdge
                                            // The raw float bits of x go into the high half and
                                            // those of y into the low half, the same layout the
                                            // sentinel value uses.
                                            position = (clamped.toRawBits().toLong() shl 32) or
                                                (centerY.toRawBits().toLong() and 0xFFFFFFFFL)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return OffsetValue(position)
            }
            18 -> {
                val scope = capturedFirst as CoroutineScope
                val callback = capturedSecond as suspend () -> Unit
                // Each invoke starts a new coroutine that runs the captured suspend function, and
                // coroutines started earlier keep running.
                scope.launch(start = CoroutineStart.DEFAULT, block = CallbackBlock(callback, null))
                return Unit
            }
            19 -> {
                val serializer = capturedFirst as EnumTypeSerializer
                val serialName = capturedSecond as String
                // An override descriptor on the serializer is used when present; otherwise a
                // descriptor is built from the enum constants.
                var descriptor: ElementDescriptor? = serializer.descriptorOverride as EnumTypeDescriptor?
                if (descriptor == null) {
                    val values = serializer.values as Array<Enum<*>>
                    val created = EnumTypeDescriptor(serialName, values.size)
                    for (value in values) {
                        // Each constant adds its name as an element, in array order, with the flag
                        // set to false. The declared element count equals the number of constants.
                        created.addElement(value.name, false)
                    }
                    descriptor = created
                }
                return descriptor
            }
            else -> {
                // This branch is reached for any case number not matched above. It builds an
                // enum-kind descriptor with no type parameters and fills in the elements through a
                // DescriptorBuilder that holds the enum serializer.
                val serialName = capturedFirst as String
                val enumSerializer = capturedSecond as EnumTypeSerializer
                return Factories.buildDescriptor(
                    serialName,
                    SerialKinds.enumKind,
                    emptyArray<Descriptor>(),
                    DescriptorBuilder(7, enumSerializer),
                )
            }
        }
    }
}

/*
 * Packs many unrelated small objects into one class: each constructor sets an integer kind, and
 * that kind decides what primary and secondary hold. Every method casts those two fields to the
 * types its role expects. Roles include a span table for list positions (an int array in primary
 * and a SpanItem list in secondary) and a billing event logger (a logging context in primary and a
 * LogTransport in secondary). Others are a lazily built backend registry, a resource string
 * lookup, a work-tag query and string pairs fed to ApiRequest. Calling a method on a holder built
 * for a different kind makes its casts fail, so callers must pair constructors with the matching
 * methods.
 */
package app.support

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Rect
import android.os.BaseBundle
import android.util.Log
import android.view.WindowInsetsAnimation

import androidx.work.impl.WorkDatabase_Impl

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.internal.play_billing.a4_2
import com.google.android.gms.internal.play_billing.e3_2
import com.google.android.gms.internal.play_billing.f3_2
import com.google.android.gms.internal.play_billing.h3_2
import com.google.android.gms.internal.play_billing.k3_2
import com.google.android.gms.internal.play_billing.n3_2
import com.google.android.gms.internal.play_billing.o3_2
import com.google.android.gms.internal.play_billing.r3_2
import com.google.android.gms.internal.play_billing.u3
import com.google.android.gms.internal.play_billing.v3_2
import com.google.android.gms.internal.play_billing.w3_2
import com.google.android.gms.internal.play_billing.x_2
import com.google.android.gms.internal.play_billing.z3_2
import com.dalvitra.finanzas.directo.R

import app.api.ApiVersion

import app.billing.LogTransport

import app.checks.Checks

import app.compose.ComposerUtils
import app.compose.MutableState
import app.compose.ScopeOwner
import app.compose.StateHolder

import app.concurrent.AtomicState

import app.coroutines.CoroutineUtils
import app.coroutines.Resumable
import app.coroutines.TaskScope

import app.db.QueryUtils

import app.dialog.DialogAction

import app.events.EventBus
import app.events.EventCollector
import app.events.EventFlow

import app.flow.FlowOps

import app.ids.IdSource

import app.layout.Alignment
import app.layout.EdgeInsets

import app.list.SpanItem

import app.lock.function.Action
import app.lock.function.SuspendFunction2

import app.model.PairFirst
import app.model.PairSecond
import app.model.ProvidedPair

import app.network.ApiRequest
import app.network.HttpMethod
import app.network.RequestOptions

import app.payment4.ScanManager
import app.payment4.ValueTransform

import app.provider.SheetController2
import app.provider.ValueProvider

import app.requests.PendingRequest

import app.state.StateUpdater
import app.state.UpdateScope

import app.summary.DispatchTask

import app.transport.DestinationConfig
import app.transport.EventRuntime
import app.transport.PayloadEncoding

import navigation.state.NavState

import payment.sheet.support.ConfigRepository
import payment.sheet.support.SqlQuery

import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.Objects

/**
 * Holder for two values whose meaning depends on [kind].
 */
class TaggedHolder(
    @JvmField var kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
) : SheetController2, EventFlow, ScopeOwner, ValueTransform, StateUpdater {

    /**
     * The flag argument is not stored; only kind is kept and both fields start null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * Kind 15 keeps the dialog in primary and the action in secondary, the reverse of the
     * parameter order.
     */
    constructor(action: DialogAction?, dialog: AlertDialog?) : this(15, dialog, action)

    /**
     * Kind 21 just keeps the context. Any other kind requires a non-null context and stores its
     * Resources plus the package name that owns a known string resource, which getString later
     * uses to resolve names.
     */
    constructor(context: Context?, kind: Int) : this(kind, null, null) {
        when (kind) {
            21 -> {
                secondary = null
                primary = context
            }

            else -> {
                Checks.checkNotNull(context)
                val resources = context!!.resources
                primary = resources
                secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
            }
        }
    }

    /**
     * Kind 17 sets up the billing logger: primary holds the logging context and secondary a
     * LogTransport. If initializing the runtime or obtaining the transport throws anything, the
     * transport is marked disabled instead of the error leaving the constructor.
     */
    constructor(context: Context, loggingContext: o3_2?) : this(17, null, null) {
        val transport = LogTransport()
        try {
            EventRuntime.initialize(context)
            transport.transport = EventRuntime.getInstance().newFactory(DestinationConfig.DEFAULT)
                .getTransport("PLAY_BILLING_LIBRARY", PayloadEncoding("proto"), ScanManager())
        } catch (e: Throwable) {
            transport.disabled = true
        }
        secondary = transport
        primary = loggingContext
    }

    /**
     * Kind 14 stores the utilities in primary and the string in secondary; the id source is not
     * kept.
     */
    constructor(value: String?, utils: CoroutineUtils?, source: IdSource?) : this(14, utils, value)

    // Bit 2 of flags selects the default API version.
    constructor(apiVersion: String?, flags: Int) : this(
        if ((flags and 2) != 0) ApiVersion.shared.get() else apiVersion!!,
        18,
        "AndroidBindings/23.15.0",
    )

    constructor(dismissKeyboard: Action, isKeyboardVisible: MutableState) : this(6, dismissKeyboard, isKeyboardVisible)

    /**
     * Kind 0 keeps the database in primary, which getTagsForWorkSpecId reads, and an insert
     * adapter in secondary.
     */
    constructor(database: WorkDatabase_Impl) : this(0, database, InsertAdapter(database, 6)) {
        SharedStatement(database, 20)
    }

    /**
     * Kind 22 wraps the alignment in a state object, so alignment() reads that state's current
     * value rather than the value passed here.
     */
    constructor(navState: NavState?, alignment: Alignment?) : this(22, navState, ComposerUtils.stateOf(alignment))

    /**
     * Kind 11 pairs the task with a state starting at 0, the value cancel() needs to see before it
     * runs the task.
     */
    constructor(task: DispatchTask?) : this(11, task, AtomicState(0))

    /**
     * Kind 13 rejects a null array at construction with NullPointerException from requireNonNull.
     */
    constructor(first: ByteArray?, second: ByteArray?) : this(
        13,
        Objects.requireNonNull(first),
        Objects.requireNonNull(second),
    )

    /**
     * Kind 18 skips the empty check, so the API-version constructor can pass any string; every
     * other kind throws IllegalArgumentException when value is empty.
     */
    constructor(value: String, kind: Int, second: String?) : this(kind, value, second) {
        when (kind) {
            18 -> {}
            else -> {
                if (value.length <= 0) {
                    throw IllegalArgumentException("userId should not be empty")
                }
            }
        }
    }

    /**
     * Kind 1 converts the lower and upper bounds to insets, which toString prints.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) : this(
        1,
        EdgeInsets.from(bounds.lowerBound),
        EdgeInsets.from(bounds.upperBound),
    )

    constructor(request: PendingRequest?) : this(19, null, request)

    /**
     * Kind 8 builds an event bus and a state flow starting at false, and collect reads the bus;
     * every other kind gets two fresh Rect objects.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            8 -> {
                val bus = EventBus()
                primary = bus
                secondary = FlowOps.stateFlowOf(false)
            }

            else -> {
                primary = Rect()
                secondary = Rect()
            }
        }
    }

    /**
     * Works only when secondary is a TaskScope or null; any other content makes the cast throw.
     */
    override fun scope(): TaskScope? {
        return secondary as TaskScope?
    }

    /**
     * Delegates to the bus created by the kind-8 constructor.
     */
    override fun collect(collector: EventCollector?, continuation: Resumable?): Any? {
        return (primary as EventBus).collect(collector)
    }

    /**
     * secondary must hold a one-argument function, and its result is returned unchanged.
     */
    override fun transform(value: Any?): Any? {
        return (secondary as (Any?) -> Any?).invoke(value)
    }

    /**
     * Only the call that moves the state from 0 to 1 invokes the task, so cancels after the first
     * do nothing.
     */
    override fun cancel() {
        if ((secondary as AtomicState).compareAndSet(0, 1)) {
            (primary as DispatchTask).invoke()
        }
    }

    /**
     * Queries primary before secondary and casts the results to the pair's first and second types,
     * so swapped providers fail with ClassCastException.
     */
    override fun provide(): Any {
        val second = secondary as ValueProvider
        val firstValue = (primary as ValueProvider).provide()
        val secondValue = second.provide()
        return ProvidedPair(firstValue as PairFirst, secondValue as PairSecond)
    }

    /**
     * Forwards scope and value to the two-argument function held in primary.
     */
    override fun update(scope: UpdateScope?, value: Any?): Any? {
        return (primary as SuspendFunction2).invoke(scope, value)
    }

    /**
     * Resets every span slot to -1 but keeps the array at its current size, and drops the span
     * item list entirely.
     */
    fun clear() {
        val spans = primary as IntArray?
        if (spans != null) {
            Arrays.fill(spans, -1)
        }
        secondary = null
    }

    // Grows the span array so that position fits, filling new slots with -1.
    fun ensureCapacity(position: Int) {
        val spans = primary as IntArray?
        if (spans == null) {
            // With no array yet, at least 11 slots are made: position 3 gives max(3, 10) + 1 = 11
            // slots, and position 40 gives 41.
            val created = IntArray(Math.max(position, 10) + 1)
            primary = created
            Arrays.fill(created, -1)
            return
        }
        if (position >= spans.size) {
            var length = spans.size
            // Doubling from the current size, an 11-slot array asked for position 30 grows to 22
            // and then to 44. The old 11 values are copied, and indices 11 through 43 are set to
            // -1.
            while (length <= position) {
                length *= 2
            }
            val grown = IntArray(length)
            primary = grown
            System.arraycopy(spans, 0, grown, 0, spans.size)
            val filled = primary as IntArray
            Arrays.fill(filled, spans.size, filled.size, -1)
        }
    }

    fun loadBackendFactory(name: String?): CctBackendFactory? {
        // The registry map is built once and cached in secondary. An empty map is cached too when
        // metadata is missing, so later calls do not retry the lookup.
        if (secondary as Map<*, *>? == null) {
            val context = primary as Context
            var bundle: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                    // filled in on the returned ServiceInfo.
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        128,
                    )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val backends: Map<*, *>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                backends = Collections.EMPTY_MAP
            } else {
                val found = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    // Each entry whose key starts with "backend:" and whose value is a string
                    // lists backend names separated by commas. Every non-empty trimmed name maps
                    // to the key text after the 8-character prefix. For key "backend:a.B" with
                    // value "x, y", both x and y map to "a.B". When two keys list the same name,
                    // whichever is read last wins.
                    if (value is String && key.startsWith("backend:")) {
                        val parts = value.split(",")
                        for (part in parts) {
                            val trimmed = part.trim()
                            if (!trimmed.isEmpty()) {
                                found[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                backends = found
            }
            secondary = backends
        }
        // A null or unknown name yields null without any reflection.
        val className = (secondary as Map<*, *>)[name] as String?
        if (className == null) {
            return null
        }
        try {
            // The named class must extend CctBackendFactory and have a no-argument constructor;
            // each reflective failure caught below is logged, and null is returned.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    fun alignment(): Alignment? {
        return (secondary as StateHolder).value as Alignment?
    }

    /**
     * Needs a holder built by the Context constructor with a kind other than 21, so primary is
     * Resources and secondary a package name.
     */
    fun getString(name: String?): String? {
        val packageName = secondary as String?
        val resources = primary as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        // getIdentifier returns 0 when no string of that name exists in the package, so a missing
        // name gives null instead of an exception from getString.
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    fun getTagsForWorkSpecId(id: String?): ArrayList<String?> {
        val database: ConfigRepository = primary as WorkDatabase_Impl
        // Parameter 1 is bound to the id, or to SQL NULL when id is null, which matches no rows
        // under the = comparison.
        val query = SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (id == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, id)
        }
        database.assertNotMainThread()
        val cursor: Cursor = QueryUtils.query(database, query, false)
        val list: ArrayList<String?>
        try {
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                // Null tags are kept as null entries rather than skipped.
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
        } finally {
            // The cursor is closed and the query released even when reading throws.
            cursor.close()
            query.release()
        }
        return list
    }

    fun insertGap(position: Int, count: Int) {
        val spans = primary as IntArray?
        if (spans != null && position < spans.size) {
            // Opens count empty slots at position. With position 5 and count 3, the array first
            // grows so index 8 fits. The old values from 5 onward move up by 3, the last 3 values
            // fall off the end, and slots 5 to 7 become -1. Nothing happens when position is past
            // the array.
            val end = position + count
            ensureCapacity(end)
            val grown = primary as IntArray
            System.arraycopy(grown, position, grown, end, grown.size - position - count)
            Arrays.fill(primary as IntArray, position, end, -1)
            val items = secondary as ArrayList<*>?
            if (items != null) {
                // Items at or after position move up by count, matching the shifted slots.
                for (index in items.size - 1 downTo 0) {
                    val item = (secondary as ArrayList<*>)[index] as SpanItem
                    val itemPosition = item.position
                    if (itemPosition >= position) {
                        item.position = itemPosition + count
                    }
                }
            }
        }
    }

    fun removeGap(position: Int, count: Int) {
        val spans = primary as IntArray?
        if (spans != null && position < spans.size) {
            // Closes count slots at position. With position 5 and count 3, the values from 8
            // onward move down to 5, and the last 3 slots are refilled with -1.
            val end = position + count
            ensureCapacity(end)
            val grown = primary as IntArray
            System.arraycopy(grown, end, grown, position, grown.size - position - count)
            val filled = primary as IntArray
            Arrays.fill(filled, filled.size - count, filled.size, -1)
            val items = secondary as ArrayList<*>?
            if (items != null) {
                // Iterating backwards keeps the indices of unvisited items valid when removeAt
                // shortens the list.
                for (index in items.size - 1 downTo 0) {
                    val item = (secondary as ArrayList<*>)[index] as SpanItem
                    val itemPosition = item.position
                    if (itemPosition >= position) {
                        // Items inside the removed range from position up to end are deleted;
                        // those after it move down by count.
                        if (itemPosition < end) {
                            (secondary as ArrayList<*>).removeAt(index)
                        } else {
                            item.position = itemPosition - count
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the event with the stored context unchanged; any Throwable is caught here, so logging
     * does not throw to the caller.
     */
    fun logEvent(event: f3_2?) {
        try {
            sendEvent(event, primary as o3_2?)
        } catch (e: Throwable) {
            x_2.i("BillingLogger", "Unable to log.", e)
        }
    }

    fun logEventWithCode(event: f3_2?, code: Int, number: Long) {
        try {
            // The code is written into a rebuilt context that replaces primary, so it also applies
            // to every later event. The number is added only to a per-call copy, and a number of 0
            // leaves it out.
            val builder = (primary as o3_2).j() as n3_2
            builder.c()
            o3_2.E(builder.n as o3_2, code)
            var context = builder.a() as o3_2
            primary = context
            if (number != 0L) {
                val numbered = context.j() as n3_2
                numbered.c()
                o3_2.q(numbered.n as o3_2, number)
                context = numbered.a() as o3_2
            }
            sendEvent(event, context)
        } catch (e: Throwable) {
            x_2.i("BillingLogger", "Unable to log.", e)
        }
    }

    fun logEventWithFlag(event: f3_2?, number: Long, flag: Boolean) {
        try {
            // Unlike logEventWithCode, this leaves primary unchanged. The flag goes into a rebuilt
            // copy of the event's detail message, and a non-zero number goes only into a per-call
            // copy of the context.
            val eventBuilder = event!!.j() as e3_2
            val detailBuilder = event.v().j() as r3_2
            detailBuilder.c()
            u3.q(detailBuilder.n as u3, flag)
            eventBuilder.c()
            f3_2.q(eventBuilder.n as f3_2, detailBuilder.a() as u3)
            val flagged = eventBuilder.a() as f3_2
            val context: o3_2?
            if (number == 0L) {
                context = primary as o3_2?
            } else {
                val numbered = (primary as o3_2).j() as n3_2
                numbered.c()
                o3_2.q(numbered.n as o3_2, number)
                context = numbered.a() as o3_2
            }
            sendEvent(flagged, context)
        } catch (e: Throwable) {
            x_2.i("BillingLogger", "Unable to log.", e)
        }
    }

    fun logEventWithCodeAndFlag(event: f3_2?, code: Int, number: Long, flag: Boolean) {
        try {
            // Combines both paths: the code persists into primary as in logEventWithCode, then the
            // flag and a non-zero number are applied per call as in logEventWithFlag.
            val builder = (primary as o3_2).j() as n3_2
            builder.c()
            o3_2.E(builder.n as o3_2, code)
            primary = builder.a() as o3_2
            val eventBuilder = event!!.j() as e3_2
            val detailBuilder = event.v().j() as r3_2
            detailBuilder.c()
            u3.q(detailBuilder.n as u3, flag)
            eventBuilder.c()
            f3_2.q(eventBuilder.n as f3_2, detailBuilder.a() as u3)
            val flagged = eventBuilder.a() as f3_2
            val context: o3_2?
            if (number == 0L) {
                context = primary as o3_2?
            } else {
                val numbered = (primary as o3_2).j() as n3_2
                numbered.c()
                o3_2.q(numbered.n as o3_2, number)
                context = numbered.a() as o3_2
            }
            sendEvent(flagged, context)
        } catch (e: Throwable) {
            x_2.i("BillingLogger", "Unable to log.", e)
        }
    }

    fun logRecord(record: k3_2?) {
        try {
            // Wraps the record with the stored context into one message and sends it through the
            // transport in secondary.
            val builder: v3_2 = w3_2.s()
            builder.d(primary as o3_2?)
            builder.c()
            w3_2.v(builder.n as w3_2, record)
            val message = builder.a() as w3_2
            (secondary as LogTransport).send(message)
        } catch (e: Throwable) {
            x_2.i("BillingLogger", "Unable to log.", e)
        }
    }

    override fun toString(): String {
        when (kind) {
            // Only kind 1 has a custom form, printing both insets; other kinds use the default
            // Object text.
            1 -> return "Bounds{lower=" + (primary as EdgeInsets?) + " upper=" + (secondary as EdgeInsets?) + "}"
            else -> return super.toString()
        }
    }

    fun logSummary(summary: z3_2?) {
        try {
            // Same wrapping as logRecord, but the summary is placed in the message instead of a
            // record.
            val transport = secondary as LogTransport
            val builder: v3_2 = w3_2.s()
            builder.d(primary as o3_2?)
            builder.c()
            w3_2.q(builder.n as w3_2, summary)
            transport.send(builder.a() as w3_2)
        } catch (e: Throwable) {
            x_2.i("BillingLogger", "Unable to log.", e)
        }
    }

    fun logDetails(details: a4_2?) {
        // A null details object returns before anything is built.
        if (details == null) {
            return
        }
        try {
            val builder: v3_2 = w3_2.s()
            builder.d(primary as o3_2?)
            builder.c()
            w3_2.r(builder.n as w3_2, details)
            (secondary as LogTransport).send(builder.a() as w3_2)
        } catch (e: Throwable) {
            x_2.i("BillingLogger", "Unable to log.", e)
        }
    }

    fun sendEvent(event: f3_2?, context: o3_2?) {
        // Uses the context given by the caller rather than primary, which lets the log methods
        // pass per-call copies carrying a number. A null event returns early.
        if (event == null) {
            return
        }
        try {
            val builder: v3_2 = w3_2.s()
            builder.d(context)
            builder.c()
            w3_2.t(builder.n as w3_2, event)
            val message = builder.a() as w3_2
            (secondary as LogTransport).send(message)
        } catch (e: Throwable) {
            x_2.i("BillingLogger", "Unable to log.", e)
        }
    }

    fun sendStatus(status: h3_2?, context: o3_2?) {
        try {
            // Like sendEvent but for a status message, again using the caller's context.
            val builder: v3_2 = w3_2.s()
            builder.d(context)
            builder.c()
            w3_2.u(builder.n as w3_2, status)
            (secondary as LogTransport).send(builder.a() as w3_2)
        } catch (e: Throwable) {
            x_2.i("BillingLogger", "Unable to log.", e)
        }
    }

    companion object {
        // Bit 4 of flags drops the given headers.
        @JvmStatic
        fun newGetRequest(
            holder: TaggedHolder,
            url: String,
            options: RequestOptions,
            headers: Map<*, *>?,
            flags: Int,
        ): ApiRequest {
            // For a holder of kind 18, primary is the API version and secondary the fixed client
            // string set by that constructor; both are passed to the request after the options.
            val requestHeaders = if ((flags and 4) != 0) null else headers
            return ApiRequest(
                HttpMethod.GET,
                url,
                requestHeaders,
                options,
                holder.primary as String?,
                holder.secondary as String?,
            )
        }

        @JvmStatic
        fun newPostRequest(
            holder: TaggedHolder,
            url: String,
            options: RequestOptions,
            headers: Map<*, *>?,
            flags: Int,
        ): ApiRequest {
            // Same as newGetRequest except that the request uses the POST method.
            val requestHeaders = if ((flags and 4) != 0) null else headers
            return ApiRequest(
                HttpMethod.POST,
                url,
                requestHeaders,
                options,
                holder.primary as String?,
                holder.secondary as String?,
            )
        }
    }
}

/*
 * Wraps one untyped state object and offers many unrelated operations on it. Each operation casts
 * state to the type it expects, so a call only works on an instance built by the matching
 * constructor. The secondary constructors pick the kind tag and build the state, such as a
 * content-info builder, a parcel decoded from Base64, a counter flow, a list of constraint
 * controllers, a lazily loaded disk cache or a thread pool. The counter flow is shared:
 * notifyTablesChanged increments entries per table, and observe forwards each new array to a
 * collector. The companion holds helpers that parse EC public keys and write a cached image into
 * two cache streams.
 */
package app.util

import access.NodeInfo
import access.NodeProviderBridge
import access.ViewCommand
import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import android.util.Log
import android.view.ContentInfo
import android.view.View
import androidx.work.impl.model.WorkSpec
import animation.AnimationStates
import animation.DecaySpec
import challenge.AcsData
import checkout.AddressConfig
import checkout.AddressInput
import checkout.AddressMapping
import checkout.PhoneRequirement
import clients.ParcelWriter
import clients.RequestClient
import clients.RequestService
import clients.ResultCallback
import clients.StatusClient
import clients.StatusService
import com.google.android.material.behavior.SwipeDismissBehavior
import config.FlagState
import constraints.ConstraintsTracker
import content.PlatformContentPayload
import controllers.ConstraintController
import controllers.NetworkStateController
import controllers.NetworkTypeController
import controllers.StateController
import decay.DecayAnimations
import diagnostics.Logger
import disk.DiskCache
import disk.DiskUtils
import disk.Snapshot
import errors.ErrorReporter
import fields.AddressKind
import fields.AddressSection
import fields.FieldId
import flags.FlagSupplier
import flows.DerivedValue
import forms.FieldEntry
import handlers.HandlerSource
import image.CachedImage
import image.ImageFormat
import image.ImageOptimizer
import image.ImageType
import imagecache.DiskCacheLoader
import ime.LegacyImeController
import java.io.BufferedOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Writer
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.interfaces.ECPublicKey
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.security.spec.InvalidKeySpecException
import java.text.ParseException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import jose.JoseFailure
import json.JsonParser
import jwk.CurveSpecs
import jwk.EcJwk
import kotlin.math.abs
import kotlin.math.sign
import kotlinx.coroutines.flow.MutableStateFlow
import layout.PopupMath
import observe.InvalidationCollector
import org.json.JSONObject
import packing.UnitPacking
import payments.Session
import payments.SessionRequest
import persistence.EventSource
import positioning.PopupPositioner
import regions.CountryCodes
import remote.BinderCall
import requests.RequestParams
import requests.StatusParams
import runtime.StateHolders
import scheduling.Scheduler
import scroll.ScrollContext
import snapping.ApproachAnimator
import snapping.ApproachResult
import store.CacheEditor
import store.DefaultFlagSource
import tasks.TaskResult
import threading.WorkerThreadFactory
import trackers.Trackers
import unit.Direction
import unit.PixelOffset
import unit.PixelRect
import unit.ScaledUnit
import unit.UnitType
import widgets.ActionCallback
import widgets.ItemCallback
import work.WorkLogger

/**
 * Multi-purpose holder whose behaviour is selected by [kind]; [state] is the object its members work on.
 */
open class DelegatingHolder(val kind: Int, var state: Any?) : ContentBuilder, PopupPositioner, ViewCommand,
    ApproachAnimator, FlagSupplier, BinderCall, ActionCallback, ItemCallback {

    /**
     * The view is slid off by its full width, faded out and reported to the listener only when
     * behavior.s(view) returns true; otherwise nothing changes and false is returned.
     */
    override fun perform(view: View): Boolean {
        val behavior = state as SwipeDismissBehavior<*>
        if (behavior.s(view)) {
            val rtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val direction = behavior.d
            // The slide goes left (negative width) when d is 0 in a right-to-left layout or d is 1
            // in a left-to-right one, and right in every other case; for example, width 300,
            // left-to-right and d of 1 give an offset of -300.
            val offset = if (direction == 0 && rtl || direction == 1 && !rtl) -view.width else view.width
            view.offsetLeftAndRight(offset)
            view.alpha = 0.0f
            behavior.listener?.onDismiss(view)
            return true
        }
        return false
    }

    /**
     * Wraps source in a result callback, writes the callback and the request held in state into a
     * parcel obtained from the service, then passes the parcel to k. Kind 16 uses request
     * parameters and the number 2, while any other kind uses status parameters and the number 3.
     */
    override fun accept(client: Any?, source: Any?) {
        when (kind) {
            16 -> {
                val callback = ResultCallback(source as TaskResult, 0)
                val service = (client as RequestClient).i() as RequestService
                val request = state as RequestParams
                val parcel = service.i()
                // The callback binder is written before the request, so the receiving side must
                // read them in that order.
                parcel.writeStrongBinder(callback)
                ParcelWriter.write(parcel, request)
                service.k(parcel, 2)
            }
            else -> {
                val callback = ResultCallback(source as TaskResult, 2)
                val service = (client as StatusClient).i() as StatusService
                val request = state as StatusParams
                val parcel = service.i()
                parcel.writeStrongBinder(callback)
                ParcelWriter.write(parcel, request)
                service.k(parcel, 3)
            }
        }
    }

    // Sizes and offsets pack x in the high 32 bits and y in the low 32 bits.
    override fun calculatePosition(
        anchorBounds: PixelRect,
        windowSize: Long,
        layoutDirection: Direction,
        popupContentSize: Long,
    ): Long {
        // state is a function that yields the offset, and it is invoked on every position request,
        // so a changing offset is picked up each time.
        val offset = (state as () -> PixelOffset).invoke().packed
        // Each axis is clamped on its own and then repacked. x starts from anchor left plus offset
        // x and honours the layout direction, while y starts from anchor top plus offset y and is
        // always clamped as left-to-right. Masking y with 0xffffffff stops a negative y from
        // filling the high word with sign bits. For example, an offset of (10 shl 32) or 20 with
        // anchor (100, 50) passes 110 and 70 to the clamps.
        return (PopupMath.clamp(
            anchorBounds.left + (offset shr 32).toInt(),
            (popupContentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            layoutDirection == Direction.Ltr,
        ).toLong() shl 32) or (PopupMath.clamp(
            anchorBounds.top + (offset and 0xffffffffL).toInt(),
            (popupContentSize and 0xffffffffL).toInt(),
            (windowSize and 0xffffffffL).toInt(),
            true,
        ).toLong() and 0xffffffffL)
    }

    /**
     * Only valid on an instance built from ClipData, whose state is a platform ContentInfo
     * builder; the built value is wrapped twice before it is returned.
     */
    override fun build(): ContentPayload = ContentPayload(PlatformContentPayload((state as ContentInfo.Builder).build()))

    fun addExtraData(virtualViewId: Int, info: NodeInfo?, extraDataKey: String?, arguments: Bundle?) {}

    override fun setLinkUri(uri: Uri?) {
        (state as ContentInfo.Builder).setLinkUri(uri)
    }

    override fun setFlags(flags: Int) {
        (state as ContentInfo.Builder).setFlags(flags)
    }

    /**
     * Collects every controller that has a constraint for this work spec and whose tracker's
     * current state counts as constrained, and returns true only when none match, so an empty
     * controller list also gives true.
     */
    fun areAllConstraintsMet(spec: WorkSpec): Boolean {
        val controllers = state as List<ConstraintController<Any?>>
        val matching = ArrayList<ConstraintController<Any?>>()
        for (controller in controllers) {
            if (controller.hasConstraint(spec) && controller.isConstrained(controller.tracker.readState())) {
                matching.add(controller)
            }
        }
        if (!matching.isEmpty()) {
            WorkLogger.get().debug(
                ConstraintsTracker.TAG,
                "Work " + spec.a + " constrained by " + matching.joinToString { it.javaClass.simpleName },
            )
        }
        return matching.isEmpty()
    }

    /**
     * Suspends forever while forwarding every counter array from the shared flow to the collector;
     * collect on a state flow never completes, hence the Nothing return type.
     */
    suspend fun observe(collector: InvalidationCollector): Nothing {
        (state as MutableStateFlow<IntArray>).collect(collector)
    }

    fun createNodeInfo(virtualViewId: Int): NodeInfo? = null

    // Colors with a color space id of 16 or more are stored shifted down by one.
    fun decodeColor(): Long {
        // Reads the next long from the parcel in state, so calls must follow the order in which
        // values were written.
        val packed = (state as Parcel).readLong()
        // The low 6 bits hold the color space id.
        val colorSpace = 0x3fL and packed
        if (colorSpace < 16L) {
            return packed
        }
        // Ids of 16 and up are raised by one while the upper bits are kept, so a stored id of 16
        // comes back as 17, while ids below 16 are returned unchanged.
        return packed and 0x3fL.inv() or colorSpace + 1L
    }

    fun decodeTextUnit(): Long {
        val parcel = state as Parcel
        // A tag value comes first and selects the unit type before any float is read.
        val typeTag = parcel.readByte()
        // Unit type is kept in the high 32 bits.
        val type = when (typeTag.toInt()) {
            1 -> 4294967296L
            2 -> 8589934592L
            else -> 0L
        }
        // Tags other than 1 and 2 give type 0, which returns the unspecified unit without reading
        // a float.
        if (UnitType.isSame(type, 0L)) {
            return ScaledUnit.UNSPECIFIED
        }
        // Otherwise the next float is read and packed together with the type into one long.
        return UnitPacking.pack(parcel.readFloat(), type)
    }

    override suspend fun approach(
        scope: ScrollContext,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit,
    ): ApproachResult {
        // The decay starts at 0 with the fling velocity, and the second argument is the magnitude
        // of offset signed by the velocity, so an offset of -120 with velocity 800 gives 120.
        val animationState = AnimationStates.create(0.0f, velocity)
        val distance = abs(offset)
        return DecayAnimations.animate(
            scope,
            sign(velocity) * distance,
            offset,
            animationState,
            state as DecaySpec,
            onAnimationStep,
        )
    }

    fun findFocus(focus: Int): NodeInfo? = null

    /**
     * Raises by one the counter of each listed table id and leaves other entries alone; ids
     * outside the array range are never matched, and an empty set leaves the flow untouched.
     */
    fun notifyTablesChanged(tableIds: Set<Int>) {
        if (!tableIds.isEmpty()) {
            val counters = state as MutableStateFlow<IntArray>
            // A fresh array is built each round, because an array changed in place would still be
            // the same value to the flow. compareAndSet retries if another thread swapped the
            // value in the meantime, so concurrent increments are not lost. For example, [0,2,5]
            // with ids {1,7} becomes [0,3,5].
            do {
                val current = counters.value
                val updated = IntArray(current.size)
                for (i in current.indices) {
                    updated[i] = if (tableIds.contains(i)) current[i] + 1 else current[i]
                }
            } while (!counters.compareAndSet(current, updated))
        }
    }

    // The resolved handler never fits the expected type, so this always throws.
    suspend fun handleSession(request: SessionRequest, session: Session) {
        val handler = (state as HandlerSource).get()
        if (handler != null) {
            throw ClassCastException()
        }
        throw NullPointerException()
    }

    /**
     * Parses the JSON text into a map and builds the challenge data from the acsURL entry and two
     * EC public keys. Any failure is reported to the error reporter in state, with the JSON text
     * in the message, and is then rethrown by getOrThrow.
     */
    fun parseAcsData(json: JSONObject): AcsData {
        val result = runCatching {
            val parsed = JsonParser.parse(-1, json.toString())
            val values = parsed.toMap()
            AcsData(
                values["acsURL"].toString(),
                parseEcPublicKey(values["acsEphemPubKey"]),
                parseEcPublicKey(values["sdkEphemPubKey"]),
            )
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            (state as ErrorReporter).reportError(IllegalArgumentException("Failed to parse ACS data: $json", error))
        }
        return result.getOrThrow()
    }

    /**
     * Turns the address input into a map from field id to current value by building an address
     * form section and evaluating its derived form values.
     */
    fun toFieldValues(input: AddressInput): LinkedHashMap<FieldId, String?> {
        val identifier = FieldId.named("address")
        var requirement: PhoneRequirement? = null
        val rawValues = AddressMapping.toRawValues(input, null)
        val config = state as AddressConfig?
        val countries = if (config != null) config.allowedCountries else CountryCodes.all
        if (config != null) {
            val phone = config.phone
            if (phone != null) {
                requirement = phone.requirement
            }
        }
        val phoneState = AddressMapping.toPhoneState(requirement)
        val addressKind = AddressKind(phoneState)
        val values = ((AddressSection(
            identifier,
            rawValues,
            addressKind,
            countries,
            sameAsShipping = null,
            shippingValues = emptyMap(),
        ).formValues() as DerivedValue).compute.invoke() as Iterable<Pair<FieldId, FieldEntry>>).toMap()
        // Copying into a LinkedHashMap keeps the order of the form values, with each entry reduced
        // to its value.
        return values.mapValuesTo(LinkedHashMap()) { it.value.value }
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean = false

    /**
     * Stores the image under the decimal hash code of key, but only when no snapshot exists for
     * that hash yet. A read error counts as not cached, so a write is still attempted. Keys with
     * equal hash codes share one entry.
     */
    fun put(key: String, image: CachedImage) {
        val hashKey = key.hashCode().toString()
        var editor: CacheEditor? = null
        var snapshot: Snapshot? = null
        val cached = try {
            snapshot = (state as Lazy<DiskCache?>).value?.get(key.hashCode().toString())
            snapshot != null
        } catch (e: IOException) {
            Log.e("stripe_image_disk_cache", "error reading from cache", e)
            false
        }
        // The snapshot only serves as a presence check, so it is closed before any write.
        snapshot?.close()
        if (!cached) {
            try {
                editor = (state as Lazy<DiskCache?>).value?.edit(hashKey)
                if (editor != null) {
                    // On success the cache is flushed before the edit is committed; a failed
                    // compression aborts the edit and logs the hash key.
                    if (writeBitmap(image, editor, image.type)) {
                        (state as Lazy<DiskCache?>).value?.flush()
                        editor.commit()
                    } else {
                        editor.abort()
                        Log.e("stripe_image_disk_cache", "ERROR on: image put on disk cache $hashKey")
                    }
                }
            } catch (e: IOException) {
                Log.e("stripe_image_disk_cache", "ERROR on: image put on disk cache $hashKey")
                if (editor != null) {
                    // The abort is wrapped in runCatching so that a second failure cannot escape
                    // put.
                    runCatching { editor.abort() }
                }
            }
        }
    }

    override fun setExtras(extras: Bundle?) {
        (state as ContentInfo.Builder).setExtras(extras)
    }

    fun loadFlags(): Any {
        if (FlagState.instance == null) {
            FlagState.instance = DefaultFlagSource()
        }
        synchronized(FlagState.lock) {}
        throw IllegalStateException("Must call PhenotypeContext.setContext() first")
    }

    /**
     * The disk cache is built lazily by a loader that gets this holder and the context, so it is
     * opened on first access in put.
     */
    constructor(context: Context) : this(14, null) {
        state = lazy(DiskCacheLoader(this, context))
    }

    constructor(scheduler: Scheduler, source: EventSource, kind: Int) : this(kind, source)

    constructor(imageOptimizer: ImageOptimizer) : this(8, imageOptimizer)

    constructor(handlerSource: HandlerSource, logger: Logger) : this(24, handlerSource)

    /**
     * On API 30 and above a platform IME controller is used and its view field is set; older
     * releases use the legacy controller.
     */
    constructor(view: View) : this(1, null) {
        state = if (Build.VERSION.SDK_INT >= 30) {
            val controller = ImeController(view)
            controller.view = view
            controller
        } else {
            LegacyImeController(view)
        }
    }

    /**
     * Seven controllers are built, four of them on the same network tracker, and
     * areAllConstraintsMet checks them in this order.
     */
    constructor(trackers: Trackers) : this(23, null) {
        val network = trackers.networkTracker
        state = listOf<ConstraintController<*>>(
            StateController(trackers.chargingTracker, 0),
            StateController(trackers.batteryTracker),
            StateController(trackers.storageTracker, 4),
            StateController(network, 2),
            StateController(network, 3),
            NetworkStateController(network),
            NetworkTypeController(network),
        )
    }

    /**
     * Kind 7 keeps null state, kind 20 holds a mutable false value, and every other kind gets a
     * node-provider bridge back to this holder.
     */
    constructor(kind: Int, marker: Byte) : this(kind, null) {
        when (kind) {
            7 -> {}
            20 -> state = StateHolders.mutableOf(false)
            else -> state = NodeProviderBridge(this)
        }
    }

    /**
     * The pool has no core threads and no upper limit. Each task is handed straight to a thread
     * through the synchronous queue, which means a new thread when none is idle, and idle threads
     * end after 60 seconds.
     */
    constructor(threadFactory: WorkerThreadFactory) : this(
        22,
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory),
    )

    /**
     * The Base64 text is decoded with default flags into the parcel, and the read position is
     * reset to 0 so that decodeColor and decodeTextUnit read from the start.
     */
    constructor(encoded: String) : this(19, null) {
        val parcel = Parcel.obtain()
        state = parcel
        val bytes = Base64.decode(encoded, 0)
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
    }

    /**
     * Holds one counter per table, all starting at 0, shared by notifyTablesChanged and observe.
     */
    constructor(size: Int) : this(18, MutableStateFlow(IntArray(size)))

    constructor(data: ClipData, source: Int) : this(0, ContentInfo.Builder(data, source))

    companion object {
        @JvmStatic
        @Throws(JoseFailure::class, ParseException::class)
        fun parseEcPublicKey(value: Any?): ECPublicKey {
            val jwk = if (value is Map<*, *>) {
                EcJwk.parse(value as Map<String, Any?>)
            } else {
                val text = value?.toString()
                EcJwk.parse(JsonParser.parse(-1, text ?: ""))
            }
            val curve = jwk.curve
            val spec = CurveSpecs.get(curve)
                ?: throw JoseFailure("Couldn't get EC parameter spec for curve $curve")
            val point = ECPoint(jwk.x.toBigInteger(), jwk.y.toBigInteger())
            val keySpec = ECPublicKeySpec(point, spec)
            val key = try {
                KeyFactory.getInstance("EC").generatePublic(keySpec) as ECPublicKey
            } catch (e: NoSuchAlgorithmException) {
                throw JoseFailure(e.message, e)
            } catch (e: InvalidKeySpecException) {
                throw JoseFailure(e.message, e)
            }
            return key
        }

        @JvmStatic
        fun writeBitmap(image: CachedImage, editor: CacheEditor, type: ImageType): Boolean {
            BufferedOutputStream(editor.newOutputStream(0), 8192).use { stream ->
                val value = image.type.value
                var writer: Writer? = null
                try {
                    writer = OutputStreamWriter(editor.newOutputStream(1), DiskUtils.CHARSET)
                    writer.write(value)
                } finally {
                    // The writer is closed quietly even if writing fails, and the bitmap stream is
                    // closed by use when the method returns or throws.
                    DiskUtils.closeQuietly(writer)
                }
                val format = when (type) {
                    ImageFormat.Jpeg -> Bitmap.CompressFormat.JPEG
                    ImageFormat.Png -> Bitmap.CompressFormat.PNG
                    ImageFormat.Webp -> Bitmap.CompressFormat.WEBP
                    else -> throw IllegalArgumentException("Unexpected image type: ${type.value}")
                }
                val quality = when (format) {
                    Bitmap.CompressFormat.JPEG, Bitmap.CompressFormat.WEBP -> 80
                    Bitmap.CompressFormat.PNG -> 100
                    else -> throw IllegalArgumentException("Unexpected compress format: $format")
                }
                return image.bitmap.compress(format, quality, stream)
            }
        }
    }
}

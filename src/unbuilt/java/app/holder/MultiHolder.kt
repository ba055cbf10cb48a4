/*
 * MultiHolder keeps three untyped slots (extra1, extra2, tertiary) whose meaning depends on kind,
 * and each constructor fills them for one role. Each method casts the slots to the types its role
 * needs, so calling it on a holder built for another role fails with a ClassCastException. The
 * roles include a component builder, a transport-config builder, node buckets, a challenge web
 * view, struct encoding, analytics dispatch, a per-thread value, styled-attribute lookup, a locale
 * cache, emoji segmentation and a memo cache. Some roles need calls in a fixed order: activity()
 * before build(), the resolve methods before recycleAttributes(), and setThreadValue() before
 * getThreadValue() returns anything. Several roles guard the slots with the LockToken or lock
 * object held in another slot.
 */
package app.holder

import analytics.AnalyticsRequestExecutor
import analytics.AnalyticsRequestFactory
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.LocaleList
import android.text.Editable
import android.text.Selection
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import await.AwaitHelpers
import callbacks.StringCallback
import captcha.ChallengeCallbacks
import captcha.ChallengeException
import captcha.ChallengeVerifier
import captchaconfig.ChallengeConfig
import captchaconfig.InternalConfig
import captchaweb.ChallengeChromeClient
import captchaweb.ChallengeJsInterface
import captchaweb.ChallengeWebViewClient
import captchaweb.DeviceInfoBridge
import checks.Requirements
import collections.KeyMap
import colors.ColorResources
import com.stripe.hcaptcha.webview.HCaptchaWebView
import compat.FlatTable
import compat.ViewController
import config.SheetConfiguration
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import deferred.DeferredValue
import delegates.HolderDelegate
import delivery.DeliveryPriority
import derived.DerivedState
import di.AppActivityComponent
import di.AppRetainedComponent
import di.AppSingletonComponent
import dispatch.Dispatchable
import drawables.ResourceDrawables
import elements.BlankValue
import elements.ElementValue
import elements.FormElement
import elements.NodeBucket
import emoji.EmojiCallback
import emoji.EmojiEntry
import emoji.EmojiNode
import emoji.EmojiStateMachine
import emoji.GlyphChecker
import emoji.GlyphSpan
import emoji.PaintGlyphChecker
import encoding.EncoderException
import encoding.StructEncoder
import errors.ExceptionWrapper
import events.AnalyticsEvent
import financial.FinancialConnectionsAvailability
import flowimpl.CombinedFlow
import flowutil.FlowUtils
import fonts.FontResolver
import forms.FormContext
import googlepay.GooglePayRepositoryFactory
import graph.GraphNode
import graph.NodeChange
import graph.NodeSet
import holders.SheetHolders
import initializers.HolderInitializer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.security.Signature
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Cipher
import javax.crypto.Mac
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import locale.LocaleEntry
import locale.LocaleSet
import lpm.LpmRepository
import lru.MemoryCache
import protowire.ProtoWriterContext
import providers.TimeoutErrorProvider
import reporting.ErrorEvent
import reporting.ErrorReporter
import repo.GlyphRepository
import screens.ScreenState
import sheet.SessionParams
import sheetevents.LoadFailedEvent
import snapshots.CurrentValueProvider
import source.RequestSource
import state.ObservableValue
import store.CacheKey
import store.CacheRequest
import store.CachedValue
import store.ValueState
import support.LockToken
import support.SpanFactory
import threads.MainThreadInfo
import threads.ThreadIds
import threads.ThreadValueMap
import transport.TransportTarget
import viewinit.ViewInitializer

class MultiHolder : ActivityComponentBuilder, Dispatchable {
    // kind selects which of this holder's roles an instance plays
    @JvmField
    val kind: Int

    /**
     * First slot. It holds, for example, the Context in the attribute role, the backend name in
     * the transport role, or the MemoryCache in the cache role.
     */
    @JvmField
    var extra1: Any? = null

    @JvmField
    var extra2: Any? = null

    @JvmField
    var tertiary: Any? = null

    /**
     * General constructor that leaves tertiary null. obtainStyledAttributes uses it with kind 0,
     * and resolveTypeface later fills tertiary with a reused TypedValue.
     */
    constructor(kind: Int, extra1: Any?, extra2: Any?) {
        this.kind = kind
        this.extra1 = extra1
        this.extra2 = extra2
    }

    /**
     * Stores the activity in tertiary and returns this so calls can be chained. It must run before
     * build(), which reads tertiary.
     */
    override fun activity(activity: Activity): ActivityComponentBuilder {
        tertiary = activity
        return this
    }

    override fun build(): ActivityComponent {
        // The activity from activity() is passed to Requirements.requireSet before the component
        // is built from the singleton and retained components in the first two slots.
        Requirements.requireSet(Activity::class.java, tertiary as Activity?)
        return AppActivityComponent(extra1 as AppSingletonComponent, extra2 as AppRetainedComponent)
    }

    /**
     * Collects the name of every absent required field before failing, so one error lists them
     * all. With both missing, the message is "Missing required properties: backendName priority".
     * The byte payload in extra2 may be null.
     */
    fun buildConfig(): TransportTarget {
        var missing = ""
        if ((extra1 as String?) == null) {
            missing += " backendName"
        }
        if ((tertiary as DeliveryPriority?) == null) {
            missing += " priority"
        }
        check(missing.isEmpty()) { "Missing required properties:$missing" }
        return TransportTarget(extra1 as String, extra2 as ByteArray?, tertiary as DeliveryPriority)
    }

    /**
     * Removes the tertiary callback from the list stored under key. The list is taken out of the
     * map first and put back only when it is still non-empty, so a key whose last callback goes
     * disappears from the map. Only the first equal occurrence is removed.
     */
    fun removeCallback() {
        val map = extra1 as KeyMap
        val key = extra2 as String
        val list = map.remove(key) as MutableList<Any?>?
        list?.remove(tertiary as Function0<*>)
        if (list != null && list.isNotEmpty()) {
            map.set(key, list)
        }
    }

    /**
     * Routes a node by the change's ordinal. Ordinals 0 and 1 add it to the first or second bucket
     * and also to the third. Ordinals 2 and 3 add it to the third bucket when the node has an
     * owner, and otherwise to the first or second. For example, ordinal 3 with a null owner puts
     * the node in the second bucket only.
     */
    fun dispatchByState(node: GraphNode, change: NodeChange) {
        val first = extra1 as NodeBucket
        val second = extra2 as NodeBucket
        val third = tertiary as NodeBucket
        when (change.ordinal) {
            0 -> {
                first.add(node)
                third.add(node)
            }
            1 -> {
                second.add(node)
                third.add(node)
            }
            2 -> {
                if (node.owner != null) {
                    third.add(node)
                } else {
                    first.add(node)
                }
            }
            3 -> {
                if (node.owner != null) {
                    third.add(node)
                } else {
                    second.add(node)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * True only when the node has an owner and appears in the first or second bucket's set. The
     * third bucket is not consulted.
     */
    fun isPendingOnly(node: GraphNode): Boolean {
        val detached = node.owner == null
        val tracked = ((extra1 as NodeBucket).items as NodeSet).contains(node)
            || ((extra2 as NodeBucket).items as NodeSet).contains(node)
        return !detached && tracked
    }

    /**
     * Undoes the challenge constructor. It removes both JavaScript interfaces under the names used
     * there, detaches the view from any parent, and calls destroy last so the view is never
     * destroyed while still attached.
     */
    fun releaseWebView() {
        (tertiary as HCaptchaWebView).apply {
            removeJavascriptInterface("JSInterface")
            removeJavascriptInterface("JSDI")
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
    }

    @Throws(IOException::class)
    fun encodeValue(value: Any, buffer: ByteArrayOutputStream) {
        val encoders = extra1 as HashMap<Class<*>, Any?>
        val context = ProtoWriterContext(
            buffer,
            encoders,
            extra2 as HashMap<Class<*>, Any?>,
            tertiary as StructEncoder
        )
        val encoder = encoders[value.javaClass] as StructEncoder?
            ?: throw EncoderException(
                "No encoder for " + value.javaClass
            )
        encoder.encode(value, context)
    }

    /**
     * Fire-and-forget. Each call creates a new scope on the tertiary context, and the request is
     * built inside the coroutine, so the caller never sees failures.
     */
    fun sendEvent(event: AnalyticsEvent) {
        CoroutineScope(tertiary as CoroutineContext).launch {
            (extra1 as AnalyticsRequestExecutor).executeAsync(
                (extra2 as AnalyticsRequestFactory).createRequest(event)
            )
        }
    }

    /**
     * On the main thread the value lives directly in tertiary. Other threads read the current
     * table from the AtomicReference without locking, and find returns a negative index when the
     * thread has no entry, which yields null.
     */
    fun getThreadValue(): Any? {
        val threadId = ThreadIds.currentThreadId()
        if (threadId == MainThreadInfo.id) {
            return tertiary
        }

        val table =
            (extra1 as AtomicReference<ThreadValueMap>)
                .get()
        val i = table.find(threadId)
        return if (i >= 0) table.values[i] else null
    }

    /**
     * Prefers loading the colour by resource id through ColorResources. It falls back to the
     * TypedArray's own getColorStateList when the attribute has no resource id (getResourceId
     * returns 0) or the lookup returns null.
     */
    fun resolveColorStateList(n: Int): ColorStateList? {
        if ((extra2 as TypedArray)
                .hasValue(n)
        ) {
            // 尝试获取资源ID
            val resourceId = (extra2 as TypedArray)
                .getResourceId(n, 0)
            if (resourceId != 0) {
                // 是资源ID，尝试加载颜色资源
                val cached = ColorResources.get(
                    (extra1 as Context),
                    resourceId
                )
                if (cached != null) {
                    return cached
                }
            }
        }

        // 如果不是资源ID或加载失败，按原样处理
        return (extra2 as TypedArray)
            .getColorStateList(n)
    }

    /**
     * Caches the LocaleSet against the identity of the default LocaleList. The !== check rebuilds
     * it whenever the default is a different instance, even an equal one. The lock keeps extra1
     * and extra2 updated as a pair.
     */
    fun resolveLocales(): LocaleSet {
        val primaryLocale = LocaleList.getDefault()
        synchronized((tertiary as LockToken)) {
            val current = extra2 as LocaleSet?
            if ((current == null)
                || (primaryLocale !== (extra1 as LocaleList?))
            ) {
                val size = primaryLocale.size()
                val locales = ArrayList<LocaleEntry>(size)
                for (index in 0 until size) {
                    locales.add(LocaleEntry(primaryLocale.get(index)))
                }
                val localeList = LocaleSet(locales)
                extra1 = primaryLocale
                extra2 = localeList
                return localeList
            }
            return current
        }
    }

    /**
     * Unlike resolveColorStateList, a resource id returns the ResourceDrawables result directly,
     * even when it is null, with no fallback to getDrawable.
     */
    fun resolveDrawable(n: Int): Drawable? {
        if ((extra2 as TypedArray)
                .hasValue(n)
        ) {
            // 尝试获取资源ID
            val resourceId = (extra2 as TypedArray)
                .getResourceId(n, 0)
            if (resourceId != 0) {
                // 是资源ID，尝试加载Drawable资源
                return ResourceDrawables.load(
                    (extra1 as Context),
                    resourceId
                )
            }
        }

        // 如果不是资源ID，按原样处理
        return (extra2 as TypedArray)
            .getDrawable(n)
    }

    /**
     * Goes through the shared drawable cache under that cache's own lock. It returns null when
     * there is no resource id, without falling back to the TypedArray.
     */
    fun resolveCachedDrawable(n: Int): Drawable? {
        if ((extra2 as TypedArray)
                .hasValue(n)
        ) {
            val resourceId = (extra2 as TypedArray)
                .getResourceId(n, 0)
            if (resourceId != 0) {
                val manager = DrawableCache.instance()
                val context: Context = (extra1 as Context)
                synchronized(manager) { return manager.cache.getDrawable(context, resourceId, true) }
            }
        }
        return null
    }

    /**
     * A zero resource id or a restricted context yields null. The TypedValue in tertiary is
     * created once and reused across calls.
     */
    fun resolveTypeface(n: Int, i1: Int, onFontRetrievalFinishedListener: FontCallback): Typeface? {
        // 先检查是否是字体资源
        val hasValue = (extra2 as TypedArray)
            .getResourceId(n, 0)
        if (hasValue != 0) {
            // 是字体资源，尝试加载字体
            if ((tertiary as TypedValue?) == null) {
                tertiary = TypedValue()
            }

            val context: Context = (extra1 as Context)
            val typedValue = tertiary as TypedValue

            if (!context.isRestricted) {
                return FontResolver.load(
                    context,
                    hasValue,
                    typedValue,
                    i1,
                    onFontRetrievalFinishedListener, true, false
                )
            }
        }

        return null
    }

    /**
     * Asks the paint whether it can draw text[start, end) as one string. The answer is cached in
     * the low two bits of entry.flags, so each entry is measured only once.
     */
    fun checkGlyphCoverage(text: CharSequence, start: Int, end: Int, entry: EmojiEntry): Boolean {
        var index = start
        // the low two bits of flags cache the check: 1 = no glyph, 2 = has glyph
        if ((entry.flags and 3) == 0) {
            val checker = tertiary as GlyphChecker
            val table: FlatTable = entry.metadata()
            val offset = table.fieldOffset(8)
            if (offset != 0) {
                (table.buffer as ByteBuffer).getShort(offset + table.position)
            }
            val paintChecker = checker as PaintGlyphChecker
            // The builder is thread-local, so concurrent checks on different threads do not share
            // one buffer.
            val builders = PaintGlyphChecker.builder
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder: StringBuilder = builders.get()
            builder.setLength(0)
            while (index < end) {
                builder.append(text[index])
                index++
            }
            val paint = paintChecker.paint
            val result = paint.hasGlyph(builder.toString())
            val kept = entry.flags and 4
            // Only bit 4 is preserved and the low bits are replaced. For example, flags 4 with a
            // glyph becomes 6, and (6 and 3) == 2 then reports true on every later call.
            entry.flags = if (result) kept or 2 else kept or 1
        }
        return (entry.flags and 3) == 2
    }

    /**
     * True when any of the three buckets still holds an item.
     */
    fun hasPendingItems(): Boolean {
        return !(((extra1 as NodeBucket).items as NodeSet).isEmpty()
            && ((tertiary as NodeBucket).items as NodeSet).isEmpty()
            && ((extra2 as NodeBucket).items as NodeSet).isEmpty())
    }

    /**
     * Returns true when any holder up the parent chain sees a value that is no longer identical to
     * the snapshot taken at its construction. A root holder whose value is unchanged returns
     * false, and that false propagates down through the unchanged holders below it.
     */
    fun isCurrentValueChained(): Boolean {
        if ((extra1 as ObservableValue).value === tertiary) {
            val holder = extra2 as MultiHolder?
            if (holder == null || !holder.isCurrentValueChained()) {
                return false
            }
        }
        return true
    }

    /**
     * Every path through the try ends in a throwable that is caught, including a failure from
     * getOrThrow. The method therefore always reports a LoadFailedEvent through the kind-20 holder
     * in extra2 and returns Result.failure.
     */
    suspend fun requestWithRetry(request: SessionParams): Result<Nothing> {
        val eventReporter = extra2 as MultiHolder
        val failure: Throwable = try {
            val adapter = fetchWithTimeout().getOrThrow()
            if (adapter == null) {
                throw NullPointerException()
            }
            throw ClassCastException()
        } catch (e: Throwable) {
            e
        }
        eventReporter.sendEvent(LoadFailedEvent(failure))
        return Result.failure(failure)
    }

    /**
     * Walks code points through a trie rooted at the repository in extra2. It hands each matched
     * sequence to callback until maxSegments is reached or the callback returns false. Unless
     * replaceAll is set, sequences the paint can already draw are skipped. The result is whatever
     * callback.result() builds.
     */
    fun segmentEmoji(
        text: CharSequence,
        start: Int,
        end: Int,
        maxSegments: Int,
        replaceAll: Boolean,
        callback: EmojiCallback,
    ): Any? {
        val emojiMachine = EmojiStateMachine((extra2 as GlyphRepository).root as EmojiNode)
        var index = start
        // start must index a character of text even when the range is empty, because the first
        // code point is read before any bounds check.
        var currentCodePoint = Character.codePointAt(text, index)
        var segmentCount = 0
        var shouldContinue = true
        outer@ while (true) {
            val segmentStart = index
            while (index < end && segmentCount < maxSegments && shouldContinue) {
                val children: SparseArray<EmojiNode>? = emojiMachine.current.children
                val node: EmojiNode? = if (children == null) null else children.get(currentCodePoint)
                // 1: restart after the first code point, 2: keep matching, 3: emit the matched sequence
                val event: Int
                // State 2 means a match is in progress. Any other state starts a match only when
                // the code point is a child of the current node.
                if (emojiMachine.state != 2) {
                    if (node == null) {
                        emojiMachine.reset()
                        event = 1
                    } else {
                        emojiMachine.state = 2
                        emojiMachine.current = node
                        emojiMachine.depth = 1
                        event = 2
                    }
                } else if (node != null) {
                    emojiMachine.current = node
                    emojiMachine.depth++
                    event = 2
                } else if (currentCodePoint == 65038) {
                    emojiMachine.reset()
                    event = 1
                } else if (currentCodePoint != 65039) {
                    // A code point that extends no child ends the match. It is emitted only if the
                    // node carries an entry, and a one-code-point match must also pass
                    // acceptsSingle.
                    val current = emojiMachine.current
                    if (current.entry != null) {
                        if (emojiMachine.depth == 1) {
                            if (!emojiMachine.acceptsSingle()) {
                                emojiMachine.reset()
                                event = 1
                            } else {
                                emojiMachine.flushNode = emojiMachine.current
                                emojiMachine.reset()
                                event = 3
                            }
                        } else {
                            emojiMachine.flushNode = current
                            emojiMachine.reset()
                            event = 3
                        }
                    } else {
                        emojiMachine.reset()
                        event = 1
                    }
                } else {
                    event = 2
                }
                emojiMachine.lastCodePoint = currentCodePoint
                when (event) {
                    1 -> {
                        // Event 1 restarts one code point after segmentStart, so every start
                        // position is tried. If segmentStart 4 holds a surrogate pair, scanning
                        // resumes at 6.
                        index = Character.charCount(Character.codePointAt(text, segmentStart)) + segmentStart
                        if (index < end) {
                            currentCodePoint = Character.codePointAt(text, index)
                        }
                        continue@outer
                    }
                    2 -> {
                        // Advances past the current code point, and reads the next one only while
                        // it is inside the range so nothing is read past end.
                        index = Character.charCount(currentCodePoint) + index
                        if (index < end) {
                            currentCodePoint = Character.codePointAt(text, index)
                        }
                    }
                    3 -> {
                        // index is not advanced here, so the code point that ended the match
                        // begins the next segment. A drawable sequence skipped when replaceAll is
                        // false does not count toward maxSegments.
                        if (!replaceAll && checkGlyphCoverage(text, segmentStart, index, emojiMachine.flushNode.entry)) {
                            continue@outer
                        }
                        shouldContinue = callback.handle(text, segmentStart, index, emojiMachine.flushNode.entry)
                        segmentCount++
                        continue@outer
                    }
                }
            }
            // Flushes a match still open when the range ended, under the same entry,
            // single-code-point, limit and glyph rules as inside the loop.
            if (emojiMachine.state == 2 && emojiMachine.current.entry != null
                && (emojiMachine.depth > 1 || emojiMachine.acceptsSingle())
                && segmentCount < maxSegments && shouldContinue
                && (replaceAll || !checkGlyphCoverage(text, segmentStart, index, emojiMachine.current.entry))
            ) {
                callback.handle(text, segmentStart, index, emojiMachine.current.entry)
            }
            return callback.result()
        }
    }

    /**
     * For kind 18, the slots are formatted as a deep-link request and null fields are omitted. A
     * holder with only a uri gives "NavDeepLinkRequest{ uri=... }".
     */
    override fun toString(): String {
        when (kind) {
            18 -> {
                val mimeType = tertiary as String?
                val action = extra2 as String?
                val sb = StringBuilder("NavDeepLinkRequest{")
                val uri = extra1 as Uri?
                if (uri != null) {
                    sb.append(
                        " uri="
                    )
                        .append(uri.toString())
                }
                if (action != null) {
                    sb.append(" action=")
                        .append(action)
                }
                if (mimeType != null) {
                    sb.append(
                        " mimetype="
                    )
                        .append(mimeType)
                }
                sb.append(
                    " }"
                )
                return sb.toString()
            }
            else -> {}
        }
        return super.toString()
    }

    /**
     * Must come after every resolve call, since those read the TypedArray in extra2.
     */
    fun recycleAttributes() {
        (extra2 as TypedArray).recycle()
    }

    /**
     * Waits up to 5 seconds for the deferred in extra1. On failure it reports through the
     * ErrorReporter in tertiary and still returns the failed result to the caller.
     */
    suspend fun fetchWithTimeout(): Result<Any?> {
        val result: Result<Any?> = AwaitHelpers.awaitWithTimeout(
            extra1 as DeferredValue,
            5.seconds,
            TimeoutErrorProvider(5)
        )
        val error = result.exceptionOrNull()
        if (error != null) {
            (tertiary as ErrorReporter).report(
                ErrorEvent.CUSTOMER_SHEET_ADAPTER_NOT_FOUND,
                ExceptionWrapper.wrap(error)
            )
        }
        return result
    }

    /**
     * Null and non-null results are kept apart. Non-null values go in the MemoryCache and null
     * values in the KeyMap as CachedValue(null), so a cached null is returned without calling
     * block again. block runs outside the lock, so two concurrent misses may both compute it, and
     * the later write wins.
     */
    suspend fun getOrCompute(request: CacheRequest, source: RequestSource, block: suspend () -> Any?): Any? {
        val key = CacheKey(request)
        synchronized(tertiary as LockToken) {
            var cached = (extra1 as MemoryCache).get(key) as CachedValue?
            if (cached == null) {
                cached = (extra2 as KeyMap).get(key) as CachedValue?
            }
            if (cached != null) {
                return cached.value
            }
        }
        val result = block()

        // 缓存结果
        synchronized(tertiary as LockToken) {
            if (result == null) {
                (extra2 as KeyMap).set(key, CachedValue(null))
            } else {
                (extra1 as MemoryCache).put(key, CachedValue(result))
            }
        }
        return result
    }

    /**
     * The main thread writes tertiary without locking. Other threads lock on extra2 and update
     * their existing slot in place, or publish a new table through withEntry so lock-free readers
     * in getThreadValue always see a complete table.
     */
    fun setThreadValue(value: Any?) {
        val threadId = ThreadIds.currentThreadId()
        if (threadId == MainThreadInfo.id) {
            tertiary = value
            return
        }
        synchronized(extra2 as Any) {
            val table =
                (extra1 as AtomicReference<ThreadValueMap>).get()
            val i = table.find(
                threadId
            )
            if (i >= 0) {
                table.values[i] = value
                return
            }
            (extra1 as AtomicReference<ThreadValueMap>).set(table.withEntry(threadId, value))
        }
    }

    /**
     * A null name is rejected here with an NPE, in addition to the check buildConfig performs at
     * build time.
     */
    fun setBackendName(value: String?) {
        if (value == null) {
            throw NullPointerException("Null backendName")
        }
        extra1 = value
    }

    /**
     * Defers to the config's retryPredicate and returns false when none is set.
     */
    fun notifyException(exception: ChallengeException): Boolean {
        val config = extra1 as ChallengeConfig
        val predicate = config.retryPredicate
        if (predicate != null) {
            return predicate(config, exception)
        }
        return false
    }

    /**
     * marker is ignored, and all three slots stay null.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    /**
     * Same slots as the first constructor, but kind comes last and tertiary is also set.
     */
    constructor(extra1: Any?, extra2: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.extra1 = extra1
        this.extra2 = extra2
        this.tertiary = tertiary
    }

    /**
     * Kind 22: the initial state, its mutable flow and a read-only view of that flow.
     */
    constructor(initial: ScreenState) {
        kind = 22
        extra1 = initial
        val state = MutableStateFlow(initial)
        extra2 = state
        tertiary = state.asStateFlow()
    }

    /**
     * Kind 23: with no elements, the flow is a constant of the BlankValue instance, because the
     * first non-null item of an empty list plus BlankValue is BlankValue itself. Otherwise the
     * element flows are combined, and tertiary pairs that flow with a current-value provider over
     * the same flows.
     */
    constructor(elements: List<FormElement>, formContext: FormContext) {
        kind = 23
        extra1 = formContext
        extra2 = BlankValue.INSTANCE
        val flows = elements.map { it.valueFlow() }
        val combined: Flow<*>
        if (flows.isEmpty()) {
            val fallback = extra2 as BlankValue
            combined = FlowUtils.constantFlow(
                (emptyList<ElementValue?>() + fallback).firstOrNull { it != null }
            )
        } else {
            val flowArray = flows.toList().toTypedArray()
            combined = CombinedFlow(15, flowArray, this)
        }
        val currentValue = CurrentValueProvider(7, flows, this)
        tertiary = DerivedState(combined, currentValue)
    }

    /**
     * Kind 20: the executor, factory and context that sendEvent reads.
     */
    constructor(
        analyticsRequestExecutor: AnalyticsRequestExecutor,
        analyticsRequestFactory: AnalyticsRequestFactory,
        workContext: CoroutineContext,
    ) {
        kind = 20
        extra1 = analyticsRequestExecutor
        extra2 = analyticsRequestFactory
        tertiary = workContext
    }

    /**
     * Kind 24 keeps only the config and the two actions. None of the flows passed in are stored.
     */
    constructor(
        config: SheetConfiguration,
        currentScreenFlow: DerivedState,
        buttonsEnabledFlow: DerivedState,
        paymentMethodMetadataFlow: StateFlow<*>,
        selectionFlow: StateFlow<*>,
        customPrimaryButtonUiStateFlow: MutableStateFlow<*>,
        cvcCompleteFlow: MutableStateFlow<*>,
        primaryAction: () -> Unit,
        secondaryAction: () -> Unit,
    ) {
        kind = 24
        extra1 = config
        extra2 = primaryAction
        tertiary = secondaryAction
    }

    /**
     * Kind 16 sets up the roles that fetchWithTimeout and requestWithRetry read: the adapter
     * deferred in extra1, the event reporter in extra2 and the error reporter in tertiary.
     */
    constructor(
        googlePayRepositoryFactory: GooglePayRepositoryFactory,
        isDordeVikAvailable: FinancialConnectionsAvailability,
        lpmRepository: LpmRepository,
        eventReporter: MultiHolder,
        errorReporter: ErrorReporter,
        workContext: CoroutineContext,
    ) {
        kind = 16
        val adapter = AwaitHelpers.deferredOf(SheetHolders.adapter)
        AwaitHelpers.deferredOf(SheetHolders.auxiliary)
        extra1 = adapter
        extra2 = eventReporter
        tertiary = errorReporter
    }

    /**
     * Kind 3: configures the challenge web view and loads the HTML from internalConfig with
     * config.baseUrl as base. Both JavaScript interfaces are added before loading so the page's
     * scripts can reach them, under the names releaseWebView later removes.
     */
    constructor(
        handler: Handler,
        context: Context,
        config: ChallengeConfig,
        internalConfig: InternalConfig,
        callbacks: ChallengeCallbacks,
        verifier: ChallengeVerifier,
        webView: HCaptchaWebView,
    ) {
        kind = 3
        extra1 = config
        extra2 = verifier
        tertiary = webView
        val jsInterface = ChallengeJsInterface(handler, config, callbacks)
        val deviceInfo = DeviceInfoBridge(context)
        val settings: WebSettings = webView.settings
        settings.setJavaScriptEnabled(true)
        settings.setLoadWithOverviewMode(true)
        settings.setCacheMode(-1)
        settings.setGeolocationEnabled(false)
        settings.setAllowFileAccess(false)
        settings.setAllowContentAccess(false)
        webView.setWebViewClient(ChallengeWebViewClient(this, handler, verifier))
        webView.setWebChromeClient(ChallengeChromeClient())
        webView.setBackgroundColor(0)
        if (config.disableHardwareAcceleration) {
            webView.setLayerType(1, null)
        }
        webView.addJavascriptInterface(jsInterface, "JSInterface")
        webView.addJavascriptInterface(deviceInfo, "JSDI")
        webView.loadDataWithBaseURL(config.baseUrl, internalConfig.htmlProvider(), "text/html", "UTF-8", null)
    }

    /**
     * Kind 7: the context, the IO dispatcher and a lazy value built by HolderInitializer from this
     * holder.
     */
    constructor(context: Context) {
        kind = 7
        extra1 = context
        extra2 = Dispatchers.IO
        tertiary = lazy(HolderInitializer(10, this))
    }

    /**
     * Kind 4: the lazy uses LazyThreadSafetyMode.NONE, so concurrent first access from two threads
     * could run the initializer twice.
     */
    constructor(view: View) {
        kind = 4
        extra1 = view
        extra2 = lazy(LazyThreadSafetyMode.NONE, ViewInitializer(20, this))
        tertiary = ViewController(view)
    }

    constructor(delegate: HolderDelegate) {
        kind = 6
        tertiary = delegate
    }

    /**
     * Kind 15: extra2 is set before the loop because segmentEmoji reads the repository from it.
     * Each exclusion is segmented with replaceAll true and maxSegments 1, so its first match
     * always reaches the StringCallback.
     */
    constructor(
        repository: GlyphRepository,
        spanFactory: SpanFactory,
        glyphChecker: PaintGlyphChecker,
        exclusions: Set<IntArray>,
    ) {
        kind = 15
        extra1 = spanFactory
        extra2 = repository
        tertiary = glyphChecker
        if (!exclusions.isEmpty()) {
            for (codePoints in exclusions) {
                val text = String(codePoints, 0, codePoints.size)
                val callback = StringCallback(text, 2)
                segmentEmoji(text, 0, text.length, 1, true, callback)
            }
        }
    }

    /**
     * Kind 11 snapshots state.value at construction. isCurrentValueChained compares the live value
     * with this snapshot by identity.
     */
    constructor(state: ValueState, parent: MultiHolder?) {
        kind = 11
        extra1 = state
        extra2 = parent
        tertiary = state.value
    }

    /**
     * Kind 9 holds exactly one crypto object, a Signature, Cipher or Mac, each in its own slot
     * with the other two null.
     */
    constructor(signature: Signature) {
        kind = 9
        extra1 = signature
        extra2 = null
        tertiary = null
    }

    constructor(cipher: Cipher) {
        kind = 9
        extra2 = cipher
        extra1 = null
        tertiary = null
    }

    constructor(mac: Mac) {
        kind = 9
        tertiary = mac
        extra2 = null
        extra1 = null
    }

    /**
     * Slot setup by kind: 8 creates only a lock, 10 a thread table and its lock object, 12 three
     * weak maps, and 25 three node buckets. Any other kind gets the memo-cache layout used by
     * getOrCompute and cacheResult.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                tertiary = LockToken()
            }
            10 -> {
                extra1 = AtomicReference(ThreadIds.EMPTY_MAP)
                extra2 = Any()
            }
            12 -> {
                extra1 = WeakHashMap<Any?, Any?>()
                extra2 = WeakHashMap<Any?, Any?>()
                tertiary = WeakHashMap<Any?, Any?>()
            }
            25 -> {
                extra1 = NodeBucket(3)
                extra2 = NodeBucket(3)
                tertiary = NodeBucket(3)
            }
            else -> {
                extra1 = MemoryCache(16)
                extra2 = KeyMap()
                tertiary = LockToken()
            }
        }
    }

    companion object {
        @JvmStatic
        fun deleteSpanAtCursor(editable: Editable, event: KeyEvent, forward: Boolean): Boolean {
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(selectionStart, selectionEnd, GlyphSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            if (forward && spanStart == selectionStart || !forward && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd
                            ) {
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun obtainStyledAttributes(
            context: Context,
            set: AttributeSet?,
            attrs: IntArray,
            defStyleAttr: Int,
        ): MultiHolder {
            // Returns a kind-0 holder with the TypedArray in extra2. The caller must call
            // recycleAttributes once its resolve calls are done.
            return MultiHolder(0, context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }

        @JvmStatic
        fun cacheResult(holder: MultiHolder, request: CacheRequest, source: RequestSource, value: Any?) {
            val key = CacheKey(request)
            synchronized(holder.tertiary as LockToken) {
                if (value == null) {
                    (holder.extra2 as KeyMap).set(key, CachedValue(null))
                } else {
                    (holder.extra1 as MemoryCache).put(key, CachedValue(value))
                }
            }
        }
    }
}

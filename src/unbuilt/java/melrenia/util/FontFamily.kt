/*
 * Gathers static helpers on an abstract typeface-building base: font requests served from a shared
 * cache with one fetch per key, composition-local wiring for an event reporter, assembly of a
 * dependency provider graph, checks on packed unit values, and small view, collection and
 * certificate utilities. requestFont reads and writes state shared through FontFetcher (cache,
 * pending map, lock, executor), so concurrent callers with the same key are merged. The pack
 * helpers and the unit checks use one Long layout: raw float bits in the low 32 bits and a type
 * tested through bits 32–39. Subclasses supply findBestFont and createFromFontInfo, while the open
 * members give fallback resource loading and weight/italic matching.
 */
package melrenia.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import apifactory.PairFactory
import apifactory.RepositoryFactory
import apifactory.SingleArgFactory
import assembly.AssemblyFactory
import autofill.AutofillLocals
import callbacks.ResultConsumer
import com.google.android.material.datepicker.g_2
import components.ComponentFactory
import composable.ComposableBlock
import composable.ComposableBlocks
import concurrent.ReplyRunnable
import contexts.ContextFactory
import contracts.Contract
import coremodule.CoreModule
import coroutines.WorkContext
import dependencies.ConfigDependency
import dependencies.KeyedDependency
import dependencies.RepositoryAccess
import dependencies.RepositoryCommands
import dependencies.RepositoryDependency
import dependencies.RepositoryQueries
import dependencies.UsageDependency
import dependencies.WrappedRepository
import dependencies.WrappedRepositoryHandler
import dependencies.WrappedRepositoryReader
import dependencies.WrappedRepositoryWriter
import diagnostics.Logger
import dispatch.TypefaceRunnable
import eventrefs.NullaryEventReference
import events.FieldEventReporter
import fieldlocals.FieldLocals
import fontcallback.CallbackWithExecutor
import fontres.FamilyResourceEntry
import fonts.FontFetchTask
import fonts.FontFetcher
import fonts.FontInfo
import fonts.FontRequestSpec
import fonts.FontResult
import functions.FunctionRef
import geometry.SizeRect
import handlers.AnalyticsEventHandler
import handlers.CardNumberCompletedHandler
import handlers.DisallowedBrandHandler
import inject.CachedProviders
import inject.DelegateProvider
import inject.InstanceProvider
import inject.ProviderMap
import inject.ProviderMapBuilder
import lambdas.NoArgCallback
import layout.ModifierOps
import layout.TextFieldValueHolder
import locals.AnalyticsEventLocals
import locals.CardNumberCompletedLocals
import locals.DisallowedBrandLocals
import modules.DefaultFactory
import modules.SdkModule
import nfc.NfcLocals
import parammaps.ParameterMap
import params.BooleanFieldValue
import params.FieldValue
import params.StringFieldValue
import preferences.SettingKey
import recompose.RestartBlock
import references.UnaryEventReference
import runtime.Composer
import runtime.ComposerImpl
import runtime.LocalProviders
import sdk.SdkComponent
import storage.ContextFiles
import threading.HandlerExecutor
import ui.ComposableContent
import units.TextUnitKind
import units.TextUnitValue
import units.UnitChecks
import usage.UsageFactory
import wiring.DerivedFactory
import wrappers.WrapperFactory
import java.io.ByteArrayInputStream
import java.io.File
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

abstract class FontFamily : Contract {

    init {
        ConcurrentHashMap<Any, Any>()
    }

    companion object {

        /**
         * Appends ".preferences_pb" to the name and lets ContextFiles.dataFile resolve it, so
         * "settings" becomes "settings.preferences_pb"; a name that already has the suffix gets it
         * twice.
         */
        @JvmStatic
        fun getDataStoreFile(context: Context, name: String): File {
            return ContextFiles.dataFile(context, name + ".preferences_pb")
        }

        /**
         * Returns a Typeface right away only on a cache hit or on a finished blocking fetch; every
         * other outcome reaches the caller through the callback, which runs on the executor built
         * from handler.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun requestFont(
            context: Context,
            list: List<FontRequestSpec>,
            style: Int,
            isBlocking: Boolean,
            timeout: Int,
            handler: Handler?,
            callback: FontRequestCallback
        ): Typeface? {
            val executor = HandlerExecutor(handler)
            val callbackWrapper = CallbackWithExecutor(callback, executor)
            if (isBlocking) {
                // The blocking path takes exactly one spec: more than one is rejected here, and an
                // empty list throws from list[0] on the next line.
                if (list.size > 1) {
                    throw IllegalArgumentException("Fallbacks with blocking fetches are not supported for performance reasons")
                }
                val request = list[0]
                val requestArray = arrayOf(request)
                val requestList = ArrayList<FontRequestSpec>(1)
                requestList.add(Objects.requireNonNull(requestArray[0]))
                // The key is built from the style and a read-only one-element list, so a blocking
                // request and a non-blocking request with the same single spec share the same
                // cache entry.
                val cacheKey = FontFetcher.createCacheKey(style, Collections.unmodifiableList(requestList))
                val cached = FontFetcher.cache.get(cacheKey) as Typeface?
                if (cached != null) {
                    // On a cache hit the callback is still notified through the executor, and the
                    // cached typeface is also returned synchronously.
                    executor.execute(TypefaceRunnable(callback, cached, false, 3))
                    return cached
                }
                // A timeout of -1 runs the fetch on the calling thread with no time limit and
                // delivers the result before returning its typeface.
                if (timeout == -1) {
                    val retryArray = arrayOf(request)
                    val retryList = ArrayList<FontRequestSpec>(1)
                    retryList.add(Objects.requireNonNull(retryArray[0]))
                    val result = FontFetcher.fetchFont(cacheKey, context, Collections.unmodifiableList(retryList), style)
                    callbackWrapper.deliver(result)
                    return result.typeface
                }
                // For any other timeout the fetch runs on the shared FontFetcher executor while
                // this thread waits at most timeout milliseconds.
                val task = FontFetchTask(cacheKey, context, request, style, 0)
                try {
                    val future = FontFetcher.executor.submit(task)
                    val timeoutMillis = timeout.toLong()
                    val fetched: Any? = try {
                        future.get(timeoutMillis, TimeUnit.MILLISECONDS)
                    } catch (e: ExecutionException) {
                        throw RuntimeException(e)
                    } catch (e: InterruptedException) {
                        throw e
                    } catch (e: TimeoutException) {
                        throw InterruptedException("timeout")
                    }
                    val result = fetched as FontResult
                    callbackWrapper.deliver(result)
                    return result.typeface
                } catch (e: InterruptedException) {
                    val replyExecutor = callbackWrapper.executor as HandlerExecutor
                    val replyCallback = callbackWrapper.callback as FontRequestCallback
                    replyExecutor.execute(g_2(-3, 4, replyCallback))
                    return null
                }
            }
            // The non-blocking path keys on the whole list, so the same specs in a different order
            // or count make a different key.
            val cacheKey = FontFetcher.createCacheKey(style, list)
            val cached = FontFetcher.cache.get(cacheKey) as Typeface?
            if (cached != null) {
                executor.execute(TypefaceRunnable(callback, cached, false, 3))
                return cached
            }
            // This consumer delivers the eventual result to callbackWrapper; it is queued under
            // the key before any fetch starts.
            val replyConsumer = ResultConsumer(1, callbackWrapper)
            // Requests for the same key share one fetch; later callers only queue their consumer.
            synchronized(FontFetcher.lock) {
                val pending = FontFetcher.pending
                val waiting = pending.get(cacheKey) as ArrayList<Any?>?
                if (waiting != null) {
                    waiting.add(replyConsumer)
                    return null
                }
                val consumers = ArrayList<Any?>()
                consumers.add(replyConsumer)
                // The first caller creates the waiting list and holds the only right to start the
                // fetch; the lock ensures exactly one caller reaches this line per key while the
                // entry exists.
                pending.put(cacheKey, consumers)
            }
            val fetchTask = FontFetchTask(cacheKey, context, list, style, 1)
            val fetchExecutor = FontFetcher.executor
            // ResultConsumer built with the cache key receives the fetch result on replyHandler;
            // the queued consumers under this key are the only path by which callers waiting above
            // get their reply.
            val cacheConsumer = ResultConsumer(2, cacheKey)
            // Handler() needs a Looper on the current thread, so a thread without one gets its
            // replies on the main looper.
            val replyHandler = if (Looper.myLooper() == null) Handler(Looper.getMainLooper()) else Handler()
            val reply = ReplyRunnable()
            reply.callable = fetchTask
            reply.consumer = cacheConsumer
            reply.handler = replyHandler
            // ReplyRunnable runs fetchTask on the executor and hands the result to cacheConsumer
            // through replyHandler; the method returns null right away and the typeface arrives
            // only through the callback.
            fetchExecutor.execute(reply)
            return null
        }

        /**
         * This factory and the four after it have the same body: each wraps the given name in a
         * new SettingKey.
         */
        @JvmStatic
        fun createKey(name: String): SettingKey {
            return SettingKey(name)
        }

        @JvmStatic
        fun createNameKey(name: String): SettingKey {
            return SettingKey(name)
        }

        @JvmStatic
        fun createSymbolKey(name: String): SettingKey {
            return SettingKey(name)
        }

        @JvmStatic
        fun createTagKey(name: String): SettingKey {
            return SettingKey(name)
        }

        @JvmStatic
        fun createIdentKey(name: String): SettingKey {
            return SettingKey(name)
        }

        /** Maps the clipped local bounds of [coordinates] into root coordinates. */
        @JvmStatic
        fun identifyItemSize(coordinates: TextFieldValueHolder): SizeRect {
            // The second argument to localBounds is passed as true, which the doc comment above
            // calls clipping; the corners are mapped one by one because only points, not
            // rectangles, go through toRoot.
            val bounds = ModifierOps.localBounds(coordinates, true)
            val topLeft = coordinates.toRoot(bounds.topLeft())
            val right = bounds.right
            val bottom = bounds.bottom
            // A point travels as one Long with x's raw float bits in the high 32 bits and y's in
            // the low 32 bits; for example (1f, 2f) packs to 0x3F800000_40000000.
            val bottomRight = coordinates.toRoot(
                (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
            )
            // Unpacking reverses that layout: shr 32 gives x and the low mask gives y for each
            // mapped corner.
            return SizeRect(
                Float.fromBits((topLeft shr 32).toInt()), Float.fromBits((topLeft and 0xffffffffL).toInt()),
                Float.fromBits((bottomRight shr 32).toInt()), Float.fromBits((bottomRight and 0xffffffffL).toInt())
            )
        }

        @JvmStatic
        fun provideEventReporter(
            eventReporter: FieldEventReporter,
            text: String?,
            content: ComposableBlock,
            composer: ComposerImpl,
            changed: Int,
            defaults: Int
        ) {
            // Compose restart group: the changed and defaults masks hold per-parameter state, with
            // bits 1–3 for eventReporter, 4–6 for text and 7–9 for content.
            composer.startRestartGroup(559351756)
            // When the caller gave no state for the reporter, it is compared here and marked 4 if
            // it changed or 2 if it did not; bit 8 chooses an instance comparison over equality.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(eventReporter) else composer.changedInstance(eventReporter)) 4 else 2) or changed
            } else {
                changed
            }
            val textDefault = defaults and 2
            var currentText = text
            if (textDefault != 0) {
                // A defaulted text counts as known (0x30), so it is not compared and is replaced
                // by null further down.
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(text)) 32 else 16
            }
            val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(content)) 256 else 128) else dirty
            // Skipping is allowed only when every parameter is known to be unchanged; with changed
            // = 0 and nothing different, dirtyAll is 2|16|128 = 146 and masks to 146, while a
            // changed reporter gives 148, which masks to 144 and runs the body.
            if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x93) != 146)) {
                if (textDefault != 0) {
                    currentText = null
                }
                val autofillLocal = AutofillLocals.handler
                val reporterMask = dirtyAll and 0xe
                // A handler reference is rebuilt when the reporter was reported changed (mask 4)
                // or, with bit 8 set, is a new instance; otherwise the remembered reference from
                // the last composition is reused.
                val autofillChanged = reporterMask == 4 || ((dirtyAll and 8) != 0 && composer.changedInstance(eventReporter))
                // rememberedValue reads slots in call order, so the five remember blocks below
                // must keep their order and always run together or recomposition would read the
                // wrong slot.
                var autofillHandler = composer.rememberedValue()
                val empty = Composer.Empty
                if (autofillChanged || autofillHandler === empty) {
                    val reference = UnaryEventReference(1, eventReporter, FieldEventReporter::class.java, "onAutofill", "onAutofill(Ljava/lang/String;)V", 0, 23)
                    composer.updateRememberedValue(reference)
                    autofillHandler = reference
                }
                val autofillValue = autofillLocal.provides(autofillHandler as FunctionRef)
                val completedLocal = CardNumberCompletedLocals.local
                val completedChanged = reporterMask == 4 || ((dirtyAll and 8) != 0 && composer.changedInstance(eventReporter))
                var completedHandler = composer.rememberedValue()
                if (completedChanged || completedHandler === empty) {
                    val reference = NullaryEventReference(0, eventReporter, FieldEventReporter::class.java, "onCardNumberCompleted", "onCardNumberCompleted()V", 0,
                            8)
                    composer.updateRememberedValue(reference)
                    completedHandler = reference
                }
                val completedReference = completedHandler as FunctionRef
                // The completed and disallowed-brand references are wrapped in handler objects
                // before being provided, while the autofill and NFC references are provided
                // directly as FunctionRef.
                val completedValue = completedLocal.provides(CardNumberCompletedHandler(completedReference as NoArgCallback))
                val disallowedLocal = DisallowedBrandLocals.local
                val disallowedChanged = reporterMask == 4 || ((dirtyAll and 8) != 0 && composer.changedInstance(eventReporter))
                var disallowedHandler = composer.rememberedValue()
                if (disallowedChanged || disallowedHandler === empty) {
                    val reference = UnaryEventReference(1, eventReporter, FieldEventReporter::class.java, "onDisallowedCardBrandEntered",
                            "onDisallowedCardBrandEntered(Lcom/stripe/android/model/CardBrand;)V", 0, 24)
                    composer.updateRememberedValue(reference)
                    disallowedHandler = reference
                }
                val disallowedReference = disallowedHandler as FunctionRef
                @Suppress("UNCHECKED_CAST")
                val disallowedValue = disallowedLocal.provides(DisallowedBrandHandler(disallowedReference as Function1<Any?, Unit>))
                val analyticsLocal = AnalyticsEventLocals.local
                val analyticsChanged = reporterMask == 4 || ((dirtyAll and 8) != 0 && composer.changedInstance(eventReporter))
                var analyticsHandler = composer.rememberedValue()
                if (analyticsChanged || analyticsHandler === empty) {
                    val reference = UnaryEventReference(1, eventReporter, FieldEventReporter::class.java, "onAnalyticsEvent",
                            "onAnalyticsEvent(Lcom/stripe/android/core/networking/AnalyticsEvent;)V", 0, 25)
                    composer.updateRememberedValue(reference)
                    analyticsHandler = reference
                }
                val analyticsReference = analyticsHandler as FunctionRef
                @Suppress("UNCHECKED_CAST")
                val analyticsValue = analyticsLocal.provides(AnalyticsEventHandler(analyticsReference as Function1<Any?, Unit>))
                // The reporter itself is also provided, so content can reach it both through the
                // separate handlers and directly.
                val reporterValue = FieldLocals.reporter.provides(eventReporter)
                val nfcLocal = NfcLocals.local
                val nfcChanged = reporterMask == 4 || ((dirtyAll and 8) != 0 && composer.changedInstance(eventReporter))
                var nfcHandler = composer.rememberedValue()
                if (nfcChanged || nfcHandler === empty) {
                    nfcHandler = NullaryEventReference(0, eventReporter, FieldEventReporter::class.java, "onNfcScanButtonShown", "onNfcScanButtonShown()V", 0, 9)
                    composer.updateRememberedValue(nfcHandler)
                }
                // All seven locals are provided in one call around content, so content sees either
                // the full new set or, when skipped, the full previous set.
                LocalProviders.provideLocals(
                    arrayOf(autofillValue, completedValue, disallowedValue, analyticsValue, reporterValue,
                            nfcLocal.provides(nfcHandler as FunctionRef), FieldLocals.text.provides(currentText)),
                    ComposableBlocks.remember(1665895564, ComposableContent(content, 21, 0.toByte()), composer), composer, 56
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block keeps the same arguments and masks so this group can be run
                // again on its own later; currentText is captured after a defaulted text was set
                // to null.
                scope.updateScope = RestartBlock(eventReporter, currentText, content, changed, defaults, 9)
            }
        }

        @JvmStatic
        fun hasTrueFlag(collection: Collection<*>): Boolean {
            // Returns true at the first BooleanFieldValue whose value is true; other FieldValue
            // kinds are passed over, an empty collection gives false, and an element that is not a
            // FieldValue throws ClassCastException.
            val iterator = collection.iterator()
            var found: Boolean
            do {
                val hasNext = iterator.hasNext()
                found = false
                if (!hasNext) {
                    return false
                }
                val value = iterator.next() as FieldValue
                val flag = if (value is BooleanFieldValue) value else null
                if (flag != null) {
                    found = flag.value == true
                }
            } while (!found)
            return true
        }

        @JvmStatic
        fun putJoined(params: ParameterMap, key: String, values: List<*>?) {
            // A null or empty list leaves params unchanged; otherwise the elements' strings are
            // joined with commas, so ["a", "b"] is stored as "a,b" and replaces any value already
            // under key.
            if (values != null && !values.isEmpty()) {
                params.put(key, StringFieldValue(values.joinToString(",")))
            }
        }

        @JvmStatic
        fun checkSpecified(value: Long) {
            // Bits 32–39 all zero mean the value carries no unit type, and UnitChecks.fail is
            // called with the message.
            if ((value and 0xff00000000L) == 0L) {
                UnitChecks.fail("Cannot perform operation for Unspecified type.")
            }
        }

        @JvmStatic
        fun checkCompatible(a: Long, b: Long) {
            // Both values must carry a unit type before their types are compared.
            if ((a and 0xff00000000L) == 0L || (0xff00000000L and b) == 0L) {
                UnitChecks.fail("Cannot perform operation for Unspecified type.")
            }
            // Values with different unit types fail with a message naming both, as "Cannot perform
            // operation for X and Y" built from TextUnitKind.describe.
            if (!TextUnitKind.isSame(TextUnitValue.unitType(a), TextUnitValue.unitType(b))) {
                val firstUnit = TextUnitKind.describe(TextUnitValue.unitType(a))
                val secondUnit = TextUnitKind.describe(TextUnitValue.unitType(b))
                val sb = StringBuilder("Cannot perform operation for ")
                sb.append(firstUnit)
                sb.append(" and ")
                UnitChecks.fail(sb.append(secondUnit).toString())
            }
        }

        @JvmStatic
        fun clampFloat(f: Float, f2: Float, f3: Float): Float {
            // The lower bound is tested first, so if f2 exceeds f3 any value below f2 returns f2;
            // for example clampFloat(5f, 0f, 3f) gives 3f.
            return if (f < f2) f2 else if (f > f3) f3 else f
        }

        @JvmStatic
        fun clampInt(i: Int, i2: Int, i3: Int): Int {
            // Same order as clampFloat: clampInt(-2, 0, 3) gives 0 and clampInt(9, 0, 3) gives 3.
            return if (i < i2) i2 else if (i > i3) i3 else i
        }

        @JvmStatic
        fun getPopularProductsByIdEmpty(
            context: Context,
            logger: Logger,
            enabled: Boolean,
            workContext: WorkContext,
            uiContext: WorkContext,
            valueProvider: NoArgCallback,
            productUsage: Set<*>,
            repositoryOption: Boolean,
            assemblyOption: Boolean
        ): SdkComponent {
            // The graph is wired before anything is created: the providers only hold references to
            // each other, and the final get builds the component.
            val module = SdkModule()
            val coreModule = CoreModule()
            // The delegate is made first so that factories below can depend on the component
            // before it exists; it is filled in by setDelegate at the end, and calling get earlier
            // has no target.
            val delegate = DelegateProvider()
            val componentProvider = CachedProviders.cached(ComponentFactory(delegate, 1))
            val firstDerived = CachedProviders.cached(DerivedFactory(componentProvider, 4))
            val secondDerived = CachedProviders.cached(DerivedFactory(componentProvider, 5))
            val moduleFactory = DerivedFactory(module, secondDerived, 8)
            // Each plain argument is wrapped in an InstanceProvider so it can sit in the graph
            // next to the factory-built providers.
            val contextInstance = InstanceProvider.of(context)
            val contextDerived = CachedProviders.cached(SingleArgFactory(contextInstance, 16))
            val pairProvider = CachedProviders.cached(PairFactory(delegate, contextDerived))
            val enabledInstance = InstanceProvider.of(enabled)
            val coreFactory = PairFactory(coreModule, enabledInstance, 3)
            val workContextInstance = InstanceProvider.of(workContext)
            val contextFactory = ContextFactory(coreFactory, workContextInstance, 9)
            val loggerInstance = InstanceProvider.of(logger)
            val uiContextInstance = InstanceProvider.of(uiContext)
            val valueProviderInstance = InstanceProvider.of(valueProvider)
            val repositoryOptionInstance = InstanceProvider.of(repositoryOption)
            val workContextFactory = SingleArgFactory(workContextInstance, 14)
            // One cached repository provider backs five of the map's keys, so those keys resolve
            // through the same provider.
            val repository = CachedProviders.cached(
                RepositoryFactory(pairProvider, contextFactory, loggerInstance, enabledInstance, uiContextInstance,
                        valueProviderInstance, repositoryOptionInstance, contextDerived, workContextFactory)
            )
            // The wrapper provider likewise backs four keys, so the read, write and handler
            // interfaces all go through one cached wrapper.
            val wrapper = CachedProviders.cached(WrapperFactory(repository, firstDerived, contextInstance))
            val productUsageInstance = InstanceProvider.of(productUsage)
            val usageFactory = UsageFactory(valueProviderInstance, productUsageInstance, uiContextInstance, 5)
            val defaultProvider = CachedProviders.cached(DefaultFactory.INSTANCE)
            val keyedProvider = CachedProviders.cached(
                AssemblyFactory(defaultProvider, enabledInstance, valueProviderInstance, productUsageInstance, 9)
            )
            val builder = ProviderMapBuilder()
            builder.put(ConfigDependency::class.java, moduleFactory)
            builder.put(RepositoryDependency::class.java, repository)
            builder.put(RepositoryAccess::class.java, repository)
            builder.put(WrappedRepository::class.java, wrapper)
            builder.put(WrappedRepositoryReader::class.java, wrapper)
            builder.put(WrappedRepositoryWriter::class.java, wrapper)
            builder.put(WrappedRepositoryHandler::class.java, wrapper)
            builder.put(RepositoryQueries::class.java, repository)
            builder.put(RepositoryCommands::class.java, repository)
            builder.put(UsageDependency::class.java, usageFactory)
            builder.put(KeyedDependency::class.java, keyedProvider)
            // The map is built before the top-level AssemblyFactory, which receives it as a lookup
            // from dependency class to provider.
            val providerMap = ProviderMap(builder.entries)
            val assemblyOptionInstance = InstanceProvider.of(assemblyOption)
            // Pointing the delegate at the cached AssemblyFactory closes the cycle started with
            // ComponentFactory(delegate) and PairFactory(delegate, …).
            DelegateProvider.setDelegate(
                delegate,
                CachedProviders.cached(AssemblyFactory(firstDerived, providerMap, assemblyOptionInstance, contextInstance, 8))
            )
            // The delegate's result is cast to SdkComponent, so a different top-level factory
            // would fail here with ClassCastException.
            return delegate.get() as SdkComponent
        }

        @JvmStatic
        fun findChildViewById(view: View?, i: Int): View? {
            // A null view or a view that is not a ViewGroup returns null; the view's own id is
            // never checked, only its children's subtrees.
            if (view !is ViewGroup) {
                return null
            }
            val viewGroup = view
            val childCount = viewGroup.childCount
            // Children are searched in index order and the first hit wins, because findViewById on
            // a child also matches the child itself before its descendants.
            for (i2 in 0 until childCount) {
                val viewFindViewById = viewGroup.getChildAt(i2).findViewById<View>(i)
                if (viewFindViewById != null) {
                    return viewFindViewById
                }
            }
            return null
        }

        @JvmStatic
        fun packSpFromDouble(d2: Double): Long {
            // Packs the double, narrowed to float, with the constant 8589934592L as type bits;
            // precision beyond float is lost.
            return packFloatBits(d2.toFloat(), 8589934592L)
        }

        @JvmStatic
        fun getEmojiConsistencySet(): Set<*> {
            // Reflection keeps this working when the platform class or method is missing: any
            // Throwable, including ClassNotFoundException, gives an empty set.
            try {
                val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
                        .invoke(null)
                if (result == null) {
                    return Collections.EMPTY_SET
                }
                val set = result as Set<*>
                val it = set.iterator()
                // The set is returned only if every element is an IntArray; one element of another
                // type makes the whole result empty, and an empty set is returned as it is.
                do {
                    if (!it.hasNext()) {
                        return set
                    }
                } while (it.next() is IntArray)
                return Collections.EMPTY_SET
            } catch (unused: Throwable) {
                return Collections.EMPTY_SET
            }
        }

        @JvmStatic
        fun packEmFromDouble(d2: Double): Long {
            // Same packing as packSpFromDouble but with the type bits 4294967296L.
            return packFloatBits(d2.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun packEmFromInt(i: Int): Long {
            // The Int goes through toFloat first, so values above 2^24 in size may be rounded.
            return packFloatBits(i.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun isFlagSet(i: Int): Boolean {
            // Tests only bit 15 (32768) and ignores all other bits.
            return (i and 32768) != 0
        }

        @JvmStatic
        fun isFontSupported(i: Int): Boolean {
            // Traced cases: 0, 15, 255 and 33023 always give true; 32768 needs API 30 or higher;
            // 32783 is refused on API 28 and 29 only; every other value gives false.
            if (i != 15 && i != 255) {
                if (i == 32768) {
                    return Build.VERSION.SDK_INT >= 30
                }
                if (i == 32783) {
                    val i2 = Build.VERSION.SDK_INT
                    return i2 < 28 || i2 > 29
                }
                if (i != 33023) {
                    return i == 0
                }
            }
            return true
        }

        /** Stores the raw float bits in the low 32 bits, next to the unit type bits. */
        @JvmStatic
        fun packFloatBits(f: Float, type: Long): Long {
            // The type must leave the low 32 bits clear, or its bits merge with the float's; for
            // example 1f has raw bits 0x3F800000, so packing with 4294967296L gives 0x1_3F800000.
            val packed = type or (f.toRawBits().toLong() and 0xffffffffL)
            return packed
        }

        @JvmStatic
        @Throws(CertificateException::class)
        fun parseCertificate(bArr: ByteArray?): X509Certificate? {
            // A null or empty array returns null without touching the factory; malformed bytes
            // make generateCertificate throw CertificateException.
            if (bArr != null && bArr.size != 0) {
                val certificate = CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(bArr))
                // A certificate of another type is refused with its type in the message, so
                // callers receive only X509Certificate or null.
                if (certificate !is X509Certificate) {
                    throw CertificateException("Not a X.509 certificate: " + certificate.type)
                }
                return certificate
            }
            return null
        }
    }

    /**
     * The base version always throws; only subclasses that override it may be called.
     */
    open fun createFromFontInfoWithFallback(context: Context, fontInfo: List<*>, style: Int): Typeface? {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    open fun createFromResourceFile(context: Context, resources: Resources, i: Int, str: String?, i2: Int): Typeface? {
        // No temp file gives null before any copy is tried.
        val tempFile = TypefaceFiles.getTempFile(context) ?: return null
        try {
            // The resource is copied to disk because Typeface.createFromFile needs a path; a
            // failed copy gives null.
            if (TypefaceFiles.copyToFile(tempFile, resources, i)) {
                return Typeface.createFromFile(tempFile.path)
            }
            return null
        } catch (unused: RuntimeException) {
            return null
        } finally {
            // The temp file is deleted on every path, success included, because the typeface has
            // been created from it before finally runs.
            tempFile.delete()
        }
    }

    /** Picks the font closest to the requested weight, preferring a matching italic flag. */
    open fun matchBestFontStyle(array: Array<FontInfo>, i: Int): FontInfo? {
        // Bit 0 of the style selects weight 700 over 400 and bit 1 asks for italic.
        val targetWeight = if ((i and 1) == 0) 400 else 700
        val italic = (i and 2) != 0
        var best: FontInfo? = null
        var bestScore = Int.MAX_VALUE
        for (font in array) {
            // Weight distance counts twice and an italic mismatch adds 1, so weight dominates: for
            // bold italic, a 700 upright font scores 1 and beats a 600 italic one scoring 200.
            val score = Math.abs(font.weight - targetWeight) * 2 + (if (font.italic == italic) 0 else 1)
            // The strict comparison keeps the earlier font on a tie, and an empty array returns
            // null.
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    /**
     * Subclasses choose and build the typeface for a family resource entry and style; they return
     * null when they cannot build one.
     */
    abstract fun findBestFont(context: Context, entry: FamilyResourceEntry, resources: Resources, style: Int): Typeface?

    abstract fun createFromFontInfo(context: Context, fonts: Array<FontInfo>, style: Int): Typeface?
}

/*
 * Static helpers for the input layer, grouped in one companion: packing two floats into a Long,
 * two Compose helpers, a timeout wrapper for a suspend block, a recursive writer that turns a
 * sorted slice of byte keys into a flat int trie, a range adjuster, two helpers that attach
 * suppressed exceptions, a parser that picks a next-action parser from JSON, byte-array helpers, a
 * Handler factory and a card-expiry check. Apart from the three mutable static fields, the helpers
 * share no state and need no call order. Subclasses must supply onDrag.
 */
package app.input

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.y_2
import app.budget.BudgetRepository
import app.collections.ArraysUtils
import app.collections.DefaultCurrency
import app.compat.HandlerApi28
import app.core.TaggedHolder
import app.core2.DragTarget
import app.coroutines.SuspendBlock
import app.coroutines2.CoroutineLauncher
import app.diagnostics.DiagnosticReport
import app.diagnostics.ReportException
import app.dispatch.ScreenRoute
import app.dispatch2.ModifierFactory
import app.dispatch2.PaddingModifiers
import app.errors.CloseIcons
import app.graphics.BitmapHolder
import app.graphics.CanvasSpec
import app.model.NextAction
import app.parsing.ActionParser
import app.platform.PlatformVersion
import app.range.RangeParts
import app.range.RangeUtils
import app.reflect.ThrowableMethods
import app.results.CoroutineUtils
import app.runtime.ComposerUtils
import app.scale.DensityScale
import app.stripe.StripeActionParser
import app.stripe.StripeNextActionMap
import app.theme3.ColorSchemeFactory
import app.theme3.MessageSupplier
import app.trie.TrieBuffer
import app.trie.TrieKey
import app.ui.SuspendActionRunner
import com.stripe.android.model.StripeIntent
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.min

abstract class CommonUtils : ActionParser {
    abstract fun onDrag(drag: DragTarget, x: Float, y: Float)

    companion object {
        // The raw bits of val1 go in the high 32 bits and those of val2 in the low 32. The mask is
        // needed because toLong sign-extends a negative bit pattern (for example -1.0f, raw
        // 0xBF800000), which would otherwise set every high bit and wipe out val1.
        fun packFloats(val1: Float, val2: Float): Long {
            val v1 = val1.toRawBits().toLong()
            val v2 = val2.toRawBits().toLong()
            return v1.shl(32) or (v2 and 0xFFFFFFFFL)
        }

        @Composable
        fun applyLocalConfig(enabled: Boolean) {
            // When enabled, a SuspendActionRunner is remembered per local handler, so a new one is
            // built only when the handler changes, and it is launched as an effect keyed on Unit;
            // when disabled, nothing is launched.
            val handler = ScreenRoute.localHandler.current
            if (enabled) {
                val watcher = remember(handler) { SuspendActionRunner(handler, null, 15) }
                ComposerUtils.launchEffect(Unit, watcher)
            }
        }

        @Composable
        fun drawSpacer(width: Float = 0.0f) {
            // Remaining width after subtracting width from the default total, clamped at zero:
            // with a total of 16 and a width of 20, diff is -4 and the spacer is 0 wide.
            val diff = ColorSchemeFactory.defaults.totalWidth - width
            PaddingModifiers.spacer(ModifierFactory.width(if (diff < 0.0f) 0.0f else diff))
        }

        // These three slots start null and are plain static fields to Java; nothing in this class
        // reads or writes them.
        @JvmField
        var inputService: BitmapHolder? = null

        @JvmField
        var keyboardService: CanvasSpec? = null

        @JvmField
        var autofillService: DensityScale? = null

        // Produces the same holder type that awaitWithTimeout takes as its block.
        fun wrapAsSource(repository: BudgetRepository): TaggedHolder =
            TaggedHolder(13, repository)

        /**
         * Runs [block] with a timeout; when it yields nothing, returns a failure carrying the
         * message from [onFailure].
         */
        suspend fun awaitWithTimeout(
            block: TaggedHolder,
            timeoutMillis: Long,
            onFailure: MessageSupplier
        ): Any {
            // A null result from the timed run, whether from a timeout or from the block itself,
            // becomes a failure wrapping IllegalStateException; the supplier's value is cast to
            // String, so any other type throws ClassCastException.
            return CoroutineLauncher.runWithTimeoutOrNull(
                CoroutineLauncher.timeoutOf(timeoutMillis),
                SuspendBlock(block, null, 21)
            ) ?: CoroutineUtils.failure(IllegalStateException(onFailure.invoke() as String))
        }

        /**
         * Writes the trie node for keys[start until end], matched from byte [level] on, into [buffer].
         */
        fun writeTrie(
            indent: Long,
            buffer: TrieBuffer,
            level: Int,
            keys: ArrayList<TrieKey>,
            start: Int,
            end: Int,
            values: ArrayList<Number>
        ) {
            // Keys in the slice are expected sorted, because runs are counted by comparing
            // neighbours and the branch-or-prefix choice is made from the first and last key only;
            // every key must be at least level bytes long.
            require(start < end)
            for (i in start until end) {
                require(keys[i].size() >= level)
            }

            var keyIndex = start
            var first = keys[keyIndex]
            val last = keys[end - 1]

            // -1 means no key ends exactly at this level; when the first (shortest) key does end
            // here, its value becomes the node's leading value and the slice moves on by one key.
            var leadingValue = -1
            if (level == first.size()) {
                leadingValue = values[keyIndex++].toInt()
                first = keys[keyIndex]
            }

            // Differing first and last bytes give a branching node; otherwise all keys share at
            // least one byte here and a prefix node is written.
            if (first.getByte(level) != last.getByte(level)) {
                // Counts distinct bytes at this level, e.g. bytes a, a, b, c give runs = 3.
                var runs = 1
                for (i in keyIndex + 1 until end) {
                    if (keys[i - 1].getByte(level) != keys[i].getByte(level)) {
                        runs++
                    }
                }

                // Absolute int position where the child block will begin: indent, plus 2 header
                // ints, plus the ints already in buffer, plus one label int and one entry int per
                // run. With indent 0, an empty buffer and 3 runs, that is 8.
                val labelPos = indent + 2 + (buffer.size / 4) + 2 * runs
                val children = TrieBuffer()

                // Branch layout: run count, leading value, each distinct byte as 0..255, one entry
                // per run, then every child node.
                buffer.writeInt(runs)
                buffer.writeInt(leadingValue)

                for (i in keyIndex until end) {
                    val byte = keys[i].getByte(level)
                    if (i == keyIndex || byte != keys[i - 1].getByte(level)) {
                        buffer.writeInt(byte.toInt() and 0xFF)
                    }
                }

                var offset = keyIndex
                while (offset < end) {
                    val byte = keys[offset].getByte(level)
                    val childStart = offset + 1
                    var childEnd: Int
                    childEnd = offset + 1
                    while (childEnd < end && byte == keys[childEnd].getByte(level)) {
                        childEnd++
                    }

                    var encoded: Int
                    // A lone key that ends right after this byte stores its value inline;
                    // otherwise the entry is the negated position of the child, labelPos plus the
                    // ints already in children, and the child is written recursively. With
                    // labelPos 8 and an empty children buffer the entry is -8; if that child takes
                    // 5 ints, the next is -13.
                    if (childStart == childEnd && level + 1 == keys[offset].size()) {
                        encoded = values[offset].toInt()
                    } else {
                        encoded = ((children.size / 4) + labelPos).toInt() * -1
                        writeTrie(labelPos, children, level + 1, keys, offset, childEnd, values)
                    }

                    buffer.writeInt(encoded)
                    offset = childEnd
                }

                // Children go after all entries, which is what the precomputed positions assume.
                buffer.writeAll(children)
            } else {
                // Counts bytes from level that the first and last key share (for "abc" and "abd"
                // at level 0, prefix is 2); with sorted keys, every key between them shares them
                // too.
                var prefix = 0
                val maxLen = min(first.size(), last.size())
                while (level + prefix < maxLen &&
                    first.getByte(level + prefix) == last.getByte(level + prefix)
                ) {
                    prefix++
                }

                // Position just past this node: 2 header ints, the ints already in buffer, prefix
                // label ints and one entry int.
                val labelPos = indent + 2 + (buffer.size / 4) + prefix + 1
                // A negative count marks a prefix node; a branching node always has runs of at
                // least 2, so the sign tells the two apart.
                buffer.writeInt(-prefix)
                buffer.writeInt(leadingValue)

                for (i in level until level + prefix) {
                    buffer.writeInt(first.getByte(i).toInt() and 0xFF)
                }

                // With one key left, it must end exactly after the prefix (else
                // IllegalStateException) and its value replaces the pointer.
                if (keyIndex + 1 == end) {
                    check(level + prefix == keys[keyIndex].size())
                    buffer.writeInt(values[keyIndex].toInt())
                } else {
                    val suffix = TrieBuffer()
                    // The suffix buffer is still empty, so the pointer is -labelPos; the suffix
                    // node then continues from level + prefix over the same keys.
                    val encoded = ((suffix.size / 4) + labelPos).toInt() * -1
                    buffer.writeInt(encoded)
                    writeTrie(
                        labelPos,
                        suffix,
                        level + prefix,
                        keys,
                        keyIndex,
                        end,
                        values
                    )
                    buffer.writeAll(suffix)
                }
            }
        }

        // Adjusts range1 for the span range2: if range2 covers range1 it collapses to range2's
        // start, if range1 contains range2 it shrinks by RangeParts.length(range2), a partial
        // overlap is cut at range2's edge, and a range1 lying after range2 shifts left by that
        // length. For range1 [5,10) and range2 [2,4) with length 2 there is no overlap, 10 > 2,
        // and the result is [3,8).
        fun intersectRanges(range1: Long, range2: Long): Long {
            var start = RangeParts.min(range1)
            var end = RangeParts.max(range1)

            if (RangeParts.min(range2) < RangeParts.max(range1) && RangeParts.min(range1) < RangeParts.max(range2)) {
                if (RangeParts.min(range2) <= RangeParts.min(range1) && RangeParts.max(range1) <= RangeParts.max(range2)) {
                    start = RangeParts.min(range2)
                    end = start
                } else if (RangeParts.min(range1) <= RangeParts.min(range2) && RangeParts.max(range2) <= RangeParts.max(range1)) {
                    end -= RangeParts.length(range2)
                } else if (start >= RangeParts.max(range2) || RangeParts.min(range2) > start) {
                    // range2 starts inside range1, so range1 is cut off where range2 begins.
                    end = RangeParts.min(range2)
                } else {
                    // range2 starts before range1 and ends inside it: the start moves to range2's
                    // start and the end shrinks by range2's length.
                    start = RangeParts.min(range2)
                    end -= RangeParts.length(range2)
                }
            } else if (end > RangeParts.min(range2)) {
                start -= RangeParts.length(range2)
                end -= RangeParts.length(range2)
            }

            return RangeUtils.pack(start, end)
        }

        // A null closeable is ignored; with no primary exception, a close failure propagates;
        // otherwise it is attached as suppressed to exception, so the original stays primary.
        fun closeSuppressed(closeable: Closeable?, exception: Throwable?) {
            if (closeable == null) {
                return
            }
            if (exception == null) {
                closeable.close()
                return
            }
            try {
                closeable.close()
            } catch (suppressed: Throwable) {
                CloseIcons.addSuppressed(exception, suppressed)
            }
        }

        // An absent or unknown "type" gives -1 and a null result; a known type maps through the
        // switch table to one of fourteen parser variants. Any other table value throws y_2.
        fun parseNextAction(json: JSONObject): NextAction? {
            val typeName = json.optString("type")
            val actionType = StripeIntent.NextActionType.entries.firstOrNull { it.code == typeName }
            val parser: ActionParser = when (
                if (actionType == null) -1
                else StripeNextActionMap.`$SwitchMap$com$stripe$android$model$StripeIntent$NextActionType`[actionType.ordinal]
            ) {
                1 -> StripeActionParser(20)
                2 -> StripeActionParser(17)
                3 -> StripeActionParser(18)
                4 -> StripeActionParser(19)
                5 -> StripeActionParser(21)
                6 -> StripeActionParser(22)
                7 -> StripeActionParser(23)
                8 -> StripeActionParser(24)
                9 -> StripeActionParser(14)
                10 -> StripeActionParser(15)
                11 -> StripeActionParser(27)
                12 -> StripeActionParser(26)
                13 -> StripeActionParser(16)
                14 -> StripeActionParser(25)
                -1 -> return null
                else -> throw y_2()
            }
            // actionType is non-null here because the -1 case already returned. The parser gets
            // the object stored under the type code, or an empty one, and its result must be a
            // NextAction or the cast throws.
            return parser.parse(json.optJSONObject(actionType!!.code) ?: JSONObject()) as NextAction
        }

        fun copyRange(source: ByteArray, offset: Int, length: Int): ByteArray {
            val result = ByteArray(length)
            // An offset plus length beyond source throws IndexOutOfBoundsException; a negative
            // length fails when the array is allocated.
            System.arraycopy(source, offset, result, 0, length)
            return result
        }

        inline fun attachSuppressed(
            error: Throwable,
            supplier: () -> DiagnosticReport?
        ): Boolean {
            // Below API 19 the suppressed list is read by reflection, falling back to
            // DefaultCurrency.INSTANCE when the method or array is missing.
            val suppressed = if (PlatformVersion.apiLevel != null && PlatformVersion.apiLevel!! < 19) {
                val getSuppressed = ThrowableMethods.getSuppressed
                if (getSuppressed != null) {
                    val array = getSuppressed.invoke(error)
                    if (array != null) ArraysUtils.asList(array as Array<Throwable>) else DefaultCurrency.INSTANCE
                } else {
                    DefaultCurrency.INSTANCE
                }
            } else {
                ArraysUtils.asList(error.suppressed)
            }

            // An error that already carries a ReportException returns false without calling
            // supplier, so each error gets at most one report.
            for (i in suppressed.indices) {
                if (suppressed[i] is ReportException) return false
            }

            var added = false
            var exception: Throwable? = null
            try {
                // A report counts only if it has entries, and, when checkDetails is set, at least
                // one entry with a non-null detail. A throwing supplier has its throwable
                // suppressed onto error instead, and false is returned.
                val result = supplier()
                if (result != null) {
                    val items = result.entries
                    added = if (result.checkDetails) {
                        items.any { it.detail != null }
                    } else {
                        items.isNotEmpty()
                    }
                }
                if (added) {
                    exception = ReportException(checkNotNull(result))
                }
            } catch (thrown: Throwable) {
                exception = thrown
            }

            if (exception != null) {
                CloseIcons.addSuppressed(error, exception)
            }
            return added
        }

        // API 28 and up use the platform factory. Older versions reach the three-argument
        // constructor by reflection with async set to true. If access, creation or lookup fails,
        // the fallback is an ordinary Handler(looper). A failure inside the constructor rethrows
        // its cause: a RuntimeException or Error as is, anything else wrapped.
        fun createAsyncHandler(looper: Looper): Handler =
            if (Build.VERSION.SDK_INT >= 28) {
                HandlerApi28.createAsync(looper)
            } else {
                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType!!
                    )
                    constructor.newInstance(looper, null, true) as Handler
                } catch (e: IllegalAccessException) {
                    Log.w(
                        "HandlerCompat",
                        "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                        e
                    )
                    Handler(looper)
                } catch (e: InstantiationException) {
                    Log.w(
                        "HandlerCompat",
                        "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                        e
                    )
                    Handler(looper)
                } catch (e: NoSuchMethodException) {
                    Log.w(
                        "HandlerCompat",
                        "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                        e
                    )
                    Handler(looper)
                } catch (e: InvocationTargetException) {
                    val cause = e.cause
                    if (cause !is RuntimeException) {
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                    throw cause
                }
            }

        // Null chunks are skipped and no chunks give an empty array; write(byte[]) is declared to
        // throw IOException, hence the wrapper.
        fun concatBytes(vararg chunks: ByteArray?): ByteArray {
            try {
                val buffer = ByteArrayOutputStream()
                for (chunk in chunks) {
                    if (chunk != null) {
                        buffer.write(chunk)
                    }
                }
                return buffer.toByteArray()
            } catch (e: IOException) {
                throw IllegalStateException(e.message, e)
            }
        }

        fun isExpiryValid(month: Int, year: Int): Boolean {
            var fullYear = year
            // A two-digit year goes to the century nearest the current year: if the current year
            // ends in 95 and year is 5, the century rises by one; if it ends in 10 and year is 95,
            // it falls by one.
            if (fullYear < 100) {
                val nowFull = Calendar.getInstance()
                // Calendar field 1 is YEAR and field 2 is the zero-based MONTH, hence the +1
                // below.
                val nowYear = nowFull.get(1)
                var century = nowYear / 100
                val lastTwo = nowYear % 100
                if (lastTwo > 80 && fullYear < 20) {
                    century++
                } else if (lastTwo < 20 && fullYear > 80) {
                    century--
                }
                fullYear += century * 100
            }

            val now = Calendar.getInstance()
            // The month must be 1..12 and the resolved year in [0, 9981).
            if (month !in 1..12 || fullYear < 0 || fullYear >= 9981) {
                return false
            }

            val currentYear = now.get(1)
            val currentMonth = now.get(2) + 1
            // Valid for any later year, or for the current year when month is not before the
            // current month, so the expiry month itself still passes.
            return fullYear >= currentYear && (fullYear > currentYear || month >= currentMonth)
        }
    }
}

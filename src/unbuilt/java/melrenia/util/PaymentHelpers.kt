/*
 * Turns payment sheet responses into payment source objects and gathers small stateless helpers
 * used around that flow. createPaymentSource picks a source type from the concrete response class
 * and the current sheet state, and hands navigation and plain response events to sourceFromNav and
 * sourceFromResponse. parsePathNodes splits path strings into command nodes and trims each
 * argument array with copyOfFloats. toEncodedCertificates wraps strings as EncodedCertificate
 * values and toX509Certificates decodes such values, so the two can be chained. The other helpers
 * pack pairs of numbers into one Long, attach text spans, set up a preferences store or build
 * billing details from JSON, and none of them keeps state between calls.
 */
package melrenia.util

import android.content.pm.Signature
import android.graphics.Typeface
import android.os.Build
import android.os.LocaleList
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import androidx.datastore.preferences.protobuf.k1_2
import androidx.fragment.app.y_2
import be.CardFundingFilter
import c.ActivityHost
import ci.SavedSourceInfo
import dd.ScrollOwner
import dg.AccountContext
import ei.SourceInfo
import f7.ContextUtils
import fi.ConfirmParams
import fi.ConfirmResult
import g2.ColorConstants
import ii.MarkerSource
import j1.Composer
import app.continuations2.ReuseContinuation
import app.continuations2.ReuseRequest
import app.continuations2.SetupContinuation
import app.di.CorruptionHandler
import jn.SizeHints
import app.range.LayoutResult
import kj.ActionEvent
import kj.FormEvent
import kj.NavEvent
import kj.PaymentEvent
import kj.PaymentResponseEvent
import kj.ResponseData
import kj.ReuseMode
import kj.SavedEvent
import kj.SetupEvent
import kj.SourceEvent
import ko.CoroutineDispatchers
import ko.CoroutineJobs
import nc.MigrationsProvider
import oh.ActionWrapper
import org.json.JSONObject
import pf.Listener
import app.functions.ToggleComponents
import app.parcel5.LinkLaunchArgs
import app.parcel5.NullSignal
import app.parcel5.ParcelableAccount
import app.parcel5.ParcelableSignal
import app.payment.ui.EmptyMarker
import app.payment.ui.MarkerWrapper
import app.payment.ui.ParcelableMarker
import app.payment.ui.PaymentSheetRepository
import rh.Address
import rh.BillingDetails
import rh.PaymentMethodTypes
import ro.IoDispatcher
import rp.SourceBuffer
import s3.LocaleSet
import s5.DefaultMigrations
import s5.PreferencesStoreDelegate
import te.PaymentState
import w3.TextDirection
import x3.DensityScale
import x3.TextUnitKind
import x3.TextUnitValue
import xh.CardSource
import xh.PaymentSource
import xh.SetupSource
import xn.ActionBlock
import y9.JsonHelpers
import zd.EncodedCertificate
import zh.BacsDebitSource
import zn.Rounding
import java.io.EOFException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.text.ParseException
import java.util.LinkedList
import java.util.Locale

/**
 * Subclasses must implement the four callbacks below; the companion helpers never call them and
 * hold no fields, so they can be used without an instance.
 */
abstract class PaymentHelpers : Listener {

    abstract fun onResult(result: ScrollOwner?)
    abstract fun onResultCode(code: Int)
    abstract fun onTypefaceLoaded(typeface: Typeface)
    abstract fun onError(error: Throwable)


    companion object {
        @JvmStatic
        fun createPaymentSource(
            response: ResponseData,
            paymentSheetState: PaymentState,
            repository: PaymentSheetRepository?,
            cardFundingFilter: CardFundingFilter,
            supportedCards: List<String>?,
            apiVersion: String?,
        ): PaymentSource? {
            // Read before the dispatch because the ActionEvent branch passes it into
            // ConfirmParams; no other branch uses it.
            val isPaymentMethodReady = paymentSheetState.selection.canExecute()
            // The PaymentEvent branch must stay above the PaymentResponseEvent branch:
            // sourceFromResponse accepts a PaymentEvent, so PaymentEvent is a subtype and would be
            // caught by the later branch if the two were swapped. Any response class not listed
            // here throws.
            return when (response) {
                is NavEvent -> sourceFromNav(response, repository)
                is FormEvent -> SourceInfo(response.code, response.billingDetails)
                is SavedEvent -> {
                    // Takes the first saved method whose id matches, so a duplicated id resolves
                    // to the earliest entry; when none matches the result is null rather than an
                    // exception.
                    val paymentMethod = paymentSheetState.savedMethods.firstOrNull {
                        it.id == response.id
                    }
                    if (paymentMethod != null) {
                        SavedSourceInfo(paymentMethod, response.billingDetails)
                    } else null
                }

                is SetupEvent -> {
                    // With setup options present, only their payment method and the options are
                    // kept; otherwise a CardSource is built whose reuse flag is true only for
                    // ReuseMode.RequestReuse.
                    val setupOptions = response.setupOptions
                    if (setupOptions != null) {
                        SetupSource(setupOptions.paymentMethod, response.paymentMethodOptions)
                    } else {
                        CardSource(
                            response.paymentMethodParams,
                            response.paymentMethodOptions,
                            response.paymentMethodDetails,
                            response.reuseMode == ReuseMode.RequestReuse,
                        )
                    }
                }

                is PaymentEvent -> {
                    val formArguments = response.formArguments
                    // Both form arguments and a repository are needed for a ReuseContinuation; if
                    // either is missing the event takes the same path as a plain
                    // PaymentResponseEvent.
                    if (formArguments == null || repository == null) {
                        sourceFromResponse(response)
                    } else {
                        // The mapping uses the enum ordinal, so reordering the ReuseMode constants
                        // silently changes which ReuseRequest is chosen; a value outside 0 to 2
                        // throws.
                        val reuseRequest = when (response.reuseMode.ordinal) {
                            0 -> ReuseRequest.RequestedReuse
                            1 -> ReuseRequest.RequestedNoReuse
                            2 -> ReuseRequest.NoRequest
                            else -> throw y_2()
                        }
                        ReuseContinuation(
                            response.paymentMethodParams,
                            response.paymentMethodOptions,
                            response.paymentMethodDetails,
                            reuseRequest,
                            repository,
                            formArguments,
                        )
                    }
                }

                is PaymentResponseEvent -> sourceFromResponse(response)
                is ActionEvent -> {
                    // Without sheet details there is nothing to confirm, so the branch returns
                    // null instead of building ConfirmParams.
                    val paymentMethod = paymentSheetState.details
                    if (paymentMethod != null) {
                        val paymentSelection = paymentSheetState.selection
                        val actionHandler = paymentSheetState.actionHandler
                        ConfirmResult(
                            ConfirmParams(
                                paymentMethod.payment,
                                paymentSheetState.merchant,
                                paymentMethod.configuration,
                                paymentMethod.deviceData,
                                paymentMethod.paymentDetails,
                                paymentMethod.requestMode,
                                paymentSelection,
                                ActionWrapper(actionHandler),
                                cardFundingFilter,
                                paymentMethod.options,
                                supportedCards,
                                isPaymentMethodReady,
                                apiVersion,
                                null,
                            ),
                        )
                    } else null
                }

                is SourceEvent -> {
                    // A null repository yields null; a missing card marker is replaced by the
                    // shared EmptyMarker so MarkerSource always gets a provider.
                    if (repository != null) {
                        val route = response.route
                        val cardMarker = response.cardMarker
                        val paymentMethodProvider: ParcelableMarker =
                            if (cardMarker != null) MarkerWrapper(cardMarker) else EmptyMarker.instance
                        MarkerSource(repository, paymentMethodProvider, route)
                    } else null
                }

                else -> throw y_2()
            }
        }

        /** Converts a pair of packed integers into a pair of packed float bit patterns. */
        @JvmStatic
        fun toFloatPair(packed: Long): Long {
            // Each 32-bit half is read as a signed Int, converted to Float and stored as its raw
            // bits; for halves 2 and -1 the result holds the bit patterns of 2.0f and -1.0f.
            val high = (packed shr 32).toInt().toFloat().toRawBits().toLong()
            // The low half is masked because the raw bits of a negative float such as -1.0f would
            // otherwise sign-extend and overwrite the high half.
            return ((packed and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun renderToggle(enabled: Boolean, action: ActionBlock, composer: Composer, changed: Int) {
            composer.startRestartGroup(1818896922)
            // Each argument contributes 4 or 32 when the composer reports it changed and 2 or 16
            // when not, ORed with the caller's bits; with both unchanged and no caller bits the
            // value is 18.
            val dirty = (if (composer.changed(enabled)) 4 else 2) or changed or
                (if (composer.changed(action)) 32 else 16)
            // Nothing changed and the composer may skip this group.
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Bit 0 and every bit from 0x80 upward are masked off, so only the per-argument
                // bits 1 to 6 are forwarded.
                ToggleComponents.toggle(enabled, action, composer, dirty and 0x7e)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda passes changed or 1, which sets bit 0 and makes dirty and
                // 0x13 differ from 18, so a restarted call never takes the skip path.
                scope.block = { nextComposer: Composer, _: Int ->
                    renderToggle(enabled, action, nextComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun accountContextOf(args: LinkLaunchArgs): AccountContext? {
            // Both parcelable variants expose their account context directly; NullSignal maps to
            // null and any other LinkLaunchArgs type throws.
            return when (args) {
                is ParcelableAccount -> args.accountContext
                is ParcelableSignal -> args.accountContext
                is NullSignal -> null
                else -> throw y_2()
            }
        }

        @JvmStatic
        fun copyOfFloats(source: FloatArray, newLength: Int): FloatArray {
            // A negative length is rejected before any allocation.
            if (newLength < 0) {
                throw IllegalArgumentException()
            }
            val length = source.size
            if (length < 0) {
                throw ArrayIndexOutOfBoundsException()
            }
            // Copies min(newLength, size) values and leaves the rest zero, so source [1, 2, 3]
            // with newLength 2 gives [1, 2] and with newLength 5 gives [1, 2, 3, 0, 0].
            val count = Math.min(newLength, length)
            val result = FloatArray(newLength)
            System.arraycopy(source, 0, result, 0, count)
            return result
        }

        /** Splits path data into one node per command letter with its numeric arguments. */
        @JvmStatic
        fun parsePathNodes(pathData: String): Array<PathNode> {
            // start marks the current command letter and end scans ahead for the next one; the
            // first character is assumed to begin the first command.
            val nodes = ArrayList<PathNode>()
            var start = 0
            var end = 1
            while (end < pathData.length) {
                // Advance to the next command letter; 'e' and 'E' belong to exponents.
                while (end < pathData.length) {
                    val c = pathData[end]
                    // Each product is at most zero only when c lies between the two letters
                    // inclusive, so this tests for an ASCII letter while letting exponent letters
                    // stay inside numbers.
                    if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                        break
                    }
                    end++
                }
                // Every character up to and including the space is trimmed; a segment that is
                // empty after trimming adds no node.
                val segment = pathData.substring(start, end).trim { it <= ' ' }
                if (segment.isNotEmpty()) {
                    // Segments starting with z or Z take no arguments and get an empty array
                    // without parsing.
                    val values: FloatArray = if (segment[0] != 'z' && segment[0] != 'Z') {
                        try {
                            // The segment length bounds how many numbers it can hold, so the array
                            // never overflows; copyOfFloats later cuts it to count.
                            val parsed = FloatArray(segment.length)
                            val length = segment.length
                            var count = 0
                            // Scanning starts at 1 to skip the command letter; a number ends at a
                            // space or comma, or just before a minus or a second dot.
                            var numberStart = 1
                            while (numberStart < length) {
                                var afterExponent = false
                                var seenDot = false
                                var endOfNumber = false
                                var nextStartsAtEnd = false
                                var numberEnd = numberStart
                                while (numberEnd < segment.length) {
                                    when (segment[numberEnd]) {
                                        ' ' -> {
                                            afterExponent = false
                                            endOfNumber = true
                                        }
                                        'E', 'e' -> afterExponent = true
                                        ',' -> {
                                            afterExponent = false
                                            endOfNumber = true
                                        }
                                        '-' -> {
                                            // A minus sign not following an exponent starts the next number.
                                            if (numberEnd != numberStart && !afterExponent) {
                                                endOfNumber = true
                                                nextStartsAtEnd = true
                                            }
                                            afterExponent = false
                                        }
                                        '.' -> {
                                            // A second dot starts the next number.
                                            if (!seenDot) {
                                                seenDot = true
                                            } else {
                                                endOfNumber = true
                                                nextStartsAtEnd = true
                                            }
                                            afterExponent = false
                                        }
                                        else -> afterExponent = false
                                    }
                                    if (endOfNumber) {
                                        break
                                    }
                                    numberEnd++
                                }
                                if (numberStart < numberEnd) {
                                    parsed[count] = segment.substring(numberStart, numberEnd).toFloat()
                                    count++
                                }
                                // When the separator itself begins the next number, as a minus or
                                // a dot does, the next scan starts on it instead of after it.
                                // Tracing M10,20L30-40z gives M [10, 20], then L [30, -40], since
                                // the minus after 30 starts a new number.
                                numberStart = if (nextStartsAtEnd) numberEnd else numberEnd + 1
                            }
                            copyOfFloats(parsed, count)
                        } catch (e: NumberFormatException) {
                            // A malformed number is rethrown with the whole offending segment in
                            // the message, keeping the original exception as the cause.
                            throw RuntimeException("error in parsing \"$segment\"", e)
                        }
                    } else {
                        FloatArray(0)
                    }
                    nodes.add(PathNode(segment[0], values))
                }
                start = end
                end++
            }
            // A single command letter left at the very end, such as the closing z in the trace
            // above, never enters the loop body and is added here without arguments; an empty
            // string adds nothing.
            if (end - start == 1 && start < pathData.length) {
                nodes.add(PathNode(pathData[start], FloatArray(0)))
            }
            return nodes.toTypedArray()
        }

        @JvmStatic
        fun deepCopyNodes(nodes: Array<PathNode>): Array<PathNode> {
            // The returned array is new and each slot holds a new PathNode built from the node at
            // the same index.
            return Array(nodes.size) { PathNode(nodes[it]) }
        }

        /** Halves both integers of a packed pair. */
        @JvmStatic
        fun halveIntPair(packed: Long): Long {
            // Both halves are shifted arithmetically by one, which rounds toward negative
            // infinity: halves 6 and -3 become 3 and -2.
            return (((packed shl 32) shr 33) and 0xffffffffL) or ((packed shr 33) shl 32)
        }

        @JvmStatic
        fun signatureDigest(signature: Signature): ByteArray? {
            return try {
                // Hashes the signature's byte form; if the algorithm name is not available the
                // method returns null instead of throwing.
                MessageDigest.getInstance("SHA256").digest(signature.toByteArray())
            } catch (e: NoSuchAlgorithmException) {
                null
            }
        }

        /** Uses the paragraph direction at line boundaries and the bidi run direction elsewhere. */
        @JvmStatic
        fun directionAtOffset(layoutResult: LayoutResult, offset: Int): TextDirection {
            val layoutInput = layoutResult.layoutInput
            val paragraphs = layoutResult.paragraphs
            // For empty text the check is skipped and the bidi run direction is used.
            if (layoutInput.annotatedText.text.length != 0) {
                val line = paragraphs.lineForOffset(offset)
                // The paragraph direction is returned when the offset shares a line with the
                // character before it or after it; in a single line text such as ab this holds for
                // offsets 0, 1 and 2, so the bidi run direction is used only when neither
                // neighbour is on the same line.
                if (offset != 0 && line == paragraphs.lineForOffset(offset - 1) ||
                    offset != layoutInput.annotatedText.text.length && line == paragraphs.lineForOffset(offset + 1)
                ) {
                    return layoutResult.paragraphDirection(offset)
                }
            }
            return layoutResult.bidiRunDirection(offset)
        }

        /** Checks up to 16 code points of the first 64 bytes for control characters. */
        @JvmStatic
        fun isProbablyText(buffer: SourceBuffer): Boolean {
            try {
                // Reading happens on this separate prefix buffer, and at most 64 bytes are copied,
                // so a buffer with fewer bytes is copied whole.
                val prefix = SourceBuffer()
                val size = buffer.size
                buffer.copyTo(prefix, 0L, if (size <= 64L) size else 64L)
                for (i in 0 until 16) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readCodePoint()
                    // A control character that is also whitespace, such as a newline or tab, still
                    // counts as text.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (e: EOFException) {
            }
            // An EOFException while reading, which can happen when the 64-byte cut splits a
            // multi-byte character, makes the method report false; an empty buffer reports true.
            return false
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun toX509Certificates(list: List<*>?): LinkedList<X509Certificate>? {
            // A null list gives null, not an empty list; null elements are skipped, and every
            // other element must be an EncodedCertificate for the cast to succeed.
            if (list == null) {
                return null
            }
            val certificates = LinkedList<X509Certificate>()
            for (i in 0 until list.size) {
                if (list[i] != null) {
                    val certificate: X509Certificate = try {
                        CertificateUtils.parseCertificate((list[i] as EncodedCertificate).decode())
                    } catch (e: CertificateException) {
                        // The failing position is put in the message while the error offset stays
                        // 0; certificates before the bad one are discarded along with the partial
                        // list.
                        throw ParseException("Invalid X.509 certificate at position $i: ${e.message}", 0)
                    }
                    certificates.add(certificate)
                }
            }
            return certificates
        }

        @JvmStatic
        fun parseBillingDetails(json: JSONObject): BillingDetails {
            // A missing address object yields a null address; each field is read through
            // JsonHelpers.optStringOrNull, using the snake case key postal_code.
            val addressJson = json.optJSONObject("address")
            val address = if (addressJson != null) {
                Address(
                    JsonHelpers.optStringOrNull(addressJson, "city"),
                    JsonHelpers.optStringOrNull(addressJson, "country"),
                    JsonHelpers.optStringOrNull(addressJson, "line1"),
                    JsonHelpers.optStringOrNull(addressJson, "line2"),
                    JsonHelpers.optStringOrNull(addressJson, "postal_code"),
                    JsonHelpers.optStringOrNull(addressJson, "state"),
                )
            } else {
                null
            }
            val email = JsonHelpers.optStringOrNull(json, "email")
            val name = JsonHelpers.optStringOrNull(json, "name")
            val phone = JsonHelpers.optStringOrNull(json, "phone")
            return BillingDetails(address, email, name, phone)
        }

        /** Bit 2 of [defaultsMask] drops the corruption handler, bit 4 selects the default migrations. */
        @JvmStatic
        fun createPreferencesStore(
            name: String,
            corruptionHandler: CorruptionHandler?,
            migrations: MigrationsProvider?,
            defaultsMask: Int,
        ): PreferencesStoreDelegate {
            // The mask overrides the arguments: with mask 6 the given corruption handler is
            // dropped and the default migrations replace the given ones, while mask 0 keeps both
            // arguments.
            val handler = if ((defaultsMask and 2) != 0) null else corruptionHandler
            val produceMigrations: Function1<*, *>? =
                if ((defaultsMask and 4) != 0) DefaultMigrations.instance else migrations
            val defaultDispatcher = CoroutineDispatchers.defaultDispatcher
            val ioDispatcher = IoDispatcher.instance
            val job = CoroutineJobs.supervisorJob()
            // The store's scope combines the IO dispatcher with a supervisor job.
            val scope = CoroutineJobs.scopeOf(ContextUtils.combine(ioDispatcher, job))
            return PreferencesStoreDelegate(name, handler, produceMigrations, scope)
        }

        @JvmStatic
        fun disableDecorFitting(activity: ActivityHost) {
            // Below API level 30 the call returns without touching the window.
            if (Build.VERSION.SDK_INT < 30) {
                return
            }
            k1_2.T(activity.window, false)
        }

        @JvmStatic
        fun textUnitToPx(textUnit: Long, fontSizePx: Float, density: DensityScale): Float {
            val type = TextUnitValue.unitType(textUnit)
            val scale: Float
            // Values of the first unit type go straight through density.toPx unless the font scale
            // exceeds 1.05; a NaN font scale also fails the comparison and takes the direct path.
            if (TextUnitKind.isSame(type, 4294967296L)) {
                if (!(density.fontScale() > 1.05)) {
                    return density.toPx(textUnit)
                }
                val fontSizeUnit = density.toSp(fontSizePx)
                // Above that scale the value is taken relative to fontSizePx converted with toSp:
                // a value of 16 against a converted 20 gives 0.8, times 40 px is 32 px.
                scale = TextUnitValue.numericValue(textUnit) / TextUnitValue.numericValue(fontSizeUnit)
            } else {
                if (!TextUnitKind.isSame(type, 8589934592L)) {
                    // Any unit type other than the two checked yields NaN; for the second type the
                    // value itself is the multiplier, so 1.5 with 40 px gives 60 px.
                    return Float.NaN
                }
                scale = TextUnitValue.numericValue(textUnit)
            }
            return scale * fontSizePx
        }

        /** Rounds both floats of a packed pair to packed integers. */
        @JvmStatic
        fun roundToIntPair(packed: Long): Long {
            // Math.round on a Float rounds halves upward, so 2.5f becomes 3 and -2.5f becomes -2.
            val high = Math.round(Float.fromBits((packed shr 32).toInt()))
            // The low half is masked so a negative rounded value does not spread its sign bits
            // into the high half.
            return (Math.round(Float.fromBits((packed and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or
                (high.toLong() shl 32)
        }

        @JvmStatic
        fun setColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
            // A color value of exactly 16L adds no span, so the text keeps whatever color it
            // already had.
            if (color != 16L) {
                spannable.setSpan(ForegroundColorSpan(ColorConstants.toArgb(color)), start, end, 33)
            }
        }

        @JvmStatic
        fun setFontSizeSpan(spannable: Spannable, fontSize: Long, density: DensityScale, start: Int, end: Int) {
            val type = TextUnitValue.unitType(fontSize)
            // The first unit type becomes an absolute pixel size rounded to an Int, since the span
            // is created with dip set to false.
            if (TextUnitKind.isSame(type, 4294967296L)) {
                spannable.setSpan(AbsoluteSizeSpan(Rounding.roundToInt(density.toPx(fontSize)), false), start, end, 33)
                return
            }
            // The second unit type becomes a relative multiplier; any other unit type adds no
            // span.
            if (TextUnitKind.isSame(type, 8589934592L)) {
                spannable.setSpan(RelativeSizeSpan(TextUnitValue.numericValue(fontSize)), start, end, 33)
            }
        }

        @JvmStatic
        fun setLocaleSpan(spannable: Spannable, localeSet: LocaleSet?, start: Int, end: Int) {
            // A null locale set adds no span; the list keeps the set's order, and the size hint
            // falls back to 10 when SizeHints gives none.
            if (localeSet != null) {
                val locales = ArrayList<Locale>(SizeHints.sizeOrDefault(localeSet, 10))
                for (item in localeSet.items) {
                    locales.add(item.locale)
                }
                spannable.setSpan(LocaleSpan(LocaleList(*locales.toTypedArray())), start, end, 33)
            }
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun toEncodedCertificates(list: List<*>?): LinkedList<EncodedCertificate>? {
            if (list == null) {
                return null
            }
            val certificates = LinkedList<EncodedCertificate>()
            for (i in 0 until list.size) {
                val item = list[i]
                // Unlike toX509Certificates, which skips null entries, this method rejects them
                // and reports their position.
                if (item == null) {
                    throw ParseException("The X.509 certificate at position $i must not be null", 0)
                }
                // Only String items are accepted; each is wrapped as it is, without being decoded
                // here.
                if (item !is String) {
                    throw ParseException("The X.509 certificate at position $i must be encoded as a Base64 string", 0)
                }
                certificates.add(EncodedCertificate(item))
            }
            return certificates
        }

        /**
         * Create a [PaymentSource] object from the [PaymentResponseEvent].
         */
        @JvmStatic
        fun sourceFromResponse(n: PaymentResponseEvent): PaymentSource {
            val code = n.methodParams().code
            val kind = PaymentMethodTypes.defaultKind
            // The code bacs_debit selects a BacsDebitSource built from params and options only;
            // every other code becomes a CardSource that also carries the details.
            return if (code == "bacs_debit") {
                BacsDebitSource(n.methodParams(), n.methodOptions())
            } else {
                CardSource(
                    n.methodParams(),
                    n.methodOptions(),
                    n.methodDetails(),
                    n.reuseOption() == ReuseMode.RequestReuse,
                )
            }
        }

        @JvmStatic
        fun sourceFromNav(
            p: NavEvent,
            i0: PaymentSheetRepository?,
        ): PaymentSource {
            val formArguments = p.formArguments
            // A SetupContinuation needs both form arguments and a repository; if either is missing
            // only the payment method and its options are kept.
            return if (formArguments != null && i0 != null) {
                SetupContinuation(p.paymentMethod, p.paymentMethodOptions, i0, formArguments)
            } else {
                SetupSource(p.paymentMethod, p.paymentMethodOptions)
            }
        }
    }
}

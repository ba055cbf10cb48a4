/*
 * Top-level helpers for a payment sheet. They build cached vector icons, stamp a
 * setup-future-usage value onto payment choices, add deferred-intent flags to session params,
 * escape bytes and strings, render section items, empty nodes and Link signup in Compose, and wrap
 * Bundle, coroutine-context and comparison operations. The functions do not call one another,
 * except that both byte escapers share appendEscapedByte and withSetupFutureUsage relies on
 * toSessionUsage. The mutable state here is the icon fields: the two icon getters fill
 * arrowBackIcon and visibilityIcon on first read and reuse them afterwards.
 */
package payment.sheet.support

import android.os.Build
import android.os.Bundle
import android.util.LongSparseArray
import android.view.MotionEvent
import android.view.translation.ViewTranslationResponse
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Divider
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.datastore.preferences.protobuf.g_2
import androidx.datastore.preferences.protobuf.k1_2
import androidx.lifecycle.viewmodel.compose.viewModel
import buffer.BufferMode
import buffer.BufferOptions
import buffer.BufferSpec
import capture.TranslationHost
import checkout.CheckoutViewModel
import app.collect.IntentConfiguration
import checkout.IntentModeWithOptions
import checkout.SetupFutureUsageOption
import com.google.android.gms.internal.play_billing.n1_2
import app.lock.function.Action
import emit.NodeApplier
import emit.ViewNode
import hex.HexDigits
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import leaf.ComposerEmpty
import leaf.NodeDefaults
import link.LinkConfiguration
import link.LinkConfigurationCoordinator
import model.BillingPaymentMethodInput
import model.CustomerDefaults
import model.ExternalPayPalChoice
import model.ExternalWalletChoice
import model.GooglePayChoice
import model.LinkAccountChoice
import model.LinkChoice
import model.NewChoice
import model.PaymentChoice
import model.PaymentMethodDetails
import model.PaymentMethodInput
import model.PaymentMethodTypeChoice
import model.SavedChoice
import model.SessionEvent
import model.SessionParams
import model.ShopPayChoice
import model.setupFutureUsage
import saved.SavedMethodItem
import section.SectionController
import sectionui.SectionItemUI
import sectionui.SectionStyle
import semantics.NodeAction
import semantics.NodeActions
import signup.CompleteFormArguments
import app.forms.FormArguments
import signup.LinkSignupMode
import app.forms.LinkViewModel
import signup.SignupFormArguments
import signup.SignupViewModelFactory
import signupui.InlineSignupForm
import text.StyledText
import theme.themeColors
import theme.themeDimensions
import translation.TranslationValues

/**
 * Cache behind filledArrowBack; stays null until that getter first runs and then holds the built
 * icon.
 */
var arrowBackIcon: ImageVector? = null

var closeIcon: ImageVector? = null

var chevronIcon: ImageVector? = null

/**
 * Cache behind filledVisibility, set on its first read.
 */
var visibilityIcon: ImageVector? = null

var infoIcon: ImageVector? = null

/**
 * The first read builds the icon and stores it in arrowBackIcon; every later read returns that
 * same instance without rebuilding the path.
 */
val filledArrowBack: ImageVector
    get() {
        if (arrowBackIcon != null) {
            return arrowBackIcon!!
        }
        // With autoMirror false the arrow keeps pointing left in right-to-left layouts.
        arrowBackIcon = materialIcon(
            name = "Filled.ArrowBack",
            autoMirror = false
        ) {
            materialPath {
                // The outline runs from (20,11) left to (7.83,11), up to (13.42,5.41) and (12,4),
                // down to the tip at (4,12), down to (12,20) and (13.41,18.59), then back along
                // y=13 to x=20, and the final -2 vertical closes it at (20,11).
                moveTo(20.0f, 11.0f)
                horizontalLineTo(7.83f)
                lineToRelative(5.59f, -5.59f)
                lineTo(12.0f, 4.0f)
                lineToRelative(-8.0f, 8.0f)
                lineToRelative(8.0f, 8.0f)
                lineToRelative(1.41f, -1.41f)
                lineTo(7.83f, 13.0f)
                horizontalLineTo(20.0f)
                verticalLineToRelative(-2.0f)
                close()
            }
        }
        return arrowBackIcon!!
    }

val filledVisibility: ImageVector
    get() {
        // Same build-once caching as filledArrowBack, using visibilityIcon.
        if (visibilityIcon != null) {
            return visibilityIcon!!
        }
        visibilityIcon = materialIcon(
            name = "Filled.Visibility",
            autoMirror = false
        ) {
            materialPath {
                // The path has three subpaths: the eye outline from (12,4.5) to the corners at x=1
                // and x=23, a circle of radius 5 around (12,12), and a circle of radius 3 around
                // the same centre.
                moveTo(12.0f, 4.5f)
                curveTo(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f)
                curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
                reflectiveCurveToRelative(9.27f, -3.11f, 11.0f, -7.5f)
                curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
                close()
                moveTo(12.0f, 17.0f)
                curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f)
                reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f)
                reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f)
                close()
                moveTo(12.0f, 9.0f)
                curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
                reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f)
                reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f)
                close()
            }
        }
        return visibilityIcon!!
    }

/**
 * Runs block on the calling thread and blocks until it finishes, returning its value; an exception
 * thrown by block reaches the caller.
 */
fun <T> runBlockingWithInterruptReset(
    block: suspend CoroutineScope.() -> T
): T {
    // Clear any pending interrupt so runBlocking does not fail immediately.
    Thread.interrupted()
    // The interrupt status cleared above is not set again afterwards, so later code on this thread
    // will not see that interrupt.
    return runBlocking(EmptyCoroutineContext) {
        block()
    }
}

/**
 * Depth-first search that is true when node is a ComposerEmpty or, for a ViewNode, when any
 * descendant is. any stops at the first match; a ViewNode without children, or any other Action
 * type, gives false.
 */
fun containsLeafNode(node: Action): Boolean {
    if (node is ComposerEmpty) {
        return true
    } else if (node is ViewNode) {
        return node.children.any { containsLeafNode(it) }
    }
    return false
}

fun <T1, T2> pairOf(a: T1, b: T2) = Pair(a, b)

/**
 * Maps by ordinal, so the mapping follows declaration order: the first constant becomes OnSession,
 * the second OffSession and the third None.
 */
internal fun SetupFutureUsageOption.toSessionUsage(): SessionEvent = when (ordinal) {
    0 -> SessionEvent.OnSession
    1 -> SessionEvent.OffSession
    2 -> SessionEvent.None
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Rounds half-up to one decimal by truncating the scaled value. For 2.46f the scaled value is
 * 24.6; it truncates to 24, and because the fraction 0.6 is at least 0.5 the result is 25, giving
 * "2.5". toInt truncates toward zero, so -2.46f gives -24.6, then -24, and the fraction -0.6
 * leaves it at -24, giving "-2.4".
 */
internal fun Float.roundFloatToString(): String {
    if (isNaN()) {
        return "NaN"
    }
    if (isInfinite()) {
        return if (this < 0.0f) "-Infinity" else "Infinity"
    }

    val decimal = 1
    // Because decimal is 1, multiplier is 1 and factor is 10.
    val multiplier: Int = maxOf(decimal, 0)

    val factor = 10.0f.pow(multiplier)
    val scaled = this * factor
    val truncated = scaled.toInt()
    val roundedFloat = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor

    // Float.toString keeps the trailing decimal, so a whole result such as 3 prints as "3.0".
    return if (multiplier > 0) {
        roundedFloat.toString()
    } else {
        roundedFloat.toInt().toString()
    }
}

/**
 * Returns the receiver unchanged in three cases: fromCode does not know the id, the mode is not
 * IntentModeWithOptions, or the options have no usage for that type. Otherwise it returns a choice
 * of the same kind that carries the mapped usage. A null receiver becomes a
 * PaymentMethodTypeChoice for the looked-up type.
 */
fun PaymentChoice?.withSetupFutureUsage(
    paymentMethodId: String?,
    intentConfiguration: IntentConfiguration
): PaymentChoice? {
    val paymentMethodDetails = PaymentMethodDetails.fromCode(paymentMethodId)
        ?: return this
    val intentSetupFutureUsage = (intentConfiguration.mode as? IntentModeWithOptions)
        ?.options?.usageByType?.get(paymentMethodDetails)
        ?: return this

    var sessionUsage = intentSetupFutureUsage.toSessionUsage()

    return this?.let { paymentSelection ->
        val selectionSetupFutureUsage = paymentSelection.setupFutureUsage()

        // OffSession already on the selection wins over the intent's value. For example, a
        // selection with OffSession and an intent option mapping to OnSession keeps OffSession,
        // while a selection with None takes OnSession.
        if (selectionSetupFutureUsage == SessionEvent.OffSession) {
            sessionUsage = selectionSetupFutureUsage
        }

        // Each branch rebuilds the choice from its own data plus the new usage; only SavedChoice
        // uses copy, so its remaining fields carry over untouched.
        when (paymentSelection) {
            is LinkChoice -> LinkChoice(
                paymentSelection.billingDetails,
                sessionUsage
            )
            is SavedChoice -> paymentSelection.copy(
                setupFutureUsage = sessionUsage
            )
            is ExternalPayPalChoice -> ExternalPayPalChoice(
                sessionUsage
            )
            is GooglePayChoice -> GooglePayChoice(
                paymentSelection.confirmationNumber,
                sessionUsage
            )
            is LinkAccountChoice -> LinkAccountChoice(
                sessionUsage
            )
            is ExternalWalletChoice -> ExternalWalletChoice(
                sessionUsage
            )
            is NewChoice -> NewChoice(
                paymentSelection.billingDetails,
                sessionUsage
            )
            is ShopPayChoice -> ShopPayChoice(
                sessionUsage
            )
            is PaymentMethodTypeChoice -> PaymentMethodTypeChoice(
                paymentSelection.paymentMethodType,
                sessionUsage
            )
            else -> throw NoWhenBranchMatchedException()
        }
    } ?: PaymentMethodTypeChoice(
        paymentMethodDetails,
        sessionUsage
    )
}

/**
 * Adds "deferred-intent", plus "autopm" when the configuration lists no payment method types.
 * Because flags is a set, entries already present are not repeated: {"x","deferred-intent"} with
 * empty types becomes {"x","deferred-intent","autopm"}.
 */
internal fun SessionParams.withDeferredIntentFlags(
    intentConfiguration: IntentConfiguration
): SessionParams {
    val i = buildSet {
        this += this@withDeferredIntentFlags.flags
        this += "deferred-intent"

        if (intentConfiguration.paymentMethodTypes.isEmpty()) {
            this += "autopm"
        }
    }

    return copy(flags = i)
}

/**
 * Walks indices 0 until d(), passing a(i) to appendEscapedByte; d() also gives the builder's
 * starting capacity.
 */
fun n1_2.escapeBytes(): String {
    val builder = StringBuilder(d())
    for (i in 0 until d()) {
        val byte = a(i)
        appendEscapedByte(builder, byte)
    }
    return builder.toString()
}

/**
 * Same escaping as escapeBytes, over size() bytes read with a(i).
 */
fun g_2.escapeByteString(): String {
    val builder = StringBuilder(size())
    for (i in 0 until size()) {
        val byte: Byte = a(i)
        appendEscapedByte(builder, byte)
    }
    return builder.toString()
}

/**
 * Named escapes cover the control characters, backslash and both quotes, bytes 0x20..0x7E are
 * copied as characters, and all other bytes become a backslash plus three octal digits. Byte is
 * signed, so 0xC8 arrives as -56 and matches no named branch; its low eight bits give the escape
 * \310. Byte 1 gives \001.
 */
private fun appendEscapedByte(builder: StringBuilder, byte: Byte) {
    when (byte.toInt().toChar()) {
        '\n' -> builder.append("\\n")
        '\r' -> builder.append("\\r")
        '\t' -> builder.append("\\t")
        '\u000B' -> builder.append("\\v")
        '\b' -> builder.append("\\b")
        '\u000C' -> builder.append("\\f")
        '\u0007' -> builder.append("\\a")
        '\\' -> builder.append("\\\\")
        '\'' -> builder.append("\\\'")
        '\"' -> builder.append("\\\"")
        else -> {
            if (byte >= 0x20 && byte <= 0x7E) {
                // Append ASCII characters directly
                builder.append(byte.toInt().toChar())
            } else {
                // Append the byte as a three-digit octal escape.
                builder.append('\\')
                // Masking the top digit with 0x3 keeps it within 0..3, because one byte is at most
                // octal 377.
                builder.append('0' + (byte.toInt() ushr 6 and 0x3))
                builder.append('0' + (byte.toInt() ushr 3 and 0x7))
                builder.append('0' + (byte.toInt() and 0x7))
            }
        }
    }
}

/**
 * Draws each current item with a themed divider between neighbours but not after the last one.
 * collectAsState recomposes whenever the flow emits, and an empty list draws nothing.
 */
@Composable
internal fun RenderPaymentMethodList(
    enabled: Boolean,
    controller: SectionController,
    hiddenIdentifiers: Set<*>,
    style: SectionStyle,
    modifier: Modifier
) {
    val items by controller.items.collectAsState()
    items.forEachIndexed { index, item ->
        SectionItemUI(enabled, item, modifier, hiddenIdentifiers, style)
        if (index != items.lastIndex) {
            Divider(
                color = themeColors().divider,
                thickness = themeDimensions().dividerThickness
            )
        }
    }
}

internal fun createDefaultBuffer(i: Int): BufferSpec {
    return BufferSpec(i, BufferMode.Standard, BufferOptions())
}

/**
 * Emits one ComposerEmpty node through NodeApplier with an empty update block; the factory runs
 * when the node is first inserted, and recomposition keeps that node.
 */
@Composable
internal fun RenderEmptyContent() {
    val defaultFlags = NodeDefaults.flags
    ComposeNode<ComposerEmpty, NodeApplier>(
        factory = { ComposerEmpty() },
        update = {}
    )
}

@Composable
internal fun LinkSignupContent(
    formArguments: FormArguments?,
    linkConfigurationCoordinator: LinkConfigurationCoordinator,
    configuration: LinkConfiguration,
    linkSignupMode: LinkSignupMode,
    enabled: Boolean,
    onLinkSignupStateChanged: (Any?) -> Unit,
    modifier: Modifier,
    isCheckboxChecked: Boolean?
) {
    // The component is rebuilt only when the coordinator or configuration changes.
    val linkComponent = remember(linkConfigurationCoordinator, configuration) {
        linkConfigurationCoordinator.linkComponentFor(configuration)
    }

    // A new random key is drawn only when the coordinator or configuration changes, so a changed
    // configuration gets a fresh view model instead of one built for the old inputs.
    // rememberSaveable keeps the key across recreation, so the same view model is found again.
    val viewModelKey = rememberSaveable(linkConfigurationCoordinator, configuration) {
        UUID.randomUUID().toString()
    }

    // The factory is used only when no view model is stored under this key yet.
    val viewModel: LinkViewModel = viewModel(
        key = viewModelKey,
        factory = SignupViewModelFactory(linkSignupMode, formArguments, isCheckboxChecked, linkComponent)
    )

    // Picks the UI by the mode's ordinal: the first constant goes to k1_2.e and the second to
    // InlineSignupForm, both filling the available space.
    when (viewModel.signupMode.ordinal) {
        0 -> k1_2.e(
            viewModel,
            enabled,
            onLinkSignupStateChanged,
            modifier.fillMaxSize(1f)
        )

        1 -> InlineSignupForm(
            viewModel,
            enabled,
            onLinkSignupStateChanged,
            modifier.fillMaxSize(1f)
        )

        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Complete arguments pass through unchanged. Signup arguments are rebuilt with the phone falling
 * back to the customer default. The name stays as it was only when the original phone was set;
 * otherwise it comes from the billing input and then from the default address. For example, a null
 * phone with a default phone takes the billing input's name and ends with "PHONE_NUMBER".
 */
internal fun FormArguments.withBillingDetailsDefaults(
    paymentMethodInput: PaymentMethodInput?,
    customerDefaults: CustomerDefaults?
): FormArguments = when (this) {
    is CompleteFormArguments -> this
    is SignupFormArguments -> run {
        // The name choice below tests the original phone, not this merged value.
        val newInitialPhone: String? = phone ?: customerDefaults?.phone
        val newInitialName: String? = when {
            phone != null -> name
            else -> (paymentMethodInput as? BillingPaymentMethodInput)?.name
                ?: customerDefaults?.address?.name
        }

        SignupFormArguments(
            email,
            newInitialPhone,
            newInitialName,
            country,
            consentAction,
            if (newInitialPhone != null) "PHONE_NUMBER" else "BILLING_ADDRESS"
        )
    }
    else -> throw NoWhenBranchMatchedException()
}

/**
 * A given transform always wins. A CharSequence, including null, goes through
 * append(CharSequence?), which writes "null" for null. A Char is appended as itself, and anything
 * else through toString.
 */
internal fun StringBuilder.appendValue(o: Any?, transform: ((Any?) -> CharSequence)?) {
    when {
        transform != null -> append(transform(o))
        o is CharSequence? -> append(o)
        o is Char -> append(o)
        else -> append(o.toString())
    }
}

/**
 * Percent-encodes only line feed, carriage return and the double quote, so the value stays on one
 * line and cannot end the quotes early: a"b becomes "a%22b". A literal % is left as is.
 */
fun StringBuilder.appendQuotedString(text: String) {
    append('"')
    for (i in text.indices) {
        when (text[i]) {
            '\n' -> append("%0A")
            '\r' -> append("%0D")
            '"' -> append("%22")
            else -> append(text[i])
        }
    }
    append('"')
}

internal fun requireNonNullValue(clazz: Class<*>, value: Any?) {
    if (value == null) {
        // For a class whose canonicalName is null, such as an anonymous class, the message reads
        // "null must be set".
        throw IllegalStateException(clazz.canonicalName + " must be set")
    }
}

internal fun checkHyphenAt(index: Int, isoString: String) {
    // An index outside isoString throws an index exception while the character is read, before
    // require can report its own message.
    require(isoString[index] == '-') {
        "Expected '-' (hyphen) at index $index, but was '${isoString[index]}'"
    }
}

fun checkProvidesNotNull(obj: Any?) {
    if (obj == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

/**
 * Nulls sort before non-null values. Two nulls, or the same reference twice, give 0 without
 * calling compareTo.
 */
internal inline fun <T : Comparable<Any>> T?.compareNullable(other: T?): Int = when {
    this === other -> 0
    this == null -> -1
    other == null -> 1
    else -> this.compareTo(other)
}

/**
 * For each entry, reads the text of its ViewTranslationResponse. When text exists, it finds the
 * node whose id equals the key truncated to Int and hands the text, wrapped in StyledText, to that
 * node's applyTranslatedText action. Entries with no text, no matching node or no action are
 * skipped. A value that is not a ViewTranslationResponse fails the cast.
 */
@RequiresApi(Build.VERSION_CODES.S)
internal fun TranslationHost.applyTranslationResponses(
    translationResponses: LongSparseArray<*>
) {
    translationResponses.run {
        for (i in 0 until size()) {
            val key = keyAt(i)
            val translationResponse = get(key) as ViewTranslationResponse?
            val resultText =
                translationResponse?.let { TranslationValues.textValue(it) }?.text
            if (resultText != null) {
                currentNodes().get(key.toInt())?.node?.let { node ->
                    val nodeAction = node.config.props.get(NodeActions.applyTranslatedText) as NodeAction?
                    nodeAction?.action?.invoke(
                        StyledText(resultText.toString())
                    )
                }
            }
        }
    }
}

suspend fun SheetController2.fetchData(key: String) {
    // The transform is the identity, so update gets back the same value it passes in.
    update(key) { it }
}

// Writes the bytes of value from startIndex to endIndex as pairs of hex digits.
fun writeHexBytes(value: Long, destination: ByteArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    // Byte index 0 is the most significant byte. shift counts bytes from the least significant
    // end, and last marks where to stop, so endIndex is exclusive. For startIndex 6 and endIndex
    // 8, shift is 1 and last is 0, so bytes 1 then 0 are written as four characters. When endIndex
    // is not above startIndex, last exceeds shift and nothing is written.
    var offset = destinationOffset
    var shift = 7 - startIndex
    val last = 8 - endIndex
    if (last <= shift) {
        while (true) {
            // shift shl 3 multiplies by 8, turning a byte number into a bit offset.
            val byteValue = (value shr (shift shl 3) and 0xffL).toInt()
            val digits = HexDigits.byteToDigits[byteValue]
            // Each table entry holds two characters: bits 8 and up give the first character and
            // the low 8 bits the second.
            destination[offset] = (digits shr 8).toByte()
            destination[offset + 1] = digits.toByte()
            offset += 2
            if (shift == last) {
                return
            }
            shift--
        }
    }
}

/**
 * Matches by key equality, in the way a single element acts as a one-entry context.
 */
fun CoroutineContext.Element.getIfKeyMatches(key: CoroutineContext.Key<*>): CoroutineContext.Element? =
    if (this.key == key) this else null

fun CoroutineContext.Element.minusKeyIfMatches(key: CoroutineContext.Key<*>): CoroutineContext =
    if (this.key == key) EmptyCoroutineContext else this

fun CoroutineContext.Element.plusContext(context: CoroutineContext): CoroutineContext =
    if (context === EmptyCoroutineContext) {
        this
    } else {
        // Folding adds each element of context in turn with +, so an element of context replaces
        // one in this that has the same key.
        context.fold(this as CoroutineContext) { accumulated, element -> accumulated + element }
    }

fun isFromSource(event: MotionEvent, source: Int): Boolean =
    (event.source and source) == source

fun putNullString(key: String, bundle: Bundle) {
    // Stores an explicit null, so containsKey is true for key while getString returns null.
    bundle.putString(key, null)
}

fun putBundleValue(bundle: Bundle, key: String, value: Bundle) {
    bundle.putBundle(key, value)
}

fun putStringValue(key: String, value: String, bundle: Bundle) {
    bundle.putString(key, value)
}

fun putStringList(bundle: Bundle, key: String?, list: List<String>) {
    // An ArrayList is passed through as it is; any other list is first copied into a new
    // ArrayList.
    bundle.putStringArrayList(key, list as? ArrayList<String> ?: ArrayList(list))
}

fun isCardSelectionAllowed(
    viewModel: CheckoutViewModel,
    item: SavedMethodItem,
    isEnabled: () -> Boolean
): Boolean {
    // Selection is allowed only when the payment state is loaded, the saved method is a card, the
    // card policy is enabled for that intent and isEnabled() returns true. && short-circuits, so
    // isEnabled runs only if the other checks pass.
    val value = viewModel.paymentState.value
    if (value != null) {
        val cardPolicy = viewModel.cardPolicy
        val stripeIntent = value.stripeIntent
        val paymentMethod = item.paymentMethod
        if (paymentMethod.type == PaymentMethodDetails.Card &&
            cardPolicy.isEnabledFor(stripeIntent) &&
            isEnabled()
        ) {
            return true
        }
    }
    return false
}

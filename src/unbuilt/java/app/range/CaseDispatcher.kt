/*
 * Implements one function object whose behaviour is fixed by the integer passed at construction,
 * so a single class can serve as many different lambdas. Each call to invoke casts its argument to
 * the type the chosen case expects and returns that case's result. Cases 1 to 7 rebuild text style
 * values from saved lists, where each slot holds null, false or a saved form that is passed to the
 * matching saver's restore function. Cases 8 and 28 assemble view models from CreationExtras and
 * saved-state arguments. Case 20 creates further instances with selectors 21 to 23 to use as slide
 * offset functions, and the selector is the only state an instance holds.
 */
package app.range

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.analytics.AnalyticsRequestFactory
import app.animation.AnimatedScope
import app.animation.Animations
import app.animation.Transitions
import app.budget.Product
import app.budget.Store
import app.caching.CachedProviders
import app.challenge.ChallengeFactories
import app.challenge.TeldaToArgs
import app.challenge.TeldaToViewModel
import app.common.ChallengeDependencies
import app.config.ContextConfig
import app.context.ContextElement
import app.core.ArgsException
import app.customer.CustomerState
import app.di.ContextModule
import app.factory.ComponentFactory
import app.factory.ComponentModule
import app.fonts.FontStyle
import app.fonts.FontSynthesis
import app.fonts.FontWeight
import app.forms.FormEntry
import app.graphics.Color
import app.graphics.ColorConstants
import app.graphics.Shadow
import app.link.LinkState
import app.locale.LocaleList
import app.logging.Loggers
import app.motion.ContentTransforms
import app.network.RequestExecutor
import app.payments.CardBrand
import app.payments.CardPaymentData
import app.reporting.EventReporter
import app.requests.QueryRedaction
import app.semantics.SemanticsKeys
import app.semantics.SemanticsReceiver
import app.sheet.SheetState
import app.sheetstate.SelectionState
import app.style.BaselineShift
import app.style.GeometricTransform
import app.style.Hyphens
import app.style.LineBreak
import app.style.LineHeightStyle
import app.style.Linearity
import app.style.TextAlignment
import app.style.TextDecoration
import app.style.TextDirection
import app.style.TextIndent
import app.style.TextMotion
import app.support.Dispatcher
import app.ui.ArgsProvider
import app.units.TextUnit
import app.warmer.WarmerArgs
import app.warmer.WarmerViewModel
import java.net.URLDecoder

/**
 * Dispatches on [selector]; each branch is the body for that case.
 */
class CaseDispatcher(val selector: Int) : (Any?) -> Any? {
    /**
     * An argument of the wrong type ends in a ClassCastException, and any selector outside 0 to 28
     * falls through to the else branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                return TextTag(p1 as String)
            }

            1 -> {
                // The list has a fixed layout, where each index stands for one attribute; a null
                // in a slot followed by !! throws NullPointerException, so those slots are
                // required.
                val list = p1 as List<Any?>
                val alignValue = list[0]
                val textAlign = (if (alignValue != null) Savers.textAlignSaver.restore(alignValue) as TextAlignment? else null)!!
                val directionValue = list[1]
                val textDirection = (if (directionValue != null) Savers.textDirectionSaver.restore(directionValue) as TextDirection? else null)!!
                val lineHeightValue = list[2]
                val lineHeight = (if (lineHeightValue != null) Savers.textUnitSaver.restore(lineHeightValue) as TextUnit? else null)!!
                val indentValue = list[3]
                // For optional slots, false and null both mean absent and give null, so a saved
                // list with false at index 3 restores with no text indent.
                val textIndent = if (indentValue == false || indentValue == null) null
                    else (Savers.textIndentSaver.restore as (Any?) -> Any?)(indentValue) as TextIndent?
                val platformValue = list[4]
                val platformStyle = if (platformValue == false || platformValue == null) null
                    else (PlatformSavers.platformParagraphStyleSaver.restore as (Any?) -> Any?)(platformValue) as PlatformParagraphOptions?
                val lineHeightStyleValue = list[5]
                val lineHeightStyle = if (lineHeightStyleValue == false || lineHeightStyleValue == null) null
                    else (Savers.lineHeightStyleSaver.restore as (Any?) -> Any?)(lineHeightStyleValue) as LineHeightStyle?
                val lineBreakValue = list[6]
                // Here false or null first gives null, and then the !! makes the slot required, so
                // either value throws.
                val lineBreak = (if (lineBreakValue == false || lineBreakValue == null) null
                    else (PlatformSavers.lineBreakSaver.restore as (Any?) -> Any?)(lineBreakValue) as LineBreak?)!!
                val hyphensValue = list[7]
                val hyphens = (if (hyphensValue != null) Savers.hyphensSaver.restore(hyphensValue) as Hyphens? else null)!!
                val motionValue = list[8]
                val textMotion = if (motionValue == false || motionValue == null) null
                    else (PlatformSavers.textMotionSaver.restore as (Any?) -> Any?)(motionValue) as TextMotion?
                return ParagraphAttributes(
                    textAlign, textDirection, lineHeight, textIndent, platformStyle,
                    lineHeightStyle, lineBreak, hyphens, textMotion
                )
            }

            2 -> {
                val list = p1 as List<Any?>
                val colorValue = list[0]
                // false restores an unspecified color and an Int goes through
                // ColorConstants.fromInt; null reaches the !! and throws.
                val color = (if (colorValue != null) {
                    if (colorValue == false) Color(Color.UNSPECIFIED) else Color(ColorConstants.fromInt(colorValue as Int))
                } else null)!!
                // The restore function is read once and used for both fontSize and letterSpacing.
                val restoreTextUnit = Savers.textUnitSaver.restore
                val fontSizeValue = list[1]
                val fontSize = (if (fontSizeValue != null) restoreTextUnit(fontSizeValue) as TextUnit? else null)!!
                val weightValue = list[2]
                val fontWeight = if (weightValue == false || weightValue == null) null
                    else (Savers.fontWeightSaver.restore as (Any?) -> Any?)(weightValue) as FontWeight?
                val styleValue = list[3]
                val fontStyle = if (styleValue == false || styleValue == null) null
                    else (Savers.fontStyleSaver.restore as (Any?) -> Any?)(styleValue) as FontStyle?
                val synthesisValue = list[4]
                val fontSynthesis = if (synthesisValue == false || synthesisValue == null) null
                    else (Savers.fontSynthesisSaver.restore as (Any?) -> Any?)(synthesisValue) as FontSynthesis?
                val featureSettings = list[6] as String?
                val spacingValue = list[7]
                val letterSpacing = (if (spacingValue != null) restoreTextUnit(spacingValue) as TextUnit? else null)!!
                val shiftValue = list[8]
                val baselineShift = if (shiftValue == false || shiftValue == null) null
                    else (Savers.baselineShiftSaver.restore as (Any?) -> Any?)(shiftValue) as BaselineShift?
                val transformValue = list[9]
                val geometricTransform = if (transformValue == false || transformValue == null) null
                    else (Savers.textGeometricTransformSaver.restore as (Any?) -> Any?)(transformValue) as GeometricTransform?
                val localeValue = list[10]
                val localeList = if (localeValue == false || localeValue == null) null
                    else (Savers.localeListSaver.restore as (Any?) -> Any?)(localeValue) as LocaleList?
                val backgroundValue = list[11]
                val background = (if (backgroundValue != null) {
                    if (backgroundValue == false) Color(Color.UNSPECIFIED) else Color(ColorConstants.fromInt(backgroundValue as Int))
                } else null)!!
                val decorationValue = list[12]
                val textDecoration = if (decorationValue == false || decorationValue == null) null
                    else (Savers.textDecorationSaver.restore as (Any?) -> Any?)(decorationValue) as TextDecoration?
                val shadowValue = list[13]
                val shadow = if (shadowValue == false || shadowValue == null) null
                    else (Savers.shadowSaver.restore as (Any?) -> Any?)(shadowValue) as Shadow?
                return SpanAttributes(
                    color, fontSize, fontWeight, fontStyle, fontSynthesis,
                    fontFeatureSettings = featureSettings,
                    letterSpacing = letterSpacing,
                    baselineShift = baselineShift,
                    textGeometricTransform = geometricTransform,
                    localeList = localeList,
                    background = background,
                    textDecoration = textDecoration,
                    shadow = shadow
                )
            }

            3 -> {
                val list = p1 as List<Any?>
                // Index 0 must be a non-null Boolean.
                val flag = (list[0] as Boolean?)!!
                val matchValue = list[1]
                val emojiMatch = (if (matchValue == false || matchValue == null) null
                    else (PlatformSavers.emojiMatchSaver.restore as (Any?) -> Any?)(matchValue) as EmojiMatch?)!!
                // The constructor takes emojiMatch first and the flag second, the reverse of their
                // list order.
                return PlatformParagraphOptions(emojiMatch, flag)
            }

            4 -> {
                return EmojiMatch(p1 as Int)
            }

            5 -> {
                return LineBreak(p1 as Int)
            }

            6 -> {
                val list = p1 as List<Any?>
                val linearityValue = list[0]
                val linearity = (if (linearityValue == false || linearityValue == null) null
                    else (PlatformSavers.linearitySaver.restore as (Any?) -> Any?)(linearityValue) as Linearity?)!!
                // The second slot must be a non-null Boolean.
                val subpixel = (list[1] as Boolean?)!!
                return TextMotion(linearity, subpixel)
            }

            7 -> {
                return Linearity(p1 as Int)
            }

            8 -> {
                val extras = p1 as CreationExtras
                // The arguments come from the saved-state handle under "passive_challenge_args";
                // if they are missing, an ArgsException with code 0 is thrown before any other
                // object is built.
                val args = extras.createSavedStateHandle().get<TeldaToArgs>("passive_challenge_args")
                    ?: throw ArgsException("No args found", 0)

                // The cast throws if the extras carry no application.
                val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
                val argsProvider = ArgsProvider(16, args)
                val productUsage = args.productUsage.toSet()
                val captchaParams = args.captchaParams
                val contextConfig = ContextConfig()
                val durationProviderSource = CachedProviders.of(ChallengeFactories.durationProviderFactory)
                val componentModule = ComponentModule()
                // Two executors and two request factories are built from the same contextConfig;
                // the first pair goes straight into ChallengeDependencies and the second pair is
                // wrapped by the EventReporter.
                val requestExecutor = RequestExecutor(Loggers.instance, ContextModule.provideWorkContext(contextConfig))
                val requestFactory = AnalyticsRequestFactory(application, argsProvider, productUsage)
                // The duration provider is taken from the cached provider source made just above.
                val durationProvider = durationProviderSource.get()
                val reporterExecutor = RequestExecutor(Loggers.instance, ContextModule.provideWorkContext(contextConfig))
                val reporterRequestFactory = AnalyticsRequestFactory(application, argsProvider, productUsage)
                val eventReporter = EventReporter(reporterExecutor, reporterRequestFactory)
                // The component is built from the module together with all four dependencies, and
                // the view model then gets only it and the captcha parameters.
                val component = ComponentFactory.create(
                    componentModule,
                    ChallengeDependencies(requestExecutor, requestFactory, durationProvider, eventReporter)
                )
                return TeldaToViewModel(captchaParams, component)
            }

            9 -> {
                // The cast only checks the type; the result is ContentTransforms.NONE whatever the
                // scope holds.
                p1 as AnimatedScope
                return ContentTransforms.NONE
            }

            10 -> {
                val scope = p1 as AnimatedScope
                // When the target state is true, the content fades in and expands vertically while
                // the old content fades out. When it is false, the content fades in while the old
                // content fades out and shrinks vertically.
                return if (scope.targetState() as Boolean) Transitions.togetherWith(
                    Animations.fadeIn(null, 3).plus(Animations.expandVertically(null, null, 13)),
                    Animations.fadeOut(null, 3)
                ) else Transitions.togetherWith(
                    Animations.fadeIn(null, 3),
                    Animations.fadeOut(null, 3).plus(Animations.shrinkVertically(13))
                )
            }

            11 -> {
                val state = p1 as SelectionState
                val paymentData = state.paymentData()
                // Null payment data or data that is not CardPaymentData yields CardBrand.Unknown.
                return (paymentData as? CardPaymentData)?.brand ?: CardBrand.Unknown
            }

            12 -> {
                // A null element, or one that is not a Dispatcher, gives null through the safe
                // cast.
                val element = p1 as ContextElement?
                return element as? Dispatcher
            }

            13 -> {
                // The text is split only at the first '=', so "a=b=c" gives key "a" and value
                // "b=c"; text with no '=' is returned unchanged and is not decoded.
                var param = p1 as String
                var separator = param.indexOf('=')
                if (separator >= 0) {
                    var key = param.substring(0, separator)
                    try {
                        // A decoding failure leaves the key as it was in the raw text.
                        key = URLDecoder.decode(key, "UTF-8")
                    } catch (e: IllegalArgumentException) {
                    }
                    // Moves past the '=' so the value does not start with it.
                    separator++
                    var value = param.substring(separator)
                    try {
                        // If the value does not decode, the raw value is kept and is still checked
                        // for redaction.
                        value = URLDecoder.decode(value, "UTF-8")
                    } catch (e: IllegalArgumentException) {
                    }
                    // Values are hidden for sensitive keys and for values with a sensitive prefix
                    if (QueryRedaction.redactedKeys.contains(key)) {
                        value = "**REDACTED**"
                    } else if (QueryRedaction.redactedValuePrefixes.any { value.startsWith(it) }) {
                        value = "**REDACTED**"
                    }
                    // The pair is joined again from the decoded text, so "k=a%20b" with no
                    // redaction comes back as "k=a b".
                    param = "$key=$value"
                }
                return param
            }

            14 -> {
                return (p1 as FormEntry).identifier
            }

            15 -> {
                val customerState = p1 as CustomerState?
                return customerState?.selection
            }

            16 -> {
                // last() throws NoSuchElementException on an empty list.
                return (p1 as List<*>).last()
            }

            17 -> {
                val list = p1 as List<*>
                // Returns the second-to-last element, for example b for [a, b, c], and null for
                // lists of size 0 or 1.
                return if (!list.isEmpty() && list.size != 1) list[list.size - 2] else null
            }

            18 -> {
                return (p1 as SheetState).current()
            }

            19 -> {
                return (p1 as LinkState).account
            }

            20 -> {
                val scope = p1 as AnimatedScope
                // Slide-in and slide-out each get a CaseDispatcher as their offset function: 21
                // passes the Int through and 22 and 23 negate it. So the true branch slides in
                // with the offset unchanged and out with it negated, and the false branch does the
                // opposite.
                return if (scope.targetState() as Boolean) Transitions.togetherWith(
                    Animations.slideInHorizontally(CaseDispatcher(21)).plus(Animations.fadeIn(null, 3)),
                    Animations.slideOutHorizontally(CaseDispatcher(22)).plus(Animations.fadeOut(null, 3))
                ) else Transitions.togetherWith(
                    Animations.slideInHorizontally(CaseDispatcher(23)).plus(Animations.fadeIn(null, 3)),
                    Animations.slideOutHorizontally(CaseDispatcher(21)).plus(Animations.fadeOut(null, 3))
                )
            }

            21 -> {
                // The offset passes through unchanged, so 40 gives 40.
                return p1 as Int
            }

            22 -> {
                // The offset is negated, so 40 gives -40.
                return -(p1 as Int)
            }

            23 -> {
                // This gives the same result as case 22.
                return -(p1 as Int)
            }

            24 -> {
                return (p1 as Product).name
            }

            25 -> {
                return (p1 as Store).name
            }

            26 -> {
                // Only the type is checked; a non-String argument throws, and anything else gives
                // Unit.
                p1 as String
                return Unit
            }

            // Sets SemanticsKeys.marker to Unit on the receiver and then returns Unit.
            27 -> {
                (p1 as SemanticsReceiver).set(SemanticsKeys.marker, Unit)
                return Unit
            }

            28 -> {
                val extras = p1 as CreationExtras
                // This follows case 8 step by step, except for the saved-state key
                // "passive_challenge_warmer_args", the 26 passed to ArgsProvider and the
                // WarmerViewModel it returns.
                val args = extras.createSavedStateHandle().get<WarmerArgs>("passive_challenge_warmer_args")
                    ?: throw ArgsException("No args found", 0)

                val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
                val argsProvider = ArgsProvider(26, args)
                val productUsage = args.productUsage.toSet()
                val captchaParams = args.captchaParams
                val contextConfig = ContextConfig()
                val durationProviderSource = CachedProviders.of(ChallengeFactories.durationProviderFactory)
                val componentModule = ComponentModule()
                val requestExecutor = RequestExecutor(Loggers.instance, ContextModule.provideWorkContext(contextConfig))
                val requestFactory = AnalyticsRequestFactory(application, argsProvider, productUsage)
                val durationProvider = durationProviderSource.get()
                val reporterExecutor = RequestExecutor(Loggers.instance, ContextModule.provideWorkContext(contextConfig))
                val reporterRequestFactory = AnalyticsRequestFactory(application, argsProvider, productUsage)
                val eventReporter = EventReporter(reporterExecutor, reporterRequestFactory)
                val component = ComponentFactory.create(
                    componentModule,
                    ChallengeDependencies(requestExecutor, requestFactory, durationProvider, eventReporter)
                )
                return WarmerViewModel(captchaParams, component)
            }

            else -> {
                // This is the same extraction as case 14, applied to every unlisted selector.
                return (p1 as FormEntry).identifier
            }
        }
    }
}

/*
 * Bundles many two-argument functions into one class, and caseIndex picks the body that invoke
 * runs. Most branches take a Composer and an Int of change flags. They pass shouldExecute the
 * flag's low bit and whether its low two bits differ from 2, then either emit UI (texts, icons,
 * rows, a box, polling screens) or call skipToGroupEnd. The other branches are data functions: a
 * counter increment, form-field filtering, validation and wrapping, card-brand choice, folds over
 * context elements that fill a ThreadStateTracker, and setup of an HttpURLConnection from an
 * HttpRequest. Branches cast their arguments with as, so arguments of another type make the call
 * throw ClassCastException.
 */
package app.budget2

import arrows.ArrowIcons
import backgrounds.Backgrounds
import brands.CardBrand
import app.compose.DefaultProvider
import clipping.Clip
import com.google.android.gms.internal.play_billing.ImageVectorCache
import com.dalvitra.finanzas.directo.R
import coroutines.ContextElement
import app.cvc.ProgressComposables
import app.ui.compose.ContentColors
import app.ui.compose.ContentColorsLocal
import app.ui.compose.IconView
import design.Texts
import design.Typography
import design.TypographyLocal
import app.ui3.FieldValidator
import app.ui3.FormElement
import app.ui3.RowElement
import fonts.FontWeight
import form.FormFieldEntry
import glyphs.GlyphIcons
import graphics.Colors
import graphics.Shapes
import graphics.SolidColor
import holder.SyncUtil
import http.HttpMethod
import http.HttpRequest
import http.Timeouts
import iconkit.IconButtonComposables
import layout.Arrangements
import layout.BoxPolicy
import app.dispatch2.PaddingModifiers
import layout.RowPolicy
import layout.SizeModifiers
import node.NodeSetters
import palette.AppColors
import paths.PathBuilder
import app.polling.ui.CountdownState
import polling.PollingComposables
import app.polling.ui.PollingDisplayState
import resources.ImageVectorHolder
import runtime.ComposeOps
import runtime.Composer
import runtime.ComposerDefaults
import shapes.RoundedShapes
import threadstate.ThreadStateElement
import threadstate.ThreadStateTracker
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import units.TextUnits
import vector.ImageVectorBuilder
import java.net.HttpURLConnection
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Varios lambdas reunidos en una sola clase; [caseIndex] elige la rama que ejecuta [invoke].
 */
class ComposeLambdaDispatcher : Function2<Any?, Any?, Any?> {

    /**
     * Set once at construction and never changed. Values 0 through 28 each have their own branch
     * in invoke, and any other value, negative ones included, runs the else branch.
     */
    val caseIndex: Int

    // Ignora el argumento y fija siempre la rama 18.
    constructor(ignored: Int) {
        caseIndex = 18
    }

    /**
     * Takes caseIndex as given with no range check, so for example 40 selects the else branch.
     */
    constructor(caseIndex: Int, marker: Byte) {
        this.caseIndex = caseIndex
    }

    /**
     * Returns the chosen branch's result: UI branches and the HTTP branch return Unit, and data
     * branches return their computed value, which is null in branches 5 and 9 when no error should
     * show.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs only when shouldExecute agrees; otherwise skipToGroupEnd keeps the
                // group's earlier output. For changed = 2 the second argument is false, and for
                // changed = 3 it is true.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The vector is built once and stored in ImageVectorCache.notifications, so
                    // later calls, recompositions included, reuse it instead of rebuilding the
                    // path.
                    var icon = ImageVectorCache.notifications
                    if (icon == null) {
                        val builder = ImageVectorBuilder(
                            "Filled.Notifications", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val fill = SolidColor(Colors.defaultFill)
                        // Both subpaths end with close and go into one path, filled with the
                        // single SolidColor made above.
                        val path = PathBuilder(4)
                        path.moveTo(12.0f, 22.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.horizontalLineToRelative(-4.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                        path.close()
                        path.moveTo(18.0f, 16.0f)
                        path.verticalLineToRelative(-5.0f)
                        path.curveToRelative(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f)
                        path.lineTo(13.5f, 4.0f)
                        path.curveToRelative(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
                        path.reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f)
                        path.verticalLineToRelative(0.68f)
                        path.curveTo(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f)
                        path.verticalLineToRelative(5.0f)
                        path.lineToRelative(-2.0f, 2.0f)
                        path.verticalLineToRelative(1.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.verticalLineToRelative(-1.0f)
                        path.lineToRelative(-2.0f, -2.0f)
                        path.close()
                        ImageVectorBuilder.addPath(builder, path.nodes, fill)
                        icon = builder.build()
                        ImageVectorCache.notifications = icon
                    }
                    // The tint is the subtleColor of the ContentColors read from
                    // ContentColorsLocal at this point of the composition.
                    IconView.show(
                        icon,
                        "Alertas",
                        null,
                        (composer.consume(ContentColorsLocal.current) as ContentColors).subtleColor,
                        composer,
                        48,
                        4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The row's modifier, measure policy, key hash and local map are all computed
                    // before the node is opened, so they can be handed to the setters right after
                    // it.
                    val rowModifier = PaddingModifiers.padding(EmptyModifier.instance, 14, 8)
                    val rowPolicy = RowPolicy.measurePolicy(Arrangements.spacedBy(6), Alignments.centerVertically, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = NodeSetters.factory
                    // Emite el nodo de la fila y aplica sus propiedades.
                    composer.startReusableNode()
                    // On the first composition of this spot inserting is true, and a node is made
                    // from the factory. On later passes the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // These setters act on the node opened above, so they must stay between
                    // startReusableNode and endNode.
                    ComposeOps.set(composer, rowPolicy, NodeSetters.setPolicy)
                    ComposeOps.set(composer, localMap, NodeSetters.setLocals)
                    ComposeOps.set(composer, keyHash, NodeSetters.setKeyHash)
                    ComposeOps.applyKeyHash(composer, NodeSetters.keyHashApplier)
                    ComposeOps.set(composer, materialized, NodeSetters.setModifier)
                    val typographyLocal = TypographyLocal.current
                    // Both texts are emitted while the row node is open, so they become its
                    // children, laid out by the spacedBy(6) policy with vertical centering.
                    Texts.text(
                        "\uD83D\uDD12", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as Typography).iconTextStyle, composer, 6, 0, 131070,
                    )
                    val labelStyle = (composer.consume(typographyLocal) as Typography).labelTextStyle
                    val weight = FontWeight.semiBold
                    Texts.text(
                        "Ver proyección · Plus", null,
                        (composer.consume(ContentColorsLocal.current) as ContentColors).subtleColor,
                        null, 0L, null, weight, 0L, null, null, 0L, 0, false, 0, 0,
                        labelStyle, composer, 1572870, 0, 131002,
                    )
                    // Closes the node opened by startReusableNode. Each start in this class is
                    // paired with exactly one endNode.
                    composer.endNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val rowModifier = PaddingModifiers.padding(EmptyModifier.instance, 10, 5)
                    // This uses the same node-emitting sequence as branch 1, with tighter padding
                    // (10, 5) and spacing of 4.
                    val rowPolicy = RowPolicy.measurePolicy(Arrangements.spacedBy(4), Alignments.centerVertically, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = NodeSetters.factory
                    // Emite el nodo de la fila y aplica sus propiedades.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(composer, rowPolicy, NodeSetters.setPolicy)
                    ComposeOps.set(composer, localMap, NodeSetters.setLocals)
                    ComposeOps.set(composer, keyHash, NodeSetters.setKeyHash)
                    ComposeOps.applyKeyHash(composer, NodeSetters.keyHashApplier)
                    ComposeOps.set(composer, materialized, NodeSetters.setModifier)
                    val icon = GlyphIcons.navigationIcon()
                    val colorsLocal = ContentColorsLocal.current
                    // The icon and the "Hoy" label both take highlightColor from the same
                    // ContentColorsLocal read, so they always tint alike.
                    val tint = (composer.consume(colorsLocal) as ContentColors).highlightColor
                    IconView.show(icon, null, SizeModifiers.size(EmptyModifier.instance, 13), tint, composer, 432, 0)
                    val labelStyle = (composer.consume(TypographyLocal.current) as Typography).labelTextStyle
                    val weight = FontWeight.medium
                    Texts.text(
                        "Hoy", null, (composer.consume(colorsLocal) as ContentColors).highlightColor,
                        null, 0L, null, weight, 0L, null, null, 0L, 0, false, 0, 0,
                        labelStyle, composer, 1572870, 0, 131002,
                    )
                    composer.endNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // p2 is ignored. For example, 4 gives 5, and Int.MAX_VALUE wraps to Int.MIN_VALUE.
                val count = p1 as Int
                return count + 1
            }
            4 -> {
                val fields = p1 as List<FormElement>
                val hiddenIdentifiers = p2 as Set<*>
                // Flattens rows into their fields and drops any field whose identifier is in
                // hiddenIdentifiers. For example, [Row(a, b), c] with hidden {b, c} gives [a], and
                // an empty list gives an empty list. A RowElement's own identifier is never
                // checked, only its fields.
                return fields.flatMap { element ->
                    if (element is RowElement) {
                        element.fields.filter { !hiddenIdentifiers.contains(it.identifier()) }
                    } else {
                        listOf(element).takeIf { !hiddenIdentifiers.contains(element.identifier()) } ?: emptyList()
                    }
                }
            }
            5 -> {
                val showValidation = p1 as Boolean
                val fieldState = p2 as FieldValidator
                val fieldError = fieldState.error()
                // An error surfaces only when showValidation is true. With false the result is
                // null even when error() is non-null.
                return if (fieldError != null && showValidation) fieldError else null
            }
            6 -> {
                val isValid = p1 as Boolean
                val text = p2 as String
                // The arguments go in reverse order: text first, then isValid. Branches 7, 10 and
                // 11 do the same.
                return FormFieldEntry(text, isValid)
            }
            7 -> {
                val isValid = p1 as Boolean
                val text = p2 as String
                return FormFieldEntry(text, isValid)
            }
            8 -> {
                val choices = p1 as List<*>
                val selected = p2 as CardBrand
                // A lone choice wins over selected. With zero or several choices singleOrNull
                // yields null and selected is returned, so [X] gives X and [X, Y] gives selected.
                // A lone element that is not a CardBrand makes the cast throw.
                return (choices.singleOrNull() as CardBrand?) ?: selected
            }
            9 -> {
                val showValidation = p1 as Boolean
                val fieldState = p2 as FieldValidator
                val fieldError = fieldState.error()
                // Same rule as branch 5.
                return if (fieldError != null && showValidation) fieldError else null
            }
            10 -> {
                val isValid = p1 as Boolean
                val text = p2 as String
                return FormFieldEntry(text, isValid)
            }
            11 -> {
                val isValid = p1 as Boolean
                val text = p2 as String
                return FormFieldEntry(text, isValid)
            }
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    Texts.text(
                        "Descripción (opcional)", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    Texts.text(
                        "ej. Préstamo devuelto", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                // Counts ThreadStateElements during a fold, with p1 as the running value and p2 as
                // the next element. A non-Int p1 counts as 1, so null followed by a matching
                // element gives 2, and 3 gives 4. A running count of 0 returns the element itself,
                // and elements that don't match pass p1 through unchanged.
                val element = p2 as ContextElement
                if (element is ThreadStateElement) {
                    val count = (p1 as? Int) ?: 1
                    return if (count == 0) element else Integer.valueOf(count + 1)
                }
                return p1
            }
            15 -> {
                val found = p1 as ThreadStateElement?
                val element = p2 as ContextElement
                // Keeps the first ThreadStateElement seen. Once found is non-null it is returned
                // as is; otherwise the current element is returned if it matches, or null.
                return found ?: element as? ThreadStateElement
            }
            16 -> {
                // Each ThreadStateElement stores its updateState result and itself at the same
                // slot, and then index moves up by one, so values and elements stay aligned.
                // tracker.index must stay below both arrays' lengths, or the write throws.
                val tracker = p1 as ThreadStateTracker
                val element = p2 as ContextElement
                if (element is ThreadStateElement) {
                    val state = element.updateState(tracker.context)
                    val values = tracker.values
                    val index = tracker.index
                    values[index] = state
                    val elements = tracker.elements
                    tracker.index = index + 1
                    elements[index] = element
                }
                return tracker
            }
            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Branches 17 and 23 both pass a drawable loaded by ImageVectorHolder to
                    // IconButtonComposables.icon; only 23 also passes a string, fetched through
                    // SyncUtil.getString.
                    IconButtonComposables.icon(
                        ImageVectorHolder.load(R.drawable.stripe_ic_paymentsheet_close, 0, composer),
                        null, null, 0L, composer, 56, 12,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val composer = p1 as Composer
                // This branch ignores p2 and never calls shouldExecute. It passes
                // ComposeOps.changedFlags(1) instead of any caller flags.
                ProgressComposables.preview(ComposeOps.changedFlags(1), composer)
                return Unit
            }
            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The box is sized to 36 and clipped to a rounded shape of 12 before the
                    // background is added.
                    val clipped = Clip.clip(SizeModifiers.size(EmptyModifier.instance, 36), RoundedShapes.rounded(12))
                    val baseColor = Colors.scrimBase
                    // The background and the arrow tint below both come from scrimBase through
                    // Colors.copy, with 0.12f and 0.8f, so changing scrimBase changes both.
                    val boxModifier = Backgrounds.background(clipped, Colors.copy(0.12f, 14, baseColor), Shapes.rectangle)
                    val boxPolicy = BoxPolicy.measurePolicy(Alignments.center, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = NodeSetters.factory
                    // Emite el nodo de la caja y aplica sus propiedades.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(composer, boxPolicy, NodeSetters.setPolicy)
                    ComposeOps.set(composer, localMap, NodeSetters.setLocals)
                    ComposeOps.set(composer, keyHash, NodeSetters.setKeyHash)
                    ComposeOps.applyKeyHash(composer, NodeSetters.keyHashApplier)
                    ComposeOps.set(composer, materialized, NodeSetters.setModifier)
                    val icon = ArrowIcons.arrowBackIcon()
                    val tint = Colors.copy(0.8f, 14, baseColor)
                    IconView.show(icon, "Regresar", SizeModifiers.size(EmptyModifier.instance, 18), tint, composer, 3504, 0)
                    composer.endNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconView.show(GlyphIcons.navigationIcon(), "Regresar", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                // Configures the connection but never connects it explicitly. For POST, opening
                // outputStream below starts the request, and this branch does not read the
                // response.
                val connection = p1 as HttpURLConnection
                val request = p2 as HttpRequest
                // Timeouts come from the shared Timeouts values, and caching follows
                // request.shouldCache().
                connection.connectTimeout = Timeouts.connect
                connection.readTimeout = Timeouts.read
                connection.useCaches = request.shouldCache()
                connection.requestMethod = request.method().code
                // Headers must be set before outputStream is opened, because HttpURLConnection
                // rejects setRequestProperty once it is connected.
                for ((key, value) in request.headers()) {
                    connection.setRequestProperty(key, value)
                }
                if (HttpMethod.POST == request.method()) {
                    // doOutput must be true before outputStream is requested; otherwise
                    // HttpURLConnection refuses to provide one. Other methods never write a body.
                    connection.doOutput = true
                    val postHeaders = request.postHeaders()
                    // Post headers apply only to POST and are skipped when postHeaders() returns
                    // null.
                    if (postHeaders != null) {
                        for ((key, value) in postHeaders) {
                            connection.setRequestProperty(key, value)
                        }
                    }
                    // use closes the stream even when writeBody throws, and the exception still
                    // propagates to the caller.
                    connection.outputStream.use { request.writeBody(it) }
                }
                return Unit
            }
            22 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // This branch emits nothing when it runs; it only decides whether to skip the
                // group.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconButtonComposables.icon(
                        ImageVectorHolder.load(R.drawable.stripe_ic_paymentsheet_back, 0, composer),
                        SyncUtil.getString(R.string.stripe_back, composer),
                        null, 0L, composer, 8, 12,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Branches 24 and 25 build the same 83-second countdown with the same message,
                    // and differ only in PollingDisplayState: Active here, Failed there.
                    val timeRemaining = 83.toDuration(DurationUnit.SECONDS)
                    val state = CountdownState(
                        timeRemaining, R.string.stripe_blik_confirm_payment, PollingDisplayState.Active, false
                    )
                    // The cancel callback is remembered. On the first run the slot holds
                    // ComposerDefaults.empty, so a DefaultProvider(5) is made and stored, and
                    // later recompositions get the same instance back.
                    var onCancel = composer.rememberedValue()
                    if (onCancel === ComposerDefaults.empty) {
                        onCancel = DefaultProvider(5)
                        composer.updateRememberedValue(onCancel)
                    }
                    PollingComposables.pollingScreen(state, onCancel as () -> Unit, null, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val timeRemaining = 83.toDuration(DurationUnit.SECONDS)
                    val state = CountdownState(
                        timeRemaining, R.string.stripe_blik_confirm_payment, PollingDisplayState.Failed, false
                    )
                    // Same remember-once pattern as branch 24, so each branch keeps its own
                    // callback instance in its own slot.
                    var onCancel = composer.rememberedValue()
                    if (onCancel === ComposerDefaults.empty) {
                        onCancel = DefaultProvider(5)
                        composer.updateRememberedValue(onCancel)
                    }
                    PollingComposables.pollingScreen(state, onCancel as () -> Unit, null, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val actionStyle = (composer.consume(TypographyLocal.current) as Typography).actionTextStyle
                    val weight = FontWeight.semiBold
                    Texts.text(
                        "Registrar", PaddingModifiers.paddingWithDefaults(EmptyModifier.instance, 8, 0.0f, 2),
                        0L, null, 0L, null, weight, 0L, null, null, 0L, 0, false, 0, 0,
                        actionStyle, composer, 1572918, 0, 131004,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // This title sets an explicit 22 sp size and bold weight rather than taking a
                    // style from Typography.
                    val fontSize = TextUnits.sp(22)
                    val weight = FontWeight.bold
                    Texts.text(
                        "Notificaciones", null, AppColors.headerContent, null, fontSize, null, weight,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Uses the same AppColors.headerContent tint as the title in branch 27.
                    IconView.show(ArrowIcons.arrowBackIcon(), "Atrás", null, AppColors.headerContent, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Reached for caseIndex 29 and for every value outside 0–28.
                    Texts.text(
                        "¿Cuándo avisar?", null, 0L, null, 0L, null, FontWeight.semiBold, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 1572870, 0, 262078,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

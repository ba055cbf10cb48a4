/*
 * Maps a fixed integer id, chosen at construction, to one piece of composable content, and invoke
 * switches on it on every call. Most ids yield a button whose label is an inline literal and whose
 * other options are null, zero or false. A few ids instead show a resource-labelled text, a
 * constrained image, a stripe layout, delegated static rows, or the sheet content built from
 * invoke's arguments. Only those non-button branches read p1, p2 or p3, each with its own expected
 * types. The id is the only state, so one instance always renders the same branch.
 */
package app.home2

import androidx.compose.runtime.Composable
import app.dimens.Dimens
import app.dispatch2.BoxWithConstraintsScope
import app.dispatch2.ModifierFactory
import app.dispatch2.PaddingModifiers
import app.drag.SheetDragState
import expenses.ui.ComponentTokens
import app.graphics.ColorValues
import app.holder.BackgroundModifiers
import app.lambda.ComposableContent
import app.model.ModifierCompanion
import app.sheets.SheetContent
import app.sheets.StripeImage
import app.state.SheetModel
import app.ui.StyledText
import app.ui.compose.ButtonComposable
import app.ui.compose.StripeLayout
import app.ui.compose.StripeLayoutItem
import app.ui.compose.StripeResourcesLocal
import app.ui.theme.ColorScheme
import app.unit.sp
import com.dalvitra.finanzas.directo.R
import melrenia.util.CursorUtils

/** Button labels and other small composable contents, plus the sheet content builder, selected by id. */
class ButtonLambda(val id: Int) : ComposableContent {
    /**
     * This constructor ignores its argument and always selects id 12, so invoke must receive the
     * drag state, model and list positionally rather than from the stored content.
     */
    constructor(sheetContent: SheetContent) : this(12) // sheet content builder variant

    /**
     * Unused parameters stay in the signature because every variant shares the three-argument
     * ComposableContent contract.
     */
    @Composable
    override fun invoke(p1: Any, p2: Any, p3: Any): Any? = when (id) {
        // Id 0 is the plain "Cancelar" button. Ids 2, 15, 18, 22, 25 and the else branch make the
        // same call with the same arguments, so all seven render alike. The styling comes entirely
        // from what ButtonComposable does with the null and zero options.
        0 ->
                        ButtonComposable.Button("Cancelar", modifier = null, containerColor = 0UL, onClick = null, contentColor = 0UL, text = null, fontFamily = null, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
// Id 1 differs from id 0 only in its "Aceptar" label. Like every button branch, it ignores p1, p2
// and p3, so callers may pass anything for them.
1 ->
                        ButtonComposable.Button("Aceptar", modifier = null, containerColor = 0UL, onClick = null, contentColor = 0UL, text = null, fontFamily = null, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
// Id 2 repeats id 0 exactly. Restyling one without the other makes two buttons that now look the
// same start to differ.
2 ->
                        ButtonComposable.Button("Cancelar", modifier = null, containerColor = 0UL, onClick = null, contentColor = 0UL, text = null, fontFamily = null, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
// Moved whole into app/summary/StaticRowContent.kt, which builds.
3, 4, 5, 6, 7, 8, 9 -> app.summary.StaticRowContent(id).invoke(p1, androidx.compose.runtime.currentComposer, 0)
// Only this branch reads p1, and it must be a BoxWithConstraintsScope. Its maxWidth and maxHeight
// bound the image's width and height before padding with weight 1.5 and the background decoration
// are applied.
10 ->
                                StripeImage(modifier = BackgroundModifiers.decorate(
                                LazyColumnItemScope = PaddingModifiers.pad(IntSize = ModifierFactory.heightRange(
                                LazyColumnItemScope = ModifierFactory.widthRange(IntProgress = ModifierCompanion.instance, weight = 0f, maxWidth = (p1 as BoxWithConstraintsScope).maxWidth, id = 1), weight = 0f, maxWidth = p1.maxHeight, id = 1), weight = 1.5f),
                                expand = Dimens.size(id = 3)))
// The label comes from a string resource, unlike the button labels, which are inline literals.
11 ->
                        StyledText.Text(string = CursorUtils.stringResource(R.string.stripe_continue_button_label), modifier = null, maxLines = 0UL, color = 0UL, style = null, glanceModifier = null, textColor = 0UL, textAlign = null, fontSize = 0UL, maxWidth = 0, singleLine = false, overflow = 0, softWrap = 0, delegate = null)
// The casts throw ClassCastException when the caller passes arguments in another order or of other
// types; p3 is only checked as a List, its element type is not.
12 -> SheetContent.build(p1 as SheetDragState, p2 as SheetModel, p3 as List<*>)
// p1 must be a StripeLayoutItem; every other rendering option is passed as null or zero.
13 ->
                        StripeLayout.render(stripeLayout = p1 as StripeLayoutItem, stripeResources = null, id = null, typography = 0L, colorBorder = 0L, colorDestructive = 0L, colorScheme = 0L, percentWidth = 0L)
// Id 14 is a plain button labelled "Guardar tienda". It is separate from id 24, which says only
// "Guardar", so changing either label leaves the other as it is.
14 ->
                        ButtonComposable.Button("Guardar tienda", modifier = null, containerColor = 0UL, onClick = null, contentColor = 0UL, text = null, fontFamily = null, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
// Id 15 is the plain "Cancelar" button, the same call as ids 0, 2, 18, 22, 25 and the else branch.
15 ->
                        ButtonComposable.Button("Cancelar", modifier = null, containerColor = 0UL, onClick = null, contentColor = 0UL, text = null, fontFamily = null, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
// Ids 16, 20, 23, 26, 27 and 28 share the focus-colored container and 14 sp, differing only in
// label for id 20; keep them aligned when restyling.
16 ->
                        ButtonComposable.Button("Cancelar", modifier = null, containerColor = ComponentTokens.focusColor, onClick = null, contentColor = sp(14), text = null, fontFamily = null, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
// Id 17 has the longest label here, "Desactivar y convertir". Its width-related arguments,
// percentWidth and weight, are zero just as in the short-label branches.
17 ->
                        ButtonComposable.Button("Desactivar y convertir", modifier = null, containerColor = 0UL, onClick = null, contentColor = 0UL, text = null, fontFamily = null, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
// Id 18 is another plain "Cancelar", the same call as id 0.
18 ->
                        ButtonComposable.Button("Cancelar", modifier = null, containerColor = 0UL, onClick = null, contentColor = 0UL, text = null, fontFamily = null, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
// The accented letter in "Cerrar sesión" sits directly in the source literal. It therefore depends
// on the file being read as UTF-8, which is the Kotlin compiler's default encoding.
19 ->
                        ButtonComposable.Button("Cerrar sesión", modifier = null, containerColor = 0UL, onClick = null, contentColor = 0UL, text = null, fontFamily = null, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
// Id 20 is the one focus-colored, 14 sp branch whose label is not "Cancelar". A shared restyle of
// that group has to keep its "Cerrar" label.
20 ->
                        ButtonComposable.Button("Cerrar", modifier = null, containerColor = ComponentTokens.focusColor, onClick = null, contentColor = sp(14), text = null, fontFamily = null, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
// Id 21 is a plain button labelled "Confirmar", with every option besides the label left at null,
// zero or false.
21 ->
                        ButtonComposable.Button("Confirmar", modifier = null, containerColor = 0UL, onClick = null, contentColor = 0UL, text = null, fontFamily = null, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
// Id 22 is the plain "Cancelar" button again, not the focus-colored one used by the neighbouring
// ids 23 and 26 to 28.
22 ->
                        ButtonComposable.Button("Cancelar", modifier = null, containerColor = 0UL, onClick = null, contentColor = 0UL, text = null, fontFamily = null, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
// Id 23 belongs to the focus-colored group: it passes ComponentTokens.focusColor as containerColor
// and sp(14) as contentColor.
23 ->
                        ButtonComposable.Button("Cancelar", modifier = null, containerColor = ComponentTokens.focusColor, onClick = null, contentColor = sp(14), text = null, fontFamily = null, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
// Id 24 is a plain button labelled "Guardar", distinct from id 14's "Guardar tienda".
24 ->
                        ButtonComposable.Button("Guardar", modifier = null, containerColor = 0UL, onClick = null, contentColor = 0UL, text = null, fontFamily = null, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
// Id 25 is the last plain "Cancelar" among the listed ids. Its call is identical to id 0 and to
// the else branch.
25 ->
                        ButtonComposable.Button("Cancelar", modifier = null, containerColor = 0UL, onClick = null, contentColor = 0UL, text = null, fontFamily = null, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
// Id 26 is focus-colored and matches ids 23, 27 and 28 argument for argument.
26 ->
                        ButtonComposable.Button("Cancelar", modifier = null, containerColor = ComponentTokens.focusColor, onClick = null, contentColor = sp(14), text = null, fontFamily = null, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
// Id 27 is also identical to ids 23, 26 and 28, so any of these four ids produces the same
// focus-colored "Cancelar".
27 ->
                        ButtonComposable.Button("Cancelar", modifier = null, containerColor = ComponentTokens.focusColor, onClick = null, contentColor = sp(14), text = null, fontFamily = null, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
// Id 28 is the highest id listed. Any negative id or any id above 28 goes to the else branch and
// renders a plain "Cancelar" instead of throwing, so a mistyped id shows up as the wrong button
// rather than as an error.
28 ->
                        ButtonComposable.Button("Cancelar", modifier = null, containerColor = ComponentTokens.focusColor, onClick = null, contentColor = sp(14), text = null, fontFamily = null, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
        else ->
                        ButtonComposable.Button("Cancelar", modifier = null, containerColor = 0UL, onClick = null, contentColor = 0UL, text = null, fontFamily = null, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
    }
}

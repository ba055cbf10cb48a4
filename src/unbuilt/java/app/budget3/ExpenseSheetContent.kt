/*
 * Renders the form for adding a monthly fixed expense inside a caller's column: a title, an
 * optional name field with suggestion lists, an amount field, and cancel and save buttons. The
 * caller owns every piece of editable state and passes it in as MutableState, so this composable
 * only reads and writes those holders, and the caller sees each change at once. Two name values
 * are kept apart: nameState is the visible text, and selectedState is what gets submitted. Picking
 * a category suggestion sets them to different strings. Both the save button and the keyboard Done
 * action submit through onSubmit with expenseId, the raw amount text and selectedState.
 */
package app.budget3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.budget.Product
import app.theme.AccentColor

/**
 * Both submit paths pass the amount string unparsed, so any checking is left to onSubmit or to
 * whatever computes isEnabled. The name section appears only when isOther is true; otherwise the
 * submitted name is whatever selectedState already holds.
 */
@Composable
fun ColumnScope.ExpenseSheetContent(
    isOther: Boolean,
    defaultName: String,
    focusRequester: FocusRequester,
    nameState: MutableState<String>,
    nameFocusedState: MutableState<Boolean>,
    amountFocusRequester: FocusRequester,
    suggestionsState: MutableState<Boolean>,
    selectedState: MutableState<String>,
    productsState: State<List<Product>>,
    recentState: State<List<Product>>,
    isEnabled: Boolean,
    onSubmit: (String, String, String) -> Unit,
    expenseId: String,
    amountState: MutableState<String>,
    amountFocusedState: MutableState<Boolean>,
    onClick: () -> Unit,
) {
    // The scroll modifier comes before the paddings and imePadding, so those insets sit inside the
    // scrolled content. The keyboard inset at the bottom lets the amount field and buttons scroll
    // above the soft keyboard instead of hiding behind it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp)
            .imePadding(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The title shows a fixed label in the custom case and defaultName otherwise. defaultName
        // is used nowhere else here, so it never reaches onSubmit.
        Text(
            text = if (isOther) "Otro gasto fijo" else defaultName,
            color = Color.White,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.3).sp,
        )
        if (isOther) {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(
                    text = "NOMBRE",
                    color = Color.White.copy(alpha = 0.55f),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.8.sp,
                )
                // Typing writes the same text to both nameState and selectedState, so a free-typed
                // name is submitted as typed. Typing also reopens the suggestion list after a pick
                // has closed it. The Next key moves focus to the amount field, and the field's
                // focus flag round-trips through nameFocusedState.
                SheetTextField(
                    value = nameState.value,
                    onValueChange = {
                        nameState.value = it
                        selectedState.value = it
                        suggestionsState.value = true
                    },
                    placeholder = "Ej. Pr\u00e9stamo, Pensi\u00f3n...",
                    modifier = Modifier.focusRequester(focusRequester),
                    isFocused = nameFocusedState.value,
                    onFocusChange = { nameFocusedState.value = it },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { amountFocusRequester.requestFocus() }),
                )
                // The panel shows only while suggestions are open and the name is not blank.
                // Otherwise control falls to the recent-product chips below, so clearing the name
                // or picking an entry swaps the panel for the chips whenever recent products
                // exist.
                if (suggestionsState.value && nameState.value.isNotBlank()) {
                    // Suggestions whose key contains the typed name
                    val matches = remember(nameState.value) {
                        // Because remember is keyed on the raw name text, the filtered map is
                        // rebuilt on each keystroke but not on other recompositions. Matching is a
                        // case-insensitive substring test on the trimmed text: for example, typed
                        // " luz" becomes "luz" and would match a key such as "Luz y agua".
                        categorySuggestions.filterKeys {
                            it.contains(nameState.value.trim(), ignoreCase = true)
                        }
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(Color.White.copy(alpha = 0.08f)),
                    ) {
                        for ((key, value) in matches) {
                            Text(
                                text = key,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Picking a suggestion shows its key in the field but
                                        // submits its mapped value, so the two states differ until
                                        // the user types again.
                                        nameState.value = key
                                        selectedState.value = value
                                        suggestionsState.value = false
                                    }
                                    .padding(horizontal = 14.dp, vertical = 12.dp),
                                color = Color.White,
                                fontSize = 14.sp,
                            )
                        }
                        // Saved products not already listed as a suggestion
                        val others = productsState.value.filter { product ->
                            matches.keys.none { it.equals(product.name, ignoreCase = true) }
                        }
                        // Saved products are listed in full after the matched suggestions and are
                        // not filtered by the typed text. Only a product whose name equals a
                        // suggestion key, ignoring case, is dropped, which avoids showing the same
                        // row twice.
                        for (product in others) {
                            Text(
                                text = product.name,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // A product pick sets both states to the product name, so
                                        // the shown text is also the submitted text.
                                        nameState.value = product.name
                                        selectedState.value = product.name
                                        suggestionsState.value = false
                                    }
                                    .padding(horizontal = 14.dp, vertical = 12.dp),
                                color = Color.White,
                                fontSize = 14.sp,
                            )
                        }
                        // Offer to create a new entry only when nothing matches the input exactly
                        if (matches.keys.none { it.equals(nameState.value.trim(), ignoreCase = true) } &&
                            productsState.value.none { it.name.equals(nameState.value.trim(), ignoreCase = true) }
                        ) {
                            // The label embeds the trimmed text, so typing "Gym " offers to create
                            // "Gym". A saved product named "gym" would hide this row, because the
                            // checks above ignore case.
                            Text(
                                text = "\uff0b Crear \"" + nameState.value.trim() + "\"",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Creating keeps the typed text as the submitted name and
                                        // trims only selectedState; nameState keeps any
                                        // surrounding spaces in the field. Closing the list brings
                                        // back the recent chips on the next recomposition, if
                                        // there are any.
                                        selectedState.value = selectedState.value.trim()
                                        suggestionsState.value = false
                                    }
                                    .padding(horizontal = 14.dp, vertical = 12.dp),
                                color = Color(0xFF80CBC4),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                } else if (recentState.value.isNotEmpty()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // At most the first six recent products become chips, in list order, and
                        // the row scrolls sideways when they overflow. Tapping a chip works like a
                        // product pick: it sets both states to the product name and closes
                        // suggestions.
                        for (product in recentState.value.take(6)) {
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(14.dp))
                                    .background(Color.White.copy(alpha = 0.1f))
                                    .border(1.dp, Color.White.copy(alpha = 0.22f), RoundedCornerShape(14.dp))
                                    .clickable {
                                        nameState.value = product.name
                                        selectedState.value = product.name
                                        suggestionsState.value = false
                                    }
                                    .padding(horizontal = 12.dp, vertical = 7.dp),
                            ) {
                                Text(
                                    text = product.name,
                                    color = Color.White,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                            }
                        }
                    }
                }
            }
        }
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(
                text = "MONTO MENSUAL",
                color = Color.White.copy(alpha = 0.55f),
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.8.sp,
            )
            // The decimal keyboard type only picks the soft keyboard layout; amountState still
            // stores whatever text is entered. The "$ " mark is passed as a prefix and is not
            // stored in the value.
            SheetTextField(
                value = amountState.value,
                onValueChange = { amountState.value = it },
                placeholder = "0.00",
                modifier = Modifier.focusRequester(amountFocusRequester),
                prefix = "$ ",
                isFocused = amountFocusedState.value,
                onFocusChange = { amountFocusedState.value = it },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(onDone = {
                    if (isEnabled) {
                        // The Done key checks isEnabled itself because, unlike the save button,
                        // the keyboard action has no enabled flag. Without this check, a disabled
                        // form could still be submitted from the keyboard.
                        onSubmit(expenseId, amountState.value, selectedState.value)
                    }
                }),
            )
        }
        Spacer(Modifier.height(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Cancel only forwards to onClick and leaves the name, amount and selection states
            // unchanged, so clearing them is up to the caller.
            OutlinedButton(
                onClick = onClick,
                modifier = Modifier.weight(1f),
            ) {
                Text("Cancelar")
            }
            // Both buttons take weight 1f, so they split the row width equally. Save sends the
            // same three values as the Done key. When isEnabled is false, the button is disabled
            // and drawn with the translucent disabled colors.
            Button(
                onClick = { onSubmit(expenseId, amountState.value, selectedState.value) },
                modifier = Modifier
                    .weight(1f)
                    .height(50.dp),
                enabled = isEnabled,
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = AccentColor,
                    disabledContainerColor = Color.White.copy(alpha = 0.25f),
                    disabledContentColor = Color.White.copy(alpha = 0.5f),
                ),
            ) {
                Text("Guardar")
            }
        }
    }
}

/*
 * Builds two Compose content lambdas that a caller places inside a Column: one shows a search box
 * followed by address autocomplete suggestions, the other lets the user type and save a name. Each
 * function returns a ColumnScope lambda instead of drawing directly, so its parameters are
 * captured when the lambda is built. The suggestions content reads the query State inside the
 * lambda, so it follows query changes. It reports a tapped suggestion through onSelect. The name
 * content writes every keystroke into the caller's MutableState and passes its current value to
 * onSave.
 */
package app.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.places.Suggestion
import app.progress.LoadingIndicator
import app.search.SearchBox
import app.search.SearchFieldContent
import app.search.SearchState
import app.text.htmlToAnnotatedString
import app.theme.Palette
import app.theme.Spacing
import app.theme.appColors
import app.theme.contentPadding

/**
 * The search box is always drawn. Below it, loading takes priority over everything else, and a
 * blank query shows nothing more. A null list also shows nothing more. An empty list shows only
 * the attribution image, and a non-empty list shows the suggestion rows followed by the image.
 */
fun autocompleteResultsContent(
    isLoading: Boolean,
    suggestions: List<Suggestion>?,
    searchState: SearchState,
    focusRequester: FocusRequester,
    query: State<String>,
    attributionRes: Int?,
    onSelect: (Suggestion) -> Unit
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.fillMaxWidth().padding(top = Spacing.content.medium)) {
        Box(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            SearchBox(Modifier.padding(contentPadding()), searchState, false) {
                SearchFieldContent(focusRequester, searchState)
            }
        }
        if (isLoading) {
            LoadingIndicator(Modifier.fillMaxWidth())
        } else if (query.value.isNotBlank()) {
            // Null and empty differ here: null hides both the rows and the attribution, while an
            // empty list still reaches the attribution check below.
            if (suggestions != null) {
                if (suggestions.isNotEmpty()) {
                    Divider(Modifier.padding(vertical = 8.dp))
                    Column(Modifier.fillMaxWidth().padding(contentPadding())) {
                        suggestions.forEach { suggestion ->
                            Column(
                                Modifier.fillMaxWidth()
                                    .clickable { onSelect(suggestion) }
                                    .padding(vertical = 8.dp)
                            ) {
                                // Each typed word is matched literally and shown in bold in the primary text.
                                val pattern = query.value.split(" ").joinToString("|") { Regex.escape(it) }
                                // For query "Av Mayo" the pattern is "Av|Mayo", and on "Av de
                                // Mayo" this yields ["Av", "Mayo"]. Matching is case-sensitive, so
                                // "av" would not bold "Av". A double or trailing space adds an
                                // empty alternative that matches at every position, and the blank
                                // filter drops those matches.
                                val matches = Regex(pattern).findAll(suggestion.primaryText).toList()
                                    .map { it.value }
                                    .filter { !it.isBlank() }
                                // The primary text is flattened to a String so that markup tags
                                // can be spliced into it before it is parsed back into styled
                                // text.
                                var highlighted = suggestion.primaryText.toString()
                                // When nothing matches, the plain text is passed on unchanged.
                                if (matches.isNotEmpty()) {
                                    // Each match is wrapped once at its found position, in a single
                                    // pass over the primary text, so inserted tags are never matched.
                                    highlighted = Regex(pattern).replace(highlighted) {
                                        // Empty alternatives still produce zero-length matches
                                        // during replacement; returning them unchanged avoids
                                        // inserting empty bold tags.
                                        if (it.value.isBlank()) it.value else "<b>${it.value}</b>"
                                    }
                                }
                                // The primary text goes through the markup converter so the
                                // inserted tags become bold spans. The secondary text below is
                                // shown as plain text.
                                Text(
                                    text = htmlToAnnotatedString(highlighted),
                                    color = appColors().textPrimary,
                                    style = MaterialTheme.typography.body1
                                )
                                Text(
                                    text = suggestion.secondaryText.toString(),
                                    color = appColors().textPrimary,
                                    style = MaterialTheme.typography.body1
                                )
                            }
                            // A divider follows every row, including the last one.
                            Divider()
                        }
                    }
                }
                // The attribution image is shown whenever a suggestion list exists, even an empty
                // one, and only for a non-blank query that is not loading.
                if (attributionRes != null) {
                    Image(
                        painter = painterResource(attributionRes),
                        contentDescription = null,
                        modifier = Modifier.padding(vertical = 16.dp)
                            .padding(contentPadding())
                            .testTag("AutocompleteAttributionDrawable")
                    )
                }
            }
        }
    }
}

/**
 * Both the keyboard Done action and the button hide the keyboard and then save the current name,
 * and only while canSave is true. canSave is a plain Boolean captured when the lambda is built, so
 * it tracks the name only if the caller rebuilds the lambda as the name changes.
 */
fun nameSheetContent(
    keyboardController: SoftwareKeyboardController?,
    canSave: Boolean,
    onSave: (String) -> Unit,
    enabledBrush: Brush,
    disabledBrush: Brush,
    onCancel: () -> Unit,
    name: MutableState<String>
): @Composable ColumnScope.() -> Unit = {
    Column(
        Modifier.fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(bottom = 36.dp)
            .verticalScroll(rememberScrollState())
            .imePadding()
    ) {
        Material3Text(
            "Nombre",
            color = Palette.titleText,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(Modifier.height(4.dp))
        Material3Text(
            "As\u00ed te mostraremos en la app",
            color = Palette.bodyText,
            fontSize = 13.sp
        )
        Spacer(Modifier.height(20.dp))
        Material3Text(
            "NOMBRE",
            color = Palette.labelText,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.06.em
        )
        Spacer(Modifier.height(10.dp))
        // Each edit is written straight into the shared name state. On Done the keyboard is always
        // hidden, but onSave runs only if canSave is true.
        OutlinedTextField(
            value = name.value,
            onValueChange = { name.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = NameFieldLabel,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                if (canSave) onSave(name.value)
            }),
            singleLine = true,
            shape = RoundedCornerShape(12.dp)
        )
        Spacer(Modifier.height(28.dp))
        // The same flag both picks the brush and disables the click, so the disabled look and the
        // disabled behaviour stay in step.
        Box(
            Modifier.fillMaxWidth()
                .height(52.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(if (canSave) enabledBrush else disabledBrush)
                .clickable(enabled = canSave) {
                    // The keyboard is hidden before onSave runs, so it is already closed by the
                    // time onSave acts.
                    keyboardController?.hide()
                    onSave(name.value)
                },
            contentAlignment = Alignment.Center
        ) {
            Material3Text(
                "Guardar",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        // Cancel only calls onCancel; the typed name is left in the shared state as it is.
        TextButton(onClick = onCancel, modifier = Modifier.fillMaxWidth(), content = CancelButtonContent)
    }
}

/*
 * Shows an error taken from customer settings as centered, error-colored text, in two forms.
 * ErrorWithIconContent builds an annotated string that opens with two inline-content placeholders,
 * an icon and then a spacer, followed by the resolved message. It then passes the builder's
 * content map to Text, so each placeholder ID is drawn by its registered composable.
 * ErrorVisibilityContent shows the message through ErrorText with a test tag, full width and top
 * padding. Both are extensions on AnimatedVisibilityScope, so they can only be called inside an
 * AnimatedVisibility content block.
 */
package app.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.ErrorText
import inlinecontent.InlineContentBuilder
import resources.resolveText
import settings.CustomerSettings

@Composable
fun AnimatedVisibilityScope.ErrorWithIconContent(
    errorVisibility: CustomerSettings,
) {
    val style = MaterialTheme.typography.titleSmall
    // Using the font size as the icon's width and height makes the icon scale with titleSmall, so
    // it is exactly one text line tall.
    val iconSize = style.fontSize

    val text = buildAnnotatedString {
        appendInlineContent("ERROR_ICON_ID", "\uFFFD")
        appendInlineContent("ERROR_SPACER", "\uFFFD")
        append(resolveText(errorVisibility))
    }

    // The icon placeholder is sized to the text's font size.
    val inlineContent = InlineContentBuilder(2).apply {
        add("ERROR_ICON_ID", iconSize, iconSize, PlaceholderVerticalAlign.TextCenter, ErrorIconContent)
        // The spacer passes only an ID and content, so its size comes from the builder's defaults.
        add("ERROR_SPACER", content = ErrorSpacerContent)
    }

    Text(
        text = text,
        color = MaterialTheme.colorScheme.error,
        textAlign = TextAlign.Center,
        inlineContent = inlineContent.contents,
        style = style,
    )
}

@Composable
fun AnimatedVisibilityScope.ErrorVisibilityContent(
    errorVisibility: CustomerSettings?,
) {
    // A null value means there is no error, so nothing is composed.
    if (errorVisibility != null) {
        ErrorText(
            errorVisibility.resolve(LocalContext.current),
            Modifier
                .testTag("wallet_screen_error_tag")
                .fillMaxWidth()
                .padding(top = 16.dp),
        )
    }
}

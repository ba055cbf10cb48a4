/*
 * Emits one composable for a nullable label, choosing its form from an integer index fixed at
 * construction. Content branches on that index, either into plain Text with a set size or weight
 * or into shared label composables that receive the nullable label unchanged. applyTo is a
 * separate path outside composition: it copies the label into a CardFormViewModel and starts a
 * refresh in that view model's scope.
 */
package app.summary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.cardform.CardFormViewModel
import app.common.InfoText
import app.errors.ErrorMessage
import app.forms.FieldHint
import app.forms.FieldTitle
import app.headers.ScreenHeader
import app.notices.NoticeText
import app.payments.PaymentLabel
import app.sections.SectionSubtitle
import app.sections.SectionTitle
import app.status.BadgeText
import app.status.StatusText
import app.toolbar.TitleBar
import kotlinx.coroutines.launch

/** Renders [label] in the form selected by [index]. */
class ScreenContent(
    private val label: String?,
    private val index: Int,
) {

    // The middle argument is not used.
    constructor(label: String?, ignored: Int, index: Int) : this(label, index)

    @Composable
    fun Content() {
        // Several indices render alike: 0 and 7 give 12 sp Text, 11, 18 and 23 give default Text,
        // and 12 and 13 both give StatusText. Index 15 matches the 14 sp fallback used for
        // negative values and values above 23.
        when (index) {
            // orEmpty turns a null label into an empty string, so Text always receives a non-null
            // value.
            0 -> Text(label.orEmpty(), fontSize = 12.sp)
            1 -> Text(label.orEmpty(), fontSize = 13.sp)
            2 -> InfoText(label ?: "", Modifier.fillMaxWidth())
            3 -> FieldTitle(label)
            4 -> FieldHint(label)
            // Index 5 is handled by applyTo.
            5 -> Unit
            6 -> PaymentLabel(label)
            7 -> Text(label.orEmpty(), fontSize = 12.sp)
            8 -> SectionTitle(label)
            9 -> NoticeText(label)
            10 -> Text(
                label.orEmpty(),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            11 -> Text(label.orEmpty())
            12 -> StatusText(label)
            13 -> StatusText(label)
            14 -> BadgeText(label)
            15 -> Text(label.orEmpty(), fontSize = 14.sp)
            16 -> TitleBar(label)
            17 -> ErrorMessage(label)
            18 -> Text(label.orEmpty())
            19 -> OptionLabelContent(label, index).invoke(currentComposer, 0) // moved whole into OptionLabelContent.kt
            20 -> ScreenHeader(label)
            21 -> SectionTitle(label, Modifier.padding(start = 4.dp), false)
            22 -> SectionSubtitle(label)
            23 -> Text(label.orEmpty())
            else -> Text(label.orEmpty(), fontSize = 14.sp)
        }
    }

    /**
     * The label is assigned before the launch, so the refresh coroutine starts only after
     * viewModel.label holds it. launch returns at once, and refresh runs on workContext.
     */
    fun applyTo(owner: LifecycleOwner, viewModel: CardFormViewModel) {
        viewModel.label = label
        viewModel.viewModelScope.launch(viewModel.workContext) {
            viewModel.refresh()
        }
    }
}

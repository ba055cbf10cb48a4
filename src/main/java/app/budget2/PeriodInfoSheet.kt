/*
 * Draws the body of an informational sheet: a rounded icon tile tinted with the accent colour, a
 * bold title, a secondary message and a full-width gradient button labelled "Entendido". Colours
 * arrive as State, so the content rereads them on recomposition. The content closes itself only by
 * setting the shared showSheet flag to false.
 */
package app.budget2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.expenses.SharedColors

/**
 * Declared on ColumnScope, so it can only be called inside a Column-style content lambda; it then
 * lays out its own inner Column.
 */
@Composable
fun ColumnScope.PeriodInfoSheetContent(
    title: String,
    message: String,
    accentColor: State<Color>,
    icon: String,
    gradientStart: State<Color>,
    gradientEnd: State<Color>,
    showSheet: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(bottom = 36.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 64 dp square with 18 dp corners whose background is the accent colour at 12% opacity,
        // so one accent value drives the tile's tint.
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(accentColor.value.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center,
        ) {
            // The icon is a plain string drawn as 30 sp text, so any glyph string, such as an
            // emoji, appears at text size.
            Text(text = icon, fontSize = 30.sp)
        }
        Text(
            text = title,
            color = SharedColors.TextPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Text(
            text = message,
            color = SharedColors.TextSecondary,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
        )
        // Adds to the 12 dp column spacing, so the gap between message and button is 12 + 4 + 12 =
        // 28 dp.
        Spacer(modifier = Modifier.height(4.dp))
        // Tapping anywhere in this 50 dp gradient box writes false to showSheet; the caller that
        // owns that state decides what hiding means.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(Brush.linearGradient(listOf(gradientStart.value, gradientEnd.value)))
                .clickable { showSheet.value = false },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "Entendido",
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

// Stand-in for the release build's downloadable font of one weight (p3.b_2; the family is in no file): loads the device's default typeface at that weight.
package p3

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.AndroidFont
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

class b_2(val provider: a_2, override val weight: FontWeight) :
    AndroidFont(FontLoadingStrategy.OptionalLocal, Loader, FontVariation.Settings()) {
    override val style: FontStyle = FontStyle.Normal

    private object Loader : AndroidFont.TypefaceLoader {
        override fun loadBlocking(context: Context, font: AndroidFont): Typeface =
            Typeface.create(Typeface.DEFAULT, font.weight.weight, false)

        override suspend fun awaitLoad(context: Context, font: AndroidFont): Typeface = loadBlocking(context, font)
    }
}

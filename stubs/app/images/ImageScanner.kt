// Stand-in for the Stripe SDK's image loader of tagged text: reads the image at the range's address.
package app.images

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.text.AnnotatedString
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageScanner {
    suspend fun loadBitmap(range: AnnotatedString.Range<String>): Bitmap? = withContext(Dispatchers.IO) {
        runCatching { URL(range.item).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
    }
}

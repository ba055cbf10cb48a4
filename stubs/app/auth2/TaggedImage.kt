// Stand-in for the Stripe SDK's inline image of tagged text (outside code merged into AuthFlowLambda): draws the loaded bitmap.
package app.auth2

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asImageBitmap
import app.images.ImageScanner

@Composable
fun TaggedImage(entry: Map.Entry<String, Bitmap>, scanner: ImageScanner, size: Size) {
    Image(entry.value.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize())
}

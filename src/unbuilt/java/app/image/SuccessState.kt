/*
 * AsyncImageState subtype whose only data class field is the Painter.
 */
package app.image

import androidx.compose.ui.graphics.painter.Painter

data class Success(val painter: Painter) : AsyncImageState()

// Adapter: paths.PathCommands is an invented name for androidx.compose.ui.graphics.vector.PathBuilder; PathCommands(capacity) makes one (the capacity is a hint the served builder does not take).
package paths

import androidx.compose.ui.graphics.vector.PathBuilder

typealias PathCommands = PathBuilder

@Suppress("UNUSED_PARAMETER")
fun PathCommands(capacity: Int): PathBuilder = PathBuilder()

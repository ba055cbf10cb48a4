// Adapter: paths.PathCommands(capacity) is an invented name for androidx.compose.ui.graphics.vector.PathBuilder's constructor (the capacity is a hint the served builder does not take).
package paths

import androidx.compose.ui.graphics.vector.PathBuilder

@Suppress("UNUSED_PARAMETER")
fun PathCommands(capacity: Int): PathBuilder = PathBuilder()

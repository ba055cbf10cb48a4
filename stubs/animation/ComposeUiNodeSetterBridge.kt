// Adapter: animation.ComposeUiNodeSetterBridge is an invented name for the slide part of a transition (offset lambda and spec).
package animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class ComposeUiNodeSetterBridge(val slideOffset: (IntSize) -> IntOffset, val animationSpec: FiniteAnimationSpec<IntOffset>)

// Adapter: animation.ComposeUiNodeSetter is an invented name for a transition's data (fade, slide, size change, scale); only the slide is used.
package animation

class ComposeUiNodeSetter(
    val fade: Any?,
    val slide: ComposeUiNodeSetterBridge?,
    val changeSize: Any?,
    val scale: Any?,
    val effects: Any?,
    val defaults: Int
)

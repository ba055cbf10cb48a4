// Adapter: z2.f_2 is a node setter of androidx.compose.ui.node.ComposeUiNode.Companion (the release build's name).
package z2

typealias f_2 = (Nothing, Int) -> Unit

// Adapter: z2.e_2 is the node check block of androidx.compose.ui.node.ComposeUiNode.Companion (the release build's name).
package z2

typealias e_2 = (Nothing) -> Unit

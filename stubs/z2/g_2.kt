// Adapter: z2.g_2 is the node factory of androidx.compose.ui.node.ComposeUiNode.Companion (the release build's name).
package z2

typealias g_2 = () -> Any

// Adapter: e2.z_2 is androidx.compose.ui.focus.FocusRequester (the release build's name).
package e2

typealias z_2 = androidx.compose.ui.focus.FocusRequester

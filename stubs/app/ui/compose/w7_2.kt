// Adapter: app.ui.compose.w7_2 is androidx.compose.material3.SnackbarHostState (the release build's name).
package app.ui.compose

typealias w7_2 = androidx.compose.material3.SnackbarHostState

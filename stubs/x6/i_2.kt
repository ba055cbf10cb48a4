// Adapter: x6's c is the release build's name for androidx.navigation.compose.ComposeNavigator's isPop state.
package x6

import androidx.compose.runtime.MutableState
import androidx.navigation.compose.ComposeNavigator

/** isPop: whether the transition running is a pop */
val ComposeNavigator.c: MutableState<Boolean> get() = Navigators.isPop(this)

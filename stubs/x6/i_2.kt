// Adapter: x6.i_2 is androidx.navigation.compose.ComposeNavigator (the release build's name); c is its isPop state.
package x6

import androidx.compose.runtime.MutableState
import androidx.navigation.compose.ComposeNavigator

typealias i_2 = ComposeNavigator

/** isPop: whether the transition running is a pop */
val ComposeNavigator.c: MutableState<Boolean> get() = Navigators.isPop(this)

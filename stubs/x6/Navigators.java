// Adapter: ComposeNavigator's isPop, which navigation-compose keeps to its own module (x6.i_2's c).
package x6;

import androidx.compose.runtime.MutableState;
import androidx.navigation.compose.ComposeNavigator;

final class Navigators {

    private Navigators() {
    }

    static MutableState<Boolean> isPop(ComposeNavigator navigator) {
        return navigator.isPop$navigation_compose_release();
    }
}

// Adapter: navhost.NavControllers is an invented name for navigation-compose's rememberNavController.
package navhost;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

public final class NavControllers {

    private NavControllers() {
    }

    public static NavHostController rememberController(Navigator<?>[] navigators, Composer composer) {
        return NavHostControllerKt.rememberNavController((Navigator[]) navigators, composer, 0);
    }
}

// Adapter: factories.ViewModelFactories is an invented name for hilt-navigation-compose's createHiltViewModelFactory.
package factories;

import androidx.compose.runtime.Composer;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelFactories {

    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory create(ViewModelStoreOwner owner, Composer composer) {
        // Its changed flags are always 0 here.
        return HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
    }
}

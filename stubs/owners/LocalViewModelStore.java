// Adapter: owners.LocalViewModelStore is an invented name for androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.
package owners;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class LocalViewModelStore {

    private LocalViewModelStore() {
    }

    /** LocalViewModelStoreOwner.current; null when none is provided */
    public static ViewModelStoreOwner current(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
    }
}

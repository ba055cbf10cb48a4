// Adapter: s6.a_2 is androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner (the release build's name); a is its current owner.
package s6;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class a_2 {

    private a_2() {
    }

    /** LocalViewModelStoreOwner.current (null where none is provided) */
    public static ViewModelStoreOwner a(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
    }
}

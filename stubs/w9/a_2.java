// Adapter: w9.a_2 is androidx.hilt.navigation.compose.HiltViewModelKt (the release build's name); p is createHiltViewModelFactory.
package w9;

import androidx.compose.runtime.Composer;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class a_2 {

    private a_2() {
    }

    public static ViewModelProvider.Factory p(ViewModelStoreOwner owner, Composer composer) {
        return HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
    }
}

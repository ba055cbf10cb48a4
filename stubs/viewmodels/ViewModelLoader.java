// Adapter: viewmodels.ViewModelLoader is an invented name for lifecycle-viewmodel-compose's viewModel(modelClass, owner, key, factory, extras).
package viewmodels;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

public final class ViewModelLoader {

    private ViewModelLoader() {
    }

    public static <VM extends ViewModel> VM load(Class<VM> modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
            CreationExtras extras, Composer composer) {
        // The key is always null here, so each owner holds one model per class.
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
    }
}

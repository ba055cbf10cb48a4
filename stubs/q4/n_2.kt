// Adapter: q4.n_2 is the release build's merged facade of top-level functions; u is androidx.navigation's navArgument(name, builder), y is lifecycle-viewmodel-compose's viewModel(modelClass, owner, factory, extras).
package q4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

object n_2 {
    @JvmStatic
    fun u(name: String, builder: Function1<Any?, Any?>): NamedNavArgument = navArgument(name) { builder(this) }

    /** viewModel(modelClass, owner, key = null, factory, extras), run with the caller's composer */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <VM : ViewModel> y(modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: Composer): VM {
        var created: VM? = null
        val lookup: @Composable () -> Unit = { created = viewModel(modelClass, owner, null, factory, extras) }
        (lookup as Function2<Composer, Int, Unit>).invoke(composer, 0)
        return created!!
    }
}

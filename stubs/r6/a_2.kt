// Adapter: r6.a_2 is androidx.lifecycle.viewmodel.CreationExtras.Empty (the release build's name); b is the instance.
package r6

import androidx.lifecycle.viewmodel.CreationExtras

object a_2 {
    @JvmField val b: CreationExtras = CreationExtras.Empty
}

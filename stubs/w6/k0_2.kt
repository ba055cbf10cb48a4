// Adapter: w6.k0_2 is androidx.navigation.PopUpToBuilder (the release build's name); a is its inclusive flag.
package w6

import androidx.navigation.PopUpToBuilder

typealias k0_2 = PopUpToBuilder

var PopUpToBuilder.a: Boolean
    get() = inclusive
    set(value) {
        inclusive = value
    }

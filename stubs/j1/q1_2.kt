// Adapter: d is the update block of androidx.compose.runtime.ScopeUpdateScope (j1.q1_2 in the release build; the restart scope endRestartGroup returns).
package j1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/** The release build writes the restart block straight into the scope's field d; only writes exist. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Function2<*, *, *>
    get() = throw UnsupportedOperationException("the restart block is write-only")
    set(block) = updateScope(block as (Composer, Int) -> Unit)

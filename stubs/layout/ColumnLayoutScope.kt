// Adapter: layout.ColumnLayoutScope is androidx.glance.layout.ColumnScope (an invented name).
package layout

import androidx.glance.layout.ColumnScope

typealias ColumnLayoutScope = ColumnScope

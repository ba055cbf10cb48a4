// Adapter: n0.e_2 is androidx.compose.foundation.shape.RoundedCornerShape (the release build's name).
package n0

import androidx.compose.foundation.shape.RoundedCornerShape

typealias e_2 = RoundedCornerShape

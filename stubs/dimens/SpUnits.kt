// Adapter: dimens.SpUnits is an invented name for the sp extension of androidx.compose.ui.unit (TextUnitKt).
package dimens

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object SpUnits {
    /** value.sp */
    fun sp(value: Int): TextUnit = value.sp
}

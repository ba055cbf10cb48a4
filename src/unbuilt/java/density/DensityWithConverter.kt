/*
 * Converts between pixels and packed sp values using the converter's scaling.
 */
package density

import scaling.SpConverter
import unit.UnitPacking

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: SpConverter
) : SheetConfig {
    override fun toSp(px: Float): Long {
        // 4294967296L is the packed unit type tag for sp
        return UnitPacking.pack(converter.toSpValue(px), 4294967296L)
    }

    override fun toPx(sp: Long): Float {
        // A packed value carrying any unit tag other than sp fails here with
        // IllegalStateException.
        check(UnitTypes.same(PackedUnits.type(sp), 4294967296L)) { "Only Sp can convert to Px" }
        return converter.toPxValue(PackedUnits.value(sp))
    }
}

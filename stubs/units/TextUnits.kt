// Adapter: units.TextUnits is an invented name for androidx.compose.ui.unit's sp, as packed longs (as q4.m_2).
package units

object TextUnits {
    @JvmStatic
    fun sp(value: Int): Long = q4.m_2.t(value)

    @JvmStatic
    fun spFraction(value: Double): Long = q4.m_2.s(value)
}

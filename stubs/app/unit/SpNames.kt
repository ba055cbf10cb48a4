// Adapter: app.unit.sp(value) is an invented name for androidx.compose.ui.unit's Int.sp, packed as a ULong (as q4.m_2.t).
package app.unit

fun sp(value: Int): ULong = q4.m_2.t(value).toULong()

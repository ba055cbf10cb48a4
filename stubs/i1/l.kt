// Adapter: i1.l is material3's ColorDarkTokens (the release build's name; internal in the library), its colours as packed longs, fields a to w in the tokens' alphabetical order.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package i1

import androidx.compose.material3.tokens.ColorDarkTokens as T

/**
 * Each field stores Color.value (a ULong) through toLong, which keeps all 64 bits, so
 * Color(field.toULong()) gives back the library's token colour.
 */
object l {
    @JvmField val a = T.InverseOnSurface.value.toLong()
    @JvmField val b = T.InversePrimary.value.toLong()
    @JvmField val c = T.InverseSurface.value.toLong()
    @JvmField val d = T.OnPrimaryFixed.value.toLong()
    @JvmField val e = T.OnPrimaryFixedVariant.value.toLong()
    @JvmField val f = T.OnSecondaryFixed.value.toLong()
    @JvmField val g = T.OnSecondaryFixedVariant.value.toLong()
    @JvmField val h = T.OnTertiaryFixed.value.toLong()
    @JvmField val i = T.OnTertiaryFixedVariant.value.toLong()
    @JvmField val j = T.PrimaryFixed.value.toLong()
    @JvmField val k = T.PrimaryFixedDim.value.toLong()
    @JvmField val l = T.Scrim.value.toLong()
    @JvmField val m = T.SecondaryFixed.value.toLong()
    @JvmField val n = T.SecondaryFixedDim.value.toLong()
    @JvmField val o = T.SurfaceBright.value.toLong()
    @JvmField val p = T.SurfaceContainer.value.toLong()
    @JvmField val q = T.SurfaceContainerHigh.value.toLong()
    @JvmField val r = T.SurfaceContainerHighest.value.toLong()
    @JvmField val s = T.SurfaceContainerLow.value.toLong()
    @JvmField val t = T.SurfaceContainerLowest.value.toLong()
    @JvmField val u = T.SurfaceDim.value.toLong()
    @JvmField val v = T.TertiaryFixed.value.toLong()
    @JvmField val w = T.TertiaryFixedDim.value.toLong()
}

// Adapter: z1.b_2 is androidx.compose.ui.Alignment.Companion (the release build's name); m to z are its alignments in declaration order.
package z1

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField val m: Alignment = Alignment.TopStart
    @JvmField val n: Alignment = Alignment.TopCenter
    @JvmField val o: Alignment = Alignment.TopEnd
    @JvmField val p: Alignment = Alignment.CenterStart
    @JvmField val q: Alignment = Alignment.Center
    @JvmField val r: Alignment = Alignment.CenterEnd
    @JvmField val s: Alignment = Alignment.BottomStart
    @JvmField val t: Alignment = Alignment.BottomCenter
    @JvmField val u: Alignment = Alignment.BottomEnd
    @JvmField val v: Alignment.Vertical = Alignment.Top
    @JvmField val w: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val x: Alignment.Vertical = Alignment.Bottom
    @JvmField val y: Alignment.Horizontal = Alignment.Start
    @JvmField val z: Alignment.Horizontal = Alignment.CenterHorizontally
}

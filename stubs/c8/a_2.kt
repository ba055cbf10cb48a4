// Adapter: c8.a_2 is the release build's merge of a Spacer(Modifier.height(h)) with the text size that follows it; i draws the spacer and gives size.sp; u is an outlined run of three group/node ends; o is the merged string-concat tail.
package c8

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    /** Spacer(modifier.height(height.dp)) with the caller's composer, then size.sp as a packed long */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun i(modifier: Modifier, height: Int, composer: Composer, size: Int): Long {
        val spacer: @Composable () -> Unit = { Spacer(modifier.height(height.dp)) }
        (spacer as Function2<Composer, Int, Unit>).invoke(composer, 0)
        return q4.m_2.t(size)
    }

    /** builder.append(a).append(b).toString(): the end of a concatenation */
    @JvmStatic
    fun o(builder: StringBuilder, a: String?, b: String?): String = builder.append(a).append(b).toString()

    /** composer.end(first); end(second); end(third): true closes a node, false a replace group */
    @JvmStatic
    fun u(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        for (isNode in booleanArrayOf(first, second, third)) if (isNode) composer.endNode() else composer.endReplaceGroup()
    }
}

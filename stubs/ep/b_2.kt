// Adapter: ep.b_2.b is okhttp3.internal.Util.checkDuration with the unit fixed to seconds (gives milliseconds).
package ep

import java.util.concurrent.TimeUnit
import okhttp3.internal.checkDuration

object b_2 {
    fun b(seconds: Long): Int = checkDuration("timeout", seconds, TimeUnit.SECONDS)
}

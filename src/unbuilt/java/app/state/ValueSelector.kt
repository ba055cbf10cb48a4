/*
 * Reads one value from an r_2 by passing v_2.B to v.k().m.c.
 */
package app.state

import h3.r_2
import h3.v_2

public object ValueSelector : Function1<r_2, Any?> {
    override fun invoke(v: r_2): Any? =
        v.k().m.c(v_2.B)
}

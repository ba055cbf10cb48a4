package app.work.constraints

import jn.k
import jn.l
import jn.m_2
import app.ui3.ResourceMessage
import no.FlowCollector

// Emits one value built from the latest values of the combined flows; kind selects how it is built.
@Suppress("UNCHECKED_CAST")
suspend fun FlowCollector<Any?>.collectConstraints(kind: Int, args: Array<out Any?>) = when (kind) {
    2 -> emit(with(args) {
        m_2.l0(l.V0(k.h0(this)))
    })

    // Kinds 3, 5 and 10 build their value the same way.
    3 -> emit(with(args) {
        l.z0(l.v0(k.h0(this))) as ResourceMessage?
    })

    5 -> emit(with(args) {
        l.z0(l.v0(k.h0(this))) as ResourceMessage?
    })

    10 -> emit(with(args) {
        l.z0(l.v0(k.h0(this))) as ResourceMessage?
    })

    9 -> emit(with(args) { l.E0(k.h0(this), "", null, null, null, 62) })
    // Emits the first non-Placeholder filter; an empty or all-Placeholder array emits Placeholder.
    0 -> emit((args as Array<out PaymentFilter?>).firstOrNull { it != Placeholder } ?: Placeholder)
    1 -> emit(m_2.l0(k.h0(args as Array<out List<*>?>)))
    4 -> emit(l.V0(k.h0(args)))
    else -> emit(m_2.l0(l.V0(k.h0(args))))
}

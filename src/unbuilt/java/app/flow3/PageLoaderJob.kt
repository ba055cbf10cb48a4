/*
 * Sends a PageAction, built from source and a number equal to kind (0, 1 or 2), to one of the
 * owner's flows inside a coroutine step. create makes a fresh copy of the job, invoke starts that
 * copy, and invokeSuspend uses label to tell a first entry from a resume.
 */
package app.flow3

// kind picks which of the owner's flows is collected into a PageAction.
internal class PageLoaderJob(
    private val owner: EmbeddedViewModel,
    private val source: PageSource,
    continuation: mn.c_2<Any?>,
    private val kind: Int,
) : on.i_2(2, continuation), xn.d_2<ko.y_2, mn.c_2<Unit>, Any?> {
    /**
     * Starts at 0 and is set to 1 before each hand-off to a flow, so a later resume takes the
     * second branch.
     */
    private var label = 0

    /**
     * value is ignored; the copy gets the same owner, source and kind, with completion as its
     * continuation.
     */
    override fun create(value: Any?, completion: mn.c_2<*>): mn.c_2<Unit> =
        PageLoaderJob(owner, source, completion as mn.c_2<Any?>, kind)

    override fun invoke(p1: ko.y_2, p2: mn.c_2<Unit>): Any? {
        (create(p1, p2) as PageLoaderJob).invokeSuspend(Unit)
        // Returned no matter what the copy's first step produced.
        return nn.a_2.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any {
        val suspended = nn.a_2.COROUTINE_SUSPENDED
        when (kind) {
            0 -> when (label) {
                0 -> {
                    d8.s_2.G(result)
                    val flow = owner.primaryFlow
                    val action = PageAction(source, 0)
                    label = 1
                    flow.b(action, this)
                    // Returned whatever the flow call itself returned.
                    return suspended
                }
                // A resumed run of kinds 0 and 1 throws instead of finishing.
                1 -> throw t6.d_2.i(result)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            1 -> when (label) {
                0 -> {
                    d8.s_2.G(result)
                    val flow = owner.secondaryFlow
                    val action = PageAction(source, 1)
                    label = 1
                    flow.b(action, this)
                    return suspended
                }
                1 -> throw t6.d_2.i(result)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            else -> when (label) {
                0 -> {
                    d8.s_2.G(result)
                    val mutableStateFlow = owner.stateFlow
                    val action = PageAction(source, 2)
                    label = 1
                    // Only this kind checks the call's result; a non-suspending result falls
                    // through to the final throw.
                    if (mutableStateFlow.m.b(action, this) == suspended) return suspended
                }
                // A resumed run of kind 2 also goes on to the final throw.
                1 -> d8.s_2.G(result)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Any run of kind 2 that does not return the suspended marker ends here.
        throw androidx.fragment.app.y_2()
    }
}

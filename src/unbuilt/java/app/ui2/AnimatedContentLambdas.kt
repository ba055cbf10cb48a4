/*
 * Implements a four-argument function interface whose body is chosen by kind. The constructor
 * values are untyped and are cast inside d, so a value of the wrong type fails only when d runs.
 * Kind 0 receives onNavigate, listAction and settingsAction from NavHostContent kind 0 and hands
 * them to the picker content screen. Kinds 1 and 2 each choose between two bodies on the Boolean
 * in p2, and d always returns Unit.
 */
package app.ui2

/** Navigation-route and AnimatedContent content lambdas; [kind] selects the body. */
class AnimatedContentLambdas(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val state: Any?,
    @JvmField val kind: Int,
) : xn.f_2 {
    @Suppress("UNCHECKED_CAST")
    override fun d(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val navigator = primary as (Any?) -> Any?
                val input2 = secondary as (Any?) -> Any?
                val navigationJa = state as (Any?) -> Any?
                p1 as y.p_2; p2 as w6.i_2
                val navController = p3 as j1.f0_2; p4 as Int
                // a1.s0_2 bundles the three functions with selector 5, and t1.e_2.e wraps that
                // bundle with the key; the same p3 value goes both into the wrapper and straight
                // to ContentScreen.
                PickerScreen.ContentScreen(1.0f, t1.e_2.e(1952721389, a1.s0_2(navigator, input2, navigationJa, 5), navController), navController, 54)
            }
            1 -> {
                val firstContent = primary as t1.d_2
                val secondContent = secondary as t1.d_2
                val item = state as rh.z0_2?
                p1 as y.p_2
                val showFirst = p2 as Boolean; val it = p3 as j1.f0_2
                p4 as Int; val it1 = 0
                if (showFirst) {
                    it.e0(-998063082)
                    firstContent.invoke(it, it1)
                    it.q(false)
                } else {
                    it.e0(-998008057)
                    // item is force-unwrapped only on this false branch, so a null state throws a
                    // NullPointerException here and nowhere else.
                    secondContent.a(item!!, it, it1)
                    it.q(false)
                }
            }
            else -> {
                val model = primary as pm.e_2
                val requester = secondary as e2.z_2
                val selectedState: j1.k2_2 = state as j1.z0_2
                p1 as y.p_2; p2 as Boolean
                val modifiedRadius = p3 as j1.f0_2; p4 as Int
                if (p2) {
                    modifiedRadius.e0(-783655106)
                    // selectedState.value is read on every call, so this branch gets the state's
                    // value at that moment, cast to pm.d_2.
                    pm.c_2.a(selectedState.value as pm.d_2, model, requester, modifiedRadius, 384)
                    modifiedRadius.q(false)
                } else {
                    modifiedRadius.e0(-783577296)
                    pm.c_2.b(model, modifiedRadius, 0)
                    modifiedRadius.q(false)
                }
            }
        }
        return Unit
    }
}

/*
 * Renders the composable content for one back stack entry inside an animated transition. Each call
 * first resolves which entry to show. It then opens one composer group. Inside it, it either
 * provides that entry's local owners and saveable state holder around the entry's content, or
 * leaves the group empty when no entry remains. It returns Unit.
 */
package navigation.compose

import animation.AnimationState
import app.functions.ClientSecretResolver
import app.lock.function.FourArgFunction
import app.transition.ContentScope
import content.EntryContentLambda
import core.UnitValue
import lambdas.ComposableLambda
import lambdas.ComposableLambda2
import navigation.NavBackStackEntry
import runtime.ComposeState
import runtime.Composer
import runtime.MutableState
import saveable.SaveableHolder
import saveable.SaveableHolderImpl

class BackStackEntryContent(
    val scope: AnimationState,
    val entry: NavBackStackEntry,
    saveableStateHolder: SaveableHolderImpl,
    val isPop: MutableState<Boolean>,
    val backStack: ComposeState<List<NavBackStackEntry>>
) : FourArgFunction {
    val saveableStateHolder: SaveableHolder = saveableStateHolder

    override fun apply(p_2: Any?, p_3: Any?, p_4: Any?, p_5: Any?): Any? {
        val contentScope = p_2 as ContentScope
        var entryChild = p_3 as NavBackStackEntry?
        val composer = p_4 as Composer
        (p_5 as Number).toInt()

        // True while the animation's current state is this content's own entry, which keeps the
        // passed entry even if it has already left the back stack.
        val inTransition = scope.currentState.value == entry

        // outside a pop or running transition, the last matching entry on the back stack is shown
        if (!isPop.value && !inTransition) {
            val target = entryChild
            // Matches by equality and yields null once the entry is gone from the back stack, so
            // nothing is drawn for it.
            entryChild = backStack.value.lastOrNull { target == it }
        }

        // Both branches start exactly one group, and the single endGroup below closes it. A new
        // path without its own startGroup would leave the composer's groups unbalanced.
        if (entryChild == null) {
            composer.startGroup(105930796)
        } else {
            composer.startGroup(-1520603531)
            val content: ComposableLambda =
                ComposableLambda2.create(-1263531443, EntryContentLambda(12, entryChild, contentScope), composer)
            ClientSecretResolver.provideLocalOwners(entryChild, saveableStateHolder, content, composer, 384)
        }

        composer.endGroup(false)
        return UnitValue.instance
    }
}

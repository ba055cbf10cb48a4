/*
 * Acts as one of two unrelated lambdas, chosen by which constructor ran. Kind 0 gives a
 * LazyListScope the rows of the current entries list, and kind 1 picks the ContentTransform for a
 * navigation transition. The fields are shared slots whose types depend on kind, and invoke casts
 * them back, so an object may only be invoked with the scope its kind expects. In kind 1 the
 * z-index map changes on each call, so each transition builds on values stored by earlier ones.
 */
package app.home

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.compose.ComposeNavigator
import app.ui.compose.m2_2
import app.dispatch2.p2_2
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.togetherWith
import androidx.navigation.NavBackStackEntry
import j0.*
import w.*
import x6.c

class HomeListLambda : (Any?) -> Any? {
    /**
     * The constructors set this to 0 or 1, and invoke treats anything but 0 as the transition
     * case.
     */
    val kind: Int
    /**
     * This is read on each invoke rather than at construction, so both kinds see the list current
     * at call time.
     */
    val entries: State<Any?>
    val onSelectOrZIndices: Any
    val onDeleteOrNavigator: Any
    val onRenameOrEnter: Function<*>
    val onShareOrExit: Function<*>
    val viewModelOrPredictiveBack: Any
    val onRefreshOrSizeTransform: Function<*>

    constructor(
        items: State<Any?>,
        onSelect: Function0<Any?>,
        onDelete: Function0<Any?>,
        onRename: Function0<Any?>,
        onShare: Function0<Any?>,
        viewModel: CardMonthSummary,
        onRefresh: Function0<Any?>
    ) {
        // Kind 0 stores the list callbacks, and `invoke` expects a `LazyListScope` scope.
        kind = 0
        entries = items
        onSelectOrZIndices = onSelect
        onDeleteOrNavigator = onDelete
        onRenameOrEnter = onRename
        onShareOrExit = onShare
        viewModelOrPredictiveBack = viewModel
        onRefreshOrSizeTransform = onRefresh
    }

    constructor(
        zIndices: MutableObjectFloatMap<Any?>,
        navigator: ComposeNavigator,
        enter: (Any?) -> Any?,
        exit: (Any?) -> Any?,
        sizeTransform: (Any?) -> Any?,
        visibleEntries: State<Any?>,
        inPredictiveBack: MutableState<Any?>
    ) {
        // Kind 1 keeps z-indices per entry id, and `invoke` expects an `AnimatedContentTransitionScope`. Note that
        // `entries` here holds the visible entries.
        kind = 1
        onSelectOrZIndices = zIndices
        onDeleteOrNavigator = navigator
        onRenameOrEnter = enter
        onShareOrExit = exit
        onRefreshOrSizeTransform = sizeTransform
        entries = visibleEntries
        viewModelOrPredictiveBack = inPredictiveBack
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val onSelect = onSelectOrZIndices as Function0<Any?>
                val onDelete = onDeleteOrNavigator as Function0<Any?>
                val onRename = onRenameOrEnter as Function0<Any?>
                val onShare = onShareOrExit as Function0<Any?>
                val viewModel = viewModelOrPredictiveBack as CardMonthSummary
                val onRefresh = onRefreshOrSizeTransform as Function0<Any?>
                val scope = p1 as LazyListScope
                // The list is read once here and handed to the key, content type and item content
                // alike, so all of them see the same snapshot and size.
                val list = entries.value as List<*>
                val keySelector = p2_2(10)
                val size = list.size
                val key = m2_2(2, keySelector, list)
                val contentType = ContentTypeLambda(0, list)
                // HomeItemContent gets every callback and the view model; this lambda only
                // forwards them.
                val itemContent = HomeItemContent(list, onSelect, onDelete, onRename, onShare, viewModel, onRefresh)
                scope.b(size, key, contentType, t1.d_2(itemContent, true, 802480018))
                return Unit
            }
            else -> {
                val zIndices = onSelectOrZIndices as MutableObjectFloatMap<Any?>
                val navigator = onDeleteOrNavigator as ComposeNavigator
                val enter = onRenameOrEnter as (Any?) -> Any?
                val exit = onShareOrExit as (Any?) -> Any?
                val sizeTransform = onRefreshOrSizeTransform as (Any?) -> Any?
                val inPredictiveBack: State<Any?> = viewModelOrPredictiveBack as MutableState<Any?>
                val scope = p1 as AnimatedContentTransitionScope<Any?>
                val transform: ContentTransform
                // Only an initial entry still in the visible list gets a computed transform; any
                // other entry gets the fixed `EnterTransition.None togetherWith ExitTransition.None`.
                if ((entries.value as List<*>).contains(scope.initialState)) {
                    val initialId = (scope.initialState as NavBackStackEntry).id
                    // A negative index means the initial id has no stored value yet. It then gets
                    // 0 stored, so its first transition starts from 0.
                    val index = zIndices.b(initialId)
                    var zIndex: Float
                    if (index >= 0) {
                        zIndex = zIndices.c[index]
                    } else {
                        zIndices.set(initialId, 0.0f)
                        zIndex = 0.0f
                    }
                    // A new destination goes above the previous one; a pop or predictive back goes below
                    if ((scope.targetState as NavBackStackEntry).id != (scope.initialState as NavBackStackEntry).id) {
                        // If both flags are false, 1 is added; if either is true, 1 is subtracted.
                        // So an initial 2.0 becomes 3.0 going forward and 1.0 on a pop or
                        // predictive back, and a target with the same id keeps 2.0.
                        if (!(navigator.c.value as Boolean) && !(inPredictiveBack.value as Boolean)) {
                            zIndex += 1.0f
                        } else {
                            zIndex -= 1.0f
                        }
                    }
                    // Storing under the target id lets the next transition, which starts from this
                    // entry, read the value just computed.
                    zIndices.set((scope.targetState as NavBackStackEntry).id, zIndex)
                    // enter, exit and sizeTransform each get the same scope and run in that order.
                    // Each must return a non-null value of the cast type, or invoke throws.
                    transform = ContentTransform(
                        enter.invoke(scope) as EnterTransition,
                        exit.invoke(scope) as ExitTransition,
                        zIndex,
                        sizeTransform.invoke(scope) as SizeTransform
                    )
                } else {
                    // This branch leaves zIndices untouched, so no value is stored for the target.
                    transform = EnterTransition.None togetherWith ExitTransition.None
                }
                return transform
            }
        }
    }
}

/*
 * Hosts navigation content inside a composition local that publishes a content size in dp. navHost
 * remembers one mutable state holding an optional pixel size across recompositions. It passes that
 * state into the NavHostContent lambda and passes the state's current value to provideContentSize.
 * provideContentSize converts a non-null size with the current screen density and provides it
 * through localContentSize around the content. Each function registers a restart block, so a
 * recomposition can rerun it with the same arguments.
 */
package app.ui2

import app.ui.ComposableRestart
import app.dispatch.ScreenRoute
import app.summary.NavHostContent
import app.summary.NavHostRestart
import app.compose.DefaultValueFactory
import app.dispatch2.InsetsRegistry
import app.dispatch2.WindowInsetsAccess
import j1.Composer
import j1.ComposerSentinel
import j1.ComposerUtils
import j1.MutableValue
import j1.ProvidableLocal
import app.input.DpSizes
import t1.ComposableLambda
import t1.ComposableLambdas
import w6.NavController
import density.DpSizeValue
import density.PixelSize
import density.ScreenDensity
import z1.EmptyModifier
import z1.Modifier

abstract class LinkNavHost {
    companion object {
        @JvmField
        val localContentSize: ProvidableLocal

        @JvmField
        val localContentSizeAlias: ProvidableLocal

        init {
            val defaultFactory = DefaultValueFactory(2)
            localContentSize = ProvidableLocal(defaultFactory)
            // The alias points to the very same local object, so a value provided through one is
            // read through the other.
            localContentSizeAlias = localContentSize
        }

        @JvmStatic
        fun navHost(
            navController: NavController?,
            startDestination: String,
            modifier: Modifier?,
            builder: Function1<*, *>,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1633503243)
            // Each argument adds a code to its own bit slot, the larger one when it changed: 4/2
            // for the controller, 32/16 for the destination and 2048/1024 for the builder. 0x180
            // is ORed in unconditionally for the modifier slot, and only its 128 bit falls inside
            // the skip mask.
            val dirty = (if (composer.changedInstance(navController)) 4 else 2) or changed or
                (if (composer.changed(startDestination)) 32 else 16) or 0x180 or
                (if (composer.changedInstance(builder)) 2048 else 1024)
            // The body is skipped only when the low bit is clear and every masked slot holds its
            // unchanged code, which together sum to 1170 (0x492). For example, a new controller
            // instance puts 4 where 2 was, the masked value becomes 1168, and the body runs.
            val resolvedModifier: Modifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val viewCache = InsetsRegistry.viewCache
                // True while the target insets differ from the current ones; the flag is handed to
                // the content lambda.
                val insetsChanging = WindowInsetsAccess.current(composer).targetInsets != WindowInsetsAccess.current(composer).currentInsets
                var remembered = composer.rememberedValue()
                // On first composition the slot is empty, so a state holding null is created and
                // stored. Later runs reuse that same state object, so its value survives
                // recomposition.
                if (remembered === ComposerSentinel.EMPTY) {
                    remembered = ComposerUtils.mutableStateOf(null)
                    composer.updateRememberedValue(remembered)
                }
                val sizeState = remembered as MutableValue
                provideContentSize(
                    sizeState.value as PixelSize?,
                    ComposableLambdas.rememberLambda(
                        -1551798703,
                        NavHostContent(insetsChanging, navController, startDestination, builder, sizeState),
                        composer
                    ),
                    composer,
                    48
                )
                // The restart block receives the empty modifier after the body runs, and the
                // caller's modifier when the group was skipped.
                resolvedModifier = EmptyModifier.INSTANCE
            } else {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = NavHostRestart(changed, 3, navController, startDestination, resolvedModifier, builder)
            }
        }

        @JvmStatic
        fun provideContentSize(size: PixelSize?, content: ComposableLambda?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-649629311)
            val dirty = (if (composer.changed(size)) 4 else 2) or changed
            // The body is skipped only when the size slot reports unchanged (2) and the low bit is
            // clear, which gives a masked value of 18.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val density = composer.consume(ScreenRoute.localDensity) as ScreenDensity
                val sizeValue: DpSizeValue?
                if (size != null) {
                    // width is packed in the high 32 bits, height in the low 32 bits
                    val packed = size.packed
                    // Example: packed 0x0000012C000000C8 gives 300 px wide and 200 px high before
                    // density conversion.
                    val dpSize = DpSizes.pack(density.toDp((packed shr 32).toInt()), density.toDp((packed and 0xffffffffL).toInt()))
                    sizeValue = DpSizeValue(dpSize)
                } else {
                    // A null size is still provided, as null, so descendants see an explicit
                    // absence of a size.
                    sizeValue = null
                }
                ComposerUtils.provide(localContentSize.provides(sizeValue), content, composer, 56)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ComposableRestart(changed, 15, size, content)
            }
        }
    }
}

/*
 * Gathers many small, unrelated callback bodies behind one Function1 and picks the body by the
 * integer mode fixed at construction. Depending on mode, the argument is a semantics receiver,
 * keyframes config, draw scope, descriptor builder, map entry, local scope, resources, transition
 * scope or Int. A body either mutates that argument and returns Unit, or builds and returns a
 * value. Some modes ignore the argument and return a constant.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import app.animation.EnterTransitionSpec
import app.animation.FadeTransitions
import app.animation.TransitionCombiner
import app.animation.TransitionScope
import app.animationcore.AnimationSpecs
import app.animationcore.KeyframesConfig
import app.compose.ComposeRuntime
import app.compose.LocalScope
import app.descriptors.DescriptorBuilder
import app.drawing.DrawScopeApi
import app.drawing.StrokeStyle
import app.focus.ResettableTarget
import app.foundation.OverscrollConfig
import app.foundation.OverscrollEffect
import app.foundation.OverscrollLocals
import app.foundation.ScrollPositionState
import app.geometry.SizeUtils
import app.graphics.Colors
import app.json.JsonBuilderConfig
import app.json.JsonValue
import app.json.LazyDescriptor
import app.jsonwriter.JsonQuoting
import app.navigation.NavAnimations
import app.platform.AndroidLocals
import app.platform.UiLocals
import app.semantics.SemanticsActions
import app.semantics.SemanticsKeys
import app.semantics.SemanticsMode
import app.semantics.SemanticsReceiver
import app.state.InitialScreen
import app.unit.Density

/**
 * The argument's expected type depends on mode, and a value of the wrong type throws
 * ClassCastException at the cast.
 */
class DispatchFunction1(val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(context: Any?): Any? {
        return when (mode) {
            0 -> {
                SemanticsActions.setRole(context as SemanticsReceiver, 0)
                Unit
            }
            // Modes 1, 2 and 5 ignore the argument and always return true; mode 21 always returns
            // false.
            1 -> true
            2 -> true
            3 -> {
                val config = context as KeyframesConfig
                // Both keyframe specs last 1332 ms. Mode 3 places 0 at 0 ms and 290 at 666 ms.
                // Mode 4 places 0 at 666 ms and 290 at the end, so its motion covers the second
                // half of the cycle.
                config.durationMillis = 1332
                config.at(0.0f, 0).easing = ProgressEasings.standard
                config.at(290.0f, 666)
                Unit
            }
            4 -> {
                val config = context as KeyframesConfig
                config.durationMillis = 1332
                config.at(0.0f, 666).easing = ProgressEasings.standard
                // Reads back the duration set just above, so changing 1332 there also moves this
                // end keyframe.
                config.at(290.0f, config.durationMillis)
                Unit
            }
            5 -> true
            6 -> {
                (context as SemanticsReceiver).set(SemanticsKeys.enabledFlag, true)
                Unit
            }
            7 -> Unit
            8 -> Unit
            // Returns the argument unchanged.
            9 -> context
            10 -> {
                (context as JsonBuilderConfig).ignoreUnknownKeys = true
                Unit
            }
            11 -> {
                val scope = context as DrawScopeApi
                val strokeWidth = scope.toPx(22)
                // The diameter equals the smaller side minus the stroke width, keeping the stroked
                // circle inside the bounds. For example, a 100 by 60 size with a 10 px stroke
                // gives diameter 50, left 25 and top 5.
                val radius = (SizeUtils.minDimension(scope.size()) - strokeWidth) / 2.0f
                val color = Colors.fromArgb(4291548641L)
                // The width comes from the high 32 bits of the packed size, and the height comes
                // from the low 32 bits.
                val width = Float.fromBits((scope.size() shr 32).toInt())
                val diameter = radius * 2
                val top = (Float.fromBits((scope.size() and 0xffffffffL).toInt()) - diameter) / 2.0f
                // Offset and size are packed as two floats: x in the high 32 bits, y in the low 32 bits
                DrawScopeApi.drawArc(
                    scope, color, 0.0f, 360.0f,
                    (((width - diameter) / 2.0f).toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL),
                    (diameter.toRawBits().toLong() shl 32) or (diameter.toRawBits().toLong() and 0xffffffffL),
                    StrokeStyle(strokeWidth, 0.0f, 0, 0, null, 30), 832
                )
                Unit
            }
            12 -> {
                val builder = context as DescriptorBuilder
                // Declares five named elements, each given a DeferredDescriptor with its own index
                // from 17 through 21.
                DescriptorBuilder.element(builder, "JsonPrimitive", LazyDescriptor(DeferredDescriptor(17)))
                DescriptorBuilder.element(builder, "JsonNull", LazyDescriptor(DeferredDescriptor(18)))
                DescriptorBuilder.element(builder, "JsonLiteral", LazyDescriptor(DeferredDescriptor(19)))
                DescriptorBuilder.element(builder, "JsonObject", LazyDescriptor(DeferredDescriptor(20)))
                DescriptorBuilder.element(builder, "JsonArray", LazyDescriptor(DeferredDescriptor(21)))
                Unit
            }
            13 -> {
                // Formats one object entry as the key quoted by JsonQuoting.appendQuoted, a colon,
                // then the value's toString. For example, key a with a value printing as 1 yields
                // "a":1.
                val entry = context as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonValue
                val builder = StringBuilder()
                JsonQuoting.appendQuoted(builder, key)
                builder.append(':').append(value).toString()
            }
            14 -> {
                (context as ResettableTarget).reset()
                Unit
            }
            15 -> Unit
            16 -> Unit
            17 -> {
                val scope = context as LocalScope
                val androidContext = ComposeRuntime.currentValueOf(scope, AndroidLocals.context) as Context
                val density = ComposeRuntime.currentValueOf(scope, UiLocals.density) as Density
                // With no overscroll config in scope, the result is null rather than an effect.
                val config = ComposeRuntime.currentValueOf(scope, OverscrollLocals.config) as OverscrollConfig?
                if (config != null) OverscrollEffect(androidContext, density, config.color, config.padding) else null
            }
            18 -> {
                (context as SemanticsReceiver).set(SemanticsKeys.liveMode, SemanticsMode.polite)
                Unit
            }
            19 -> ScrollPositionState(context as Int)
            20 -> Unit
            21 -> false
            22 -> {
                val resources = context as Resources
                // Night mode flag of the current configuration
                (resources.configuration.uiMode and 0x30) == 32
            }
            23 -> {
                val scope = context as TransitionScope
                // Enter and exit use the same spring parameters; an InitialScreen target gets no
                // enter transition, only the fade out.
                val exit = FadeTransitions.fadeOut(AnimationSpecs.spring(0.0f, 1500.0f, null, 5), 2)
                if (scope.targetState() is InitialScreen) {
                    TransitionCombiner.combine(EnterTransitionSpec.none, exit)
                } else {
                    TransitionCombiner.combine(FadeTransitions.fadeIn(AnimationSpecs.spring(0.0f, 1500.0f, null, 5), 2), exit)
                }
            }
            24 -> Unit
            25 -> {
                (context as SemanticsReceiver).set(SemanticsKeys.marker, Unit)
                Unit
            }
            // Modes 26 to 28 return the matching transition held by the shared NavAnimations
            // instance.
            26 -> NavAnimations.instance.popExit
            27 -> NavAnimations.instance.enter
            28 -> NavAnimations.instance.exit
            else -> {
                SemanticsActions.setTag(context as SemanticsReceiver, "CircularProgressIndicator")
                Unit
            }
        }
    }
}

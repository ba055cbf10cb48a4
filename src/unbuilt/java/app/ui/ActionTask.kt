/*
 * Wraps one zero-argument action, chosen by an integer kind and applied to a single stored target,
 * so one Function0 class can serve many call sites. Each invoke casts target to the type its kind
 * expects. It then either returns a value (a context, a parsed Base64 pair, a Float, a Dp size,
 * preferences) or performs a side effect and returns Unit. kind and target are fixed at
 * construction, so an instance always runs the same branch. A target of the wrong type for its
 * kind fails only when invoke casts it.
 */
package app.ui

import activitycompat.OptionsWrapper
import android.app.ActivityOptions
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.JobTracker
import androidx.lifecycle.StateHandles
import androidx.lifecycle.StoreOwner
import androidx.lifecycle.SuspendTask
import animation.AnimatedProgress
import backstack.CallbackHandle
import backstack.CallbackOwner
import callbacks.PickerLauncher
import captures.ArgsCapture
import captures.ContextCapture
import captures.PaymentSelectionArguments
import captures.SheetFragment
import collections.ListOps
import com.stripe.android.attestation.AttestationActivity
import com.dalvitra.finanzas.directo.R
import compat.ExtensionVersions
import composition.ObservableValue
import controls.ModalSheetState
import controls.PinPresenter
import controls.SwipeState
import controls.TouchNode
import coroutines.CoroutineStarter
import drawing.DrawNode
import elements.ElementActions
import elements.ElementHolder
import elements.MediaDetailViewModel
import errors.TrackedException
import events.ClosedEvent
import events.DismissedEvent
import events.EventSink
import events.SheetHost
import hashing.HashedPaymentIntent
import injection.InstanceProvider
import launcher.PaymentSheetActivityStarter
import launcher.ReusableSheetArgsFactory
import launcher.SheetLaunch
import launcher.SheetLaunchArgs
import mathutil.MathHelpers
import media.MediaPickRequest
import mediatypes.DefaultMediaType
import mediatypes.DefaultTabChoice
import mediatypes.ImageOnlyType
import nodes.NodeUtils
import overscroll.OverscrollEffectFactory
import overscroll.OverscrollLocals
import overscroll.OverscrollNode
import overscroll.OverscrollSettings
import paymentsheet.CountryConfig
import platform.DelegatingJobHandle
import platform.JobHandle
import providers.ChoiceRepository
import results.SheetController
import sheet.SheetArgs
import sizing.ProgressProvider
import sizing.SheetSizes
import tasks.TaskSource
import java.util.Locale
import java.util.concurrent.Callable

class ActionTask : Function0<Any?> {
    /**
     * Picks the branch of invoke: values 0 to 28 each have their own branch, and every other value
     * falls to the SwipeState branch.
     */
    val kind: Int
    /**
     * Only kind 19 accepts a null target; for any other kind, a null or mistyped target fails at
     * invoke time rather than at construction.
     */
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Returns the source's context combined with ContextKeys.marker through plus.
                return (target as ContextSource).context().plus(ContextKeys.marker)
            }
            1 -> {
                val group = target as ListenerGroup
                // Does nothing while the group has no owner; otherwise the listener list is
                // filtered first and the scope, if any, is invalidated afterwards, so the scope
                // sees the already-filtered list.
                if (null != group.owner) {
                    ListOps.removeWhere(group.listeners, FilterLambda(5))
                    val scope = group.scope
                    if (scope != null) {
                        scope.invalidate()
                    }
                }
                return Unit
            }
            2 -> {
                (target as JobTracker).activeRunner = null
                return Unit
            }
            3 -> {
                return StateHandles.handlesFor(target as StoreOwner)
            }
            4 -> {
                val node = target as OverscrollNode
                // Reads the current OverscrollSettings local at this node and caches it on the
                // node; when no settings are provided, the effect factory is reset to null instead
                // of keeping the previous one.
                val settings = NodeUtils.currentValueOf(node, OverscrollLocals.settings) as OverscrollSettings?
                node.settings = settings
                val factory = if (settings != null) {
                    val context = settings.context
                    val density = settings.density
                    val color = settings.color
                    val padding = settings.padding
                    OverscrollEffectFactory(context, density, color, padding)
                } else {
                    null
                }
                node.effectFactory = factory
                return Unit
            }
            5 -> {
                val input = target as HashedPaymentIntent
                // Flag 0 is Base64.DEFAULT; malformed input makes decode throw
                // IllegalArgumentException, which becomes a failed Result tagged
                // invalidHashedValueNotBase64 instead of propagating.
                val token = try {
                    Base64.decode(input.hashedValue, 0)
                } catch (e: IllegalArgumentException) {
                    val cause = IllegalArgumentException(
                        "Invalid hashed value! Please provided a hashed payment intent in the correct format!",
                        e
                    )
                    return Result.failure<Any>(TrackedException("invalidHashedValueNotBase64", cause))
                }
                // The decoded UTF-8 text must split on ':' into exactly two parts: "abc:def" gives
                // Pair("abc", "def"), while "abc" or "a:b:c" fail as
                // invalidHashedValueIncorrectFormat; "abc:" still passes with an empty second
                // part, because Kotlin's split keeps trailing empty strings.
                val parts = String(token, Charsets.UTF_8).split(":")
                val result = if (parts.size != 2) {
                    val e = IllegalArgumentException("Invalid hashed value! Please provided a hashed payment intent in the correct format!")
                    Result.failure<Any>(TrackedException("invalidHashedValueIncorrectFormat", e))
                } else {
                    Result.success<Any>(Pair(parts[0], parts[1]))
                }
                return result
            }
            6 -> {
                val launcher = target as PickerLauncher
                val sdk = Build.VERSION.SDK_INT
                // The picker limit is read only on API 33+, or on API 30+ with extension version 2
                // or higher; elsewhere the request is left unbounded with Int.MAX_VALUE.
                val maxItems = if (sdk >= 33 || sdk >= 30 && ExtensionVersions.current() >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                } else {
                    Int.MAX_VALUE
                }
                if (sdk >= 33 || sdk >= 30 && ExtensionVersions.current() >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                }
                val request = MediaPickRequest()
                request.mediaType = DefaultMediaType.INSTANCE
                if (sdk >= 33 || sdk >= 30 && ExtensionVersions.current() >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                }
                request.mediaType = ImageOnlyType.INSTANCE
                request.maxItems = maxItems
                request.defaultTab = DefaultTabChoice.INSTANCE
                // The request goes out with the image-only type, the computed item limit and the
                // default tab; launch options are null.
                launcher.launch(request, null)
                return Unit
            }
            7 -> {
                return CallbackHandle(target as CallbackOwner)
            }
            8 -> {
                // Reads the animation's value afresh on each call and converts whatever Number it
                // holds to Float.
                return ((target as AnimatedProgress).animation.current() as Number).toFloat()
            }
            9 -> {
                // Mode 0 is Context.MODE_PRIVATE, so the DefaultPrefsRepository file is opened in
                // private mode.
                return ((target as ContextCapture).value as Context)
                    .getSharedPreferences("DefaultPrefsRepository", 0)
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val codes = (target as CountryConfig).codes as Iterable<String>
                // Upper-casing with Locale.ROOT keeps the result independent of the device locale,
                // and toSet removes duplicates: ["us", "US", "ca"] becomes {"US", "CA"}.
                return codes.map { it.uppercase(Locale.ROOT) }.toSet()
            }
            11 -> {
                return (target as AttestationActivity).viewModelFactory
            }
            12 -> {
                return (target as ChoiceRepository).current
            }
            13 -> {
                val viewModel = target as MediaDetailViewModel
                // Resets both halves of the detail state together: the query becomes an empty
                // string and the selection becomes null.
                viewModel.query.update("")
                viewModel.selected.set(null)
                return Unit
            }
            14 -> {
                ElementActions.clearFocus((target as ElementHolder).element)
                return Unit
            }
            15 -> {
                (target as PaymentSheetActivityStarter).provider.get()
                return null
            }
            16 -> {
                return SheetLaunch.createArgs(target as ArgsCapture)
            }
            17 -> {
                val arguments = target as PaymentSelectionArguments
                val sheetState = arguments.first as ReusableSheetArgsFactory
                val sheetConfig = arguments.second as SheetArgs
                val stateHandle = sheetState.savedState
                // The saved flag guards against double launches: the sheet launches only when the
                // flag isn't already true and a launcher exists.
                val collecting = stateHandle.read("CURRENTLY_COLLECTING_WITH_TAP_TO_ADD")
                val collectingValue = true
                if (collecting != collectingValue) {
                    val sheetLauncher = sheetState.launcher
                    if (sheetLauncher != null) {
                        // The flag is written before the launch, so a second invoke sees true and
                        // does nothing; with a null launcher the flag stays unset, and a later
                        // call can still launch.
                        stateHandle.write(collectingValue, "CURRENTLY_COLLECTING_WITH_TAP_TO_ADD")
                        val launchArgs = SheetLaunchArgs(
                            sheetState.arguments,
                            sheetState.mode,
                            sheetConfig,
                            sheetState.callbackId,
                            sheetState.tags,
                            sheetState.statusBarColor
                        )
                        // The fade-in and fade-out resources become the transition animation of
                        // the launched activity.
                        val options = ActivityOptions.makeCustomAnimation(
                            sheetState.context,
                            R.anim.stripe_transition_fade_in,
                            R.anim.stripe_transition_fade_out
                        )
                        sheetLauncher.launch(launchArgs, OptionsWrapper(options))
                    }
                }
                return Unit
            }
            18 -> {
                return ((target as SheetFragment).state as ObservableValue).value as Boolean
            }
            19 -> {
                // The only branch that tolerates a null target: null is a no-op, otherwise the
                // handle must be a DelegatingJobHandle and is released.
                val handle = target as JobHandle?
                if (handle != null) {
                    (handle as DelegatingJobHandle).release()
                }
                return Unit
            }
            20 -> {
                NodeUtils.invalidate(target as DrawNode)
                return Unit
            }
            21 -> {
                // Runs the Callable on the calling thread and returns its result; any exception it
                // throws propagates out of invoke.
                return (target as Callable<*>).call()
            }
            22 -> {
                return (target as TaskSource).produce()
            }
            // A new EventSink lookup is made through the provider on every call, and then a fresh
            // ClosedEvent is sent to it.
            23 -> {
                (((target as SheetHost).eventSinkProvider as InstanceProvider).get() as EventSink).send(ClosedEvent())
                return Unit
            }
            // Same pattern as kind 23, but sends the DismissedEvent singleton.
            24 -> {
                (((target as SheetController).eventSinkProvider as InstanceProvider).get() as EventSink).send(DismissedEvent.INSTANCE)
                return Unit
            }
            25 -> {
                val node: Modifier.Node = target as TouchNode
                // Hands CoroutineStarter a SuspendTask bound to this node, using the node's own
                // coroutine scope.
                CoroutineStarter.start(node.coroutineScope, null, SuspendTask(node, null, 24), 3)
                return Unit
            }
            // Unlike the other side-effect branches, this one returns true rather than Unit after
            // running the presenter.
            26 -> {
                (target as PinPresenter).invoke()
                return true
            }
            27 -> {
                (target as ModalSheetState).onDismissRequest.invoke()
                return Unit
            }
            28 -> {
                val progress = target as ProgressProvider
                // Interpolates between SheetSizes.collapsed and expanded by the provider's
                // progress, read on each call, and wraps the number as Dp.
                val size = MathHelpers.lerp(SheetSizes.collapsed, SheetSizes.expanded, progress.invoke())
                return Dp(size)
            }
            else -> {
                // Covers kind 29 and any other value outside 0..28.
                return (target as SwipeState).currentValue
            }
        }
    }

    /**
     * Builds a kind-26 task whose target is the presenter.
     */
    constructor(presenter: PinPresenter, handle: JobHandle) {
        this.kind = 26
        this.target = presenter
    }
}

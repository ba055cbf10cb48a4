/*
 * Runs one suspend action picked by kind, using untyped target and argument fields that each
 * branch casts to the types it needs, with flag acting as a per-branch switch. The actions animate
 * an Animatable, apply a loaded state to a view model and possibly navigate, run an email lookup,
 * pick between two request calls, save a preference's enabled value, update a setting, and scroll
 * to a measured position. Every branch returns Unit except the last, which returns the result of
 * its call. If kind does not match the stored objects, run fails with a ClassCastException.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.IntState
import androidx.compose.runtime.snapshotFlow
import com.stripe.android.model.LinkBrand
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import preferences.PreferencesViewModel
import scroll.ScrollTarget
import settings.SettingsViewModel
import storage.PreferenceEntry

internal class SuspendTask2(
    private val kind: Int,
    private val flag: Boolean,
    private val target: Any?,
    private val argument: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? =
        when (kind) {
            // Animates target to 1 when flag is set and to 0.8 otherwise, using the spec passed as
            // argument. animateTo suspends until the animation ends or is cancelled.
            0 -> {
                (target as Animatable<Float, AnimationVector1D>).animateTo(
                    if (flag) 1f else 0.8f,
                    argument as AnimationSpec<Float>,
                )
                Unit
            }

            1 -> {
                val state = argument as uj.h1_2
                val viewModel = target as cj.h4_2
                val selectionHandler = viewModel.M
                val linkChecker = viewModel.q
                val config = state.q.g0
                // A null state.n counts as no used methods.
                val usedMethods: Collection<*> = state.n?.m ?: emptyList<Any>()
                linkChecker.b(config)
                // linkAvailable is true only when config and config.m are non-null, the status
                // passes b() with c false, no methods were used, and linkChecker.a(account)
                // returns true. Every other path yields false.
                val linkAvailable: Boolean =
                    if (config != null) {
                        val account = config.m
                        if (account != null) {
                            val status = linkChecker.a.c(account).b()
                            if (status.b() && !status.c) {
                                if (!usedMethods.isEmpty()) {
                                    false
                                } else {
                                    // Ordinals 2 and 3 yield false, and any other ordinal outside
                                    // 0 to 3 throws.
                                    when (config.n.ordinal) {
                                        0, 1 -> linkChecker.a(account)
                                        2, 3 -> false
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                }
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                if (linkAvailable) {
                    val brand: LinkBrand = state.q.n(linkChecker.a.c.n.invoke() as yg.j_2)
                    viewModel.G(
                        kj.h_2(brand, rg.j0_2.ENABLED_NO_WEB_FALLBACK),
                        cj.b4_2.SheetTopWallet,
                    )
                }
                selectionHandler.b(state.n)
                val selection = state.o
                if (selection !is kj.g_2 && selection !is kj.h_2) {
                    viewModel.D(selection)
                }
                viewModel.w.j(state.q)
                val result = viewModel.i0.b()
                // error is non-null only when result is an x_2 whose a is non-null.
                val error = (result as? xh.x_2)?.a?.let { se.a_2.b(it) }
                // Navigation happens only when linkAvailable is false and the navigator's current
                // value equals lj.i_2.m. L receives error first, then e gets the result of H.
                if (!linkAvailable) {
                    val navigator = viewModel.y
                    if (navigator.h.n.invoke() as lj.s_2 == lj.i_2.m) {
                        viewModel.L(error)
                        navigator.e(viewModel.H(state.q, selectionHandler))
                    }
                }
                Unit
            }

            2 -> {
                (target as Animatable<Float, AnimationVector1D>).animateTo(
                    if (flag) 1f else 0.8f,
                    argument as AnimationSpec<Float>,
                )
                Unit
            }

            3 -> {
                val viewModel = argument as hh.p_2
                viewModel.z.update { hh.g_2.a(it, false, null, true, null, null, 447) }
                // The cast fails unless the flow behind w.n.m currently holds a String.
                val email = (viewModel.w.n.m as MutableStateFlow<*>).value as String
                val holder = viewModel.q
                val previous = holder.a
                // The holder's flag is cleared only for the duration of the lookup.
                holder.a = false
                val result =
                    try {
                        viewModel.p.l(email, rh.u3.USER_ACTION, true, viewModel.m.f())
                    } finally {
                        // finally restores the previous value even when l throws, so the flag is
                        // never left false after a failure.
                        holder.a = previous
                    }
                viewModel.q(pn.b_2.D(result), cj.s4_2(viewModel, null, 2))
                Unit
            }

            4 -> {
                val request = argument as rh.z0_2
                val manager = target as kh.r0_2
                if (flag) {
                    kh.r0_2.o(manager, request)
                } else {
                    manager.v(request)
                }
                Unit
            }

            5 -> {
                val key = argument as String
                val viewModel = target as PreferencesViewModel
                // first() takes the current map as a snapshot. A missing key falls back to a
                // default PreferenceEntry, so a key with no entry is still saved with enabled set
                // to flag.
                val entry = viewModel.store.entries.first()[key] ?: PreferenceEntry()
                viewModel.store.save(key, entry.copy(enabled = flag))
                // reload is called only after save returns.
                viewModel.reload()
                Unit
            }

            6 -> {
                val viewModel = argument as SettingsViewModel
                val uiState = viewModel.uiState
                // notifyChanged and the settingEnabled change happen only on success. On failure
                // only errorMessage changes, taken from the exception's message.
                runCatching { viewModel.dataSource.updateSetting(flag) }
                    .onSuccess {
                        viewModel.notifier.notifyChanged()
                        uiState.update { it.copy(settingEnabled = flag) }
                    }.onFailure { error ->
                        uiState.update { it.copy(errorMessage = error.message) }
                    }
                Unit
            }

            // Nothing happens unless flag is true and a target exists. While the position stays at
            // or below 0, the wait below keeps suspending.
            7 -> {
                val position = argument as IntState
                val scrollTarget = target as ScrollTarget?
                if (flag && scrollTarget != null) {
                    // Wait until the position has been measured.
                    snapshotFlow { position.intValue }.filter { it > 0 }.first()
                    // The scroll target is position plus current scroll minus viewportOffset, for
                    // example 300 + 120 - 50 scrolls to 370.
                    val scrollValue = scrollTarget.scrollState.value
                    scrollTarget.scrollState.animateScrollTo(
                        position.intValue + scrollValue - scrollTarget.viewportOffset.intValue,
                    )
                }
                Unit
            }

            else -> {
                // This is the only branch whose value is returned: the result of h, called with
                // argument as a String and with flag.
                val source = target as zg.v_2
                source.e.h(argument as String, flag, source.a.m, source.b())
            }
        }
}

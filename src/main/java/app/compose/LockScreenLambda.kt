/*
 * Renders one of three Compose contents from a single callable object: a panel placed by relative
 * position with an overlay, an info sheet about the savings goal, or a settings sheet for
 * inactivity lock. Each public constructor fixes a kind code. It packs its arguments into the four
 * generic slots primary, secondary, tertiary and quaternary, plus the shared overBudget and flag
 * booleans. invoke switches on kind and casts the slots back. The meaning of each slot and of both
 * booleans depends on kind, so a constructor and its branch in invoke must always be changed
 * together.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lock.AppLockUiState as LockSettingsState
import app.lock.AuthViewModel as LockSettingsViewModel
import position.RelativePosition
import savings.SavingsPlan
import theme.AppColors
import theme.BrandColors
import app.lock2.LockTimeout
import java.math.BigDecimal

/**
 * Shared composable content: the positioned panel (kind 0), the savings info sheet (kind 1)
 * and the inactivity lock settings sheet (kind 2).
 */
class LockScreenLambda private constructor(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val overBudget: Boolean,
    val flag: Boolean,
    val tertiary: Any?,
    val quaternary: Any?,
) {
    /**
     * Kind 0 puts position in primary, panelState in secondary, onFirst in tertiary and onSecond
     * in quaternary, and invoke reads them back in that order.
     */
    constructor(
        position: RelativePosition,
        panelState: PanelState,
        overBudget: Boolean,
        flag: Boolean,
        onFirst: () -> Unit,
        onSecond: () -> Unit,
    ) : this(0, position, panelState, overBudget, flag, onFirst, onSecond)

    /**
     * Kind 1 stores the slots in a different order from its parameters: format goes to primary,
     * plan to secondary, available to tertiary and showInfo to quaternary.
     */
    constructor(
        overBudget: Boolean,
        format: (BigDecimal) -> String,
        plan: SavingsPlan,
        flag: Boolean,
        available: BigDecimal?,
        showInfo: MutableState<Boolean>,
    ) : this(1, format, plan, overBudget, flag, available, showInfo)

    /**
     * Kind 2 puts viewModel in primary, settings in secondary, onChangePin in tertiary and
     * onEnableLock in quaternary. In this kind overBudget gates the lock switch and flag gates the
     * fingerprint row.
     */
    constructor(
        overBudget: Boolean,
        onChangePin: () -> Unit,
        flag: Boolean,
        viewModel: LockSettingsViewModel,
        settings: State<LockSettingsState>,
        onEnableLock: () -> Unit,
    ) : this(2, viewModel, settings, overBudget, flag, onChangePin, onEnableLock)

    /**
     * The unchecked casts hold because the primary constructor is private. The only instances come
     * from the three constructors above, and each stores values of the types its branch expects.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        // Any kind other than 0 or 1 falls to the lock settings branch, and only the third
        // constructor produces such a value, namely 2.
        when (kind) {
            0 -> {
                val position = primary as RelativePosition
                val panelState = secondary as PanelState
                val onFirst = tertiary as () -> Unit
                val onSecond = quaternary as () -> Unit
                // The cast throws ClassCastException if kind 0 is invoked from any other scope.
                // Its maxWidth and maxHeight size the overlay below. The bias mapping turns, for
                // example, position (0.25, 1.0) into bias (-0.5, 1.0): halfway from start to
                // centre horizontally, at the bottom vertically.
                val boxScope = scope as BoxWithConstraintsScope
                // Relative position (0..1) mapped to alignment bias (-1..1)
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = BiasAlignment(position.x * 2 - 1, position.y * 2 - 1),
                ) {
                    // Box stacks its children in order, so while loading, the progress indicator
                    // sits under the state view. The state view is drawn for every state.
                    if (panelState is PanelLoading) {
                        PanelProgress()
                    }
                    PanelStateView(panelState, onFirst, onSecond, null)
                }
                // The overlay is a sibling of the positioned Box in the caller's scope, not a
                // child of it. It gets the panel data only when the state is PanelReady; every
                // other state passes null.
                PanelOverlay(
                    boxScope.maxWidth,
                    boxScope.maxHeight,
                    position,
                    overBudget,
                    flag,
                    (panelState as? PanelReady)?.data,
                )
            }
            // Kind 1 ignores scope and lays out a centred sheet: an icon tile, a title, a message
            // chosen by the two booleans, and a dismiss button.
            1 -> {
                val format = primary as (BigDecimal) -> String
                val plan = secondary as SavingsPlan
                // available may be null here; it is dereferenced only in the flag branch of the
                // message below.
                val available = tertiary as BigDecimal?
                val showInfo = quaternary as MutableState<Boolean>
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 36.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(
                        modifier = Modifier.size(64.dp).clip(RoundedCornerShape(18.dp))
                            .background(MaterialTheme.colorScheme.tertiaryContainer),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text("\ud83c\udfe6", fontSize = 30.sp)
                    }
                    Text(
                        "¿Qué es el Ahorro?",
                        color = AppColors.textPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                    // overBudget is checked before flag, so when both are true the over-budget
                    // text wins. When only flag is true, available must be non-null or the !!
                    // throws NullPointerException. For example, overBudget=false, flag=true, goal
                    // 500 and available 120 yields the second text, with both amounts passed
                    // through format.
                    val message = if (overBudget) {
                        "Tu meta de ahorro es ${format(plan.goal)}, pero los gastos de este período no dejan margen para cubrirla."
                    } else if (flag) {
                        "Tu meta de ahorro es ${format(plan.goal)}, pero solo alcanzas a guardar ${format(available!!)} este período."
                    } else {
                        "Es el monto que apartas cada período para tu meta de ahorro.\n\nMeta: ${format(plan.goal)}"
                    }
                    Text(
                        message,
                        color = AppColors.textSecondary,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp,
                    )
                    Spacer(Modifier.height(4.dp))
                    // The button only writes false to showInfo and has no other effect here. Its
                    // click lambda is remembered without keys, so it keeps writing to the showInfo
                    // instance seen on first composition.
                    Box(
                        modifier = Modifier.fillMaxWidth().height(50.dp).clip(RoundedCornerShape(14.dp))
                            .background(AppColors.accent)
                            .clickable(onClick = remember { { showInfo.value = false } }),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            "Entendido",
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
            }
            else -> {
                val viewModel = primary as LockSettingsViewModel
                // Read only as State here; writes go through the view model instead.
                val settings = secondary as State<LockSettingsState>
                val onChangePin = tertiary as () -> Unit
                val onEnableLock = quaternary as () -> Unit
                // The vertical scroll lets the column grow past the sheet height, which matters
                // once the lock is on and the timeout rows appear.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 40.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Box(
                        modifier = Modifier.size(56.dp).background(AppColors.iconBackground, CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(Icons.Filled.Lock, null, Modifier.size(28.dp), tint = BrandColors.primary)
                    }
                    Spacer(Modifier.height(16.dp))
                    Text(
                        "Bloqueo por inactividad",
                        color = AppColors.textPrimary,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        "Bloquea la app cuando no la estás usando (tú eliges cuánto tiempo tarda en bloquearse).",
                        color = AppColors.textSecondary,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                    )
                    Spacer(Modifier.height(20.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            "Activar bloqueo",
                            color = AppColors.textPrimary,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        // Switching on while the stored setting is off calls onEnableLock and does
                        // not touch the view model. Switching off, or any change while the setting
                        // is already on, goes to setLockEnabled. settings.value is read at click
                        // time rather than captured, so the remembered lambda sees the current
                        // state. The switch accepts input only while overBudget is true.
                        Switch(
                            checked = settings.value.enabled,
                            onCheckedChange = remember(viewModel, settings, onEnableLock) {
                                { enabled: Boolean ->
                                    if (enabled && !settings.value.enabled) {
                                        onEnableLock()
                                    } else {
                                        viewModel.setLockEnabled(enabled)
                                    }
                                }
                            },
                            enabled = overBudget,
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = Color.White,
                                checkedTrackColor = BrandColors.primary,
                            ),
                        )
                    }
                    // The hint appears exactly when the switch above is disabled, since both
                    // depend on overBudget being false.
                    if (!overBudget) {
                        Spacer(Modifier.height(8.dp))
                        Text(
                            "Crea una cuenta gratis para activar el bloqueo \u2014 sin correo no hay forma de recuperar tu PIN si lo olvidas.",
                            color = AppColors.textMuted,
                            fontSize = 12.sp,
                            lineHeight = 17.sp,
                        )
                    }
                    // The PIN change, fingerprint and timeout controls exist only while the stored
                    // settings report the lock as enabled. Turning the lock off removes them on
                    // the next recomposition.
                    if (settings.value.enabled) {
                        Spacer(Modifier.height(12.dp))
                        // The whole row is the click target, and its remembered lambda is rebuilt
                        // whenever onChangePin changes.
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .clickable(onClick = remember(onChangePin) { { onChangePin() } })
                                .padding(vertical = 10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(Icons.Filled.Lock, null, Modifier.size(18.dp), tint = AppColors.textSecondary)
                                Spacer(Modifier.width(8.dp))
                                Text("Cambiar PIN", color = AppColors.textPrimary, fontSize = 14.sp)
                            }
                        }
                        // The fingerprint row also requires flag. Its switch writes straight to
                        // setBiometricEnabled with no intermediate callback, unlike the main lock
                        // switch.
                        if (flag) {
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(
                                    "Desbloqueo rápido con huella",
                                    color = AppColors.textPrimary,
                                    fontSize = 14.sp,
                                )
                                Switch(
                                    checked = settings.value.biometricEnabled,
                                    onCheckedChange = remember(viewModel) {
                                        { enabled: Boolean -> viewModel.setBiometricEnabled(enabled) }
                                    },
                                    colors = SwitchDefaults.colors(
                                        checkedThumbColor = Color.White,
                                        checkedTrackColor = BrandColors.primary,
                                    ),
                                )
                            }
                        }
                        Spacer(Modifier.height(20.dp))
                        Text(
                            "Bloquear después de",
                            color = AppColors.textMuted,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Spacer(Modifier.height(8.dp))
                        // Builds one row per LockTimeout entry, in declaration order. At most one
                        // row shows the check mark, the one equal to settings.value.timeout. Each
                        // row's click lambda is keyed on its own option, so tapping a row sets
                        // that row's timeout.
                        for (option in LockTimeout.entries) {
                            val selected = option == settings.value.timeout
                            Row(
                                modifier = Modifier.fillMaxWidth()
                                    .clickable(onClick = remember(viewModel, option) { { viewModel.setTimeout(option) } })
                                    .padding(vertical = 10.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(option.label, color = AppColors.textPrimary, fontSize = 14.sp)
                                if (selected) {
                                    Icon(Icons.Filled.Check, null, Modifier.size(20.dp), tint = BrandColors.primary)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

package app.edit

import app.liquidation.LiquidationState

/**
 * EditUiState is the card-liquidation screen's state under the name ScreenButtons gives it: its
 * variant 2 (the liquidation button's "Guardando…"/"Confirmar") reads the same MutableState that
 * MultiScreenContent reads as LiquidationState.
 */
typealias EditUiState = LiquidationState

/** Saving is the liquidation in flight. */
val EditUiState.isSaving: Boolean get() = isLoading

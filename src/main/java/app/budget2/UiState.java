/*
 * Empty abstract base for the screen states IdleState, SuccessState and ErrorState.
 */
package app.budget2;

public abstract class UiState {
}

/*
 * Idle UiState with no fields, used through the shared INSTANCE.
 */
package app.budget2;

public final class IdleState extends UiState {
    public static final IdleState INSTANCE = new IdleState();
}

/*
 * Success UiState with no fields, used through the shared INSTANCE.
 */
package app.budget2;

public final class SuccessState extends UiState {
    public static final SuccessState INSTANCE = new SuccessState();
}

/*
 * Abstract result that reports whether it is complete and exposes its CreditCardUiState selection.
 */
package app.collect;

public abstract class SelectionResult {
  public abstract boolean isComplete();

  public abstract CreditCardUiState getSelection();
}

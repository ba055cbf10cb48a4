/*
 * Zero-argument callback that clears the view model's message by setting its state to null, then
 * closes the dialog through the edit dependencies, and returns Unit.
 */
package app.entries.summary;

import kotlin.Unit;

import app.expense.ui.ExpenseEditDeps;

import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
   public final int first;
   public final EntriesViewModel second;
   public final ExpenseEditDeps third;

   public DismissAction(EntriesViewModel viewModel, ExpenseEditDeps deps, int kind) {
      this.first = kind;
      this.second = viewModel;
      this.third = deps;
   }

   @Override
   public final Object invoke() {
      // Both branches run the same steps, so every kind value behaves alike.
      switch(this.first) {
      case 0:
         EntriesViewModel viewModel = this.second;
         viewModel.getMessageState().setValue(null);
         this.third.closeDialog();
         return Unit.INSTANCE;
      default:
         this.second.getMessageState().setValue(null);
         this.third.closeDialog();
         return Unit.INSTANCE;
      }
   }
}

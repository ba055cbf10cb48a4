/*
 * Zero-argument action that reads a Compose MutableState at the moment it runs and passes a value
 * derived from it to a one-argument callback, with kind choosing the conversion. Because the state
 * is read on every call rather than captured, a cached instance always forwards the latest value.
 */
package app.actions;

import kotlin.text.StringsKt;


import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import app.expense.dialog.ExpenseKind;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
   public final Function1 callback;
   public final MutableState state;
   public final int kind;

   public CallbackInvoker(Function1 callback, MutableState state, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      MutableState state = this.state;
      Function1 callback = this.callback;
      switch(kind) {
      case 0:
         // Kind 0 parses the text as an Int: "42" gives 42, while a null parse falls back to a
         // count of 1.
         Integer parsed = StringsKt.toIntOrNull((String)state.getValue());
         Integer count = parsed;
         if (parsed == null) {
            count = 1;
         }

         callback.invoke(count);
         break;
      case 1:
         Object number = state.getValue();
         // Kind 1 requires the state to hold a Number; any other value throws ClassCastException.
         callback.invoke(((Number)number).intValue());
         break;
      case 2:
         String text = (String)state.getValue();
         // Kinds 2 and 3 strip surrounding whitespace, so "  Rent " reaches the callback as
         // "Rent".
         callback.invoke(StringsKt.trim((CharSequence) text).toString());
         break;
      case 3:
         String name = (String)state.getValue();
         callback.invoke(StringsKt.trim((CharSequence) name).toString());
         break;
      case 4:
         // Kinds 4 to 6 pass the string unchanged.
         callback.invoke((String)state.getValue());
         break;
      case 5:
         callback.invoke((String)state.getValue());
         break;
      case 6:
         callback.invoke((String)state.getValue());
         break;
      case 7:
         // Kind 7 and every other kind first reset the state to false, then report an ExpenseKind:
         // RECURRENTE for 7, MSI otherwise.
         state.setValue(Boolean.FALSE);
         callback.invoke(ExpenseKind.RECURRENTE);
         break;
      default:
         state.setValue(Boolean.FALSE);
         callback.invoke(ExpenseKind.MSI);
      }

      return Unit.INSTANCE;
   }
}

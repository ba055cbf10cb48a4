/*
 * Zero-argument action that, when invoked, writes a fixed int (boxed as Integer) into a Compose
 * MutableState.
 */
package app.actions;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class IntStateSetter implements Function0 {
   public final MutableState state;
   public final int value;
   public final int kind;

   public IntStateSetter(int value, MutableState state, int kind) {
      this.kind = kind;
      this.value = value;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Every branch writes the same stored value into the same state, so the result does not
      // depend on kind.
      switch(this.kind) {
      case 0:
         this.state.setValue(this.value);
         break;
      case 1:
         this.state.setValue(this.value);
         break;
      case 2:
         this.state.setValue(this.value);
         break;
      default:
         this.state.setValue(this.value);
      }

      return Unit.INSTANCE;
   }
}

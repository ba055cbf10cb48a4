/*
 * Zero-argument callback that performs one fixed action on a single Compose MutableState, chosen
 * by the kind number given at construction. Most kinds write a constant into the state: TRUE,
 * FALSE, null or a payment method string. Two kinds read the state instead and return its value.
 * Writing kinds return Unit.
 */
package app.flow3;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class StateUpdateAction implements Function0 {
   public final int first;
   /**
    * The state that every kind acts on. Its value is a Boolean for the flag kinds, a String for
    * kinds 19 and 20, and a List for kind 6.
    */
   public final MutableState second;

   public StateUpdateAction(MutableState state, int kind) {
      this.first = kind;
      this.second = state;
   }

   @Override
   public final Object invoke() {
      // The kind is fixed per instance, so one instance always does the same thing each time it is
      // invoked.
      switch (this.first) {
         case 0:
            this.second.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 1:
            this.second.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 2:
            this.second.setValue(null);
            return Unit.INSTANCE;
         case 3:
            this.second.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 4:
            this.second.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 5:
            this.second.setValue(null);
            return Unit.INSTANCE;
         case 6: {
            State state = this.second;
            List list = null;
            // Kind 6 accepts a missing state and then returns null instead of reading. Otherwise
            // it returns the list the state holds.
            if (state != null) {
               list = (List)state.getValue();
            }

            return list;
         }
         case 7: {
            // Kind 7 expects a non-null Boolean in the state and returns its current value rather
            // than Unit.
            Boolean value = (Boolean)this.second.getValue();
            return Boolean.valueOf(value.booleanValue());
         }
         case 8:
            this.second.setValue(null);
            return Unit.INSTANCE;
         case 9:
            this.second.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 10:
            this.second.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 11:
            this.second.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 12:
            this.second.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 13:
            this.second.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 14:
            this.second.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 15:
            this.second.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 16:
            this.second.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 17:
            this.second.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 18:
            this.second.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 19:
            // Kinds 19 and 20 store the strings cash and card, so this state holds text, not a
            // flag.
            this.second.setValue("cash");
            return Unit.INSTANCE;
         case 20:
            this.second.setValue("card");
            return Unit.INSTANCE;
         case 21:
            this.second.setValue(null);
            return Unit.INSTANCE;
         case 22:
            this.second.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 23:
            this.second.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 24:
            this.second.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 25:
            this.second.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 26:
            this.second.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 27:
            this.second.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 28:
            this.second.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         // Every kind not listed above, including 29 and negative values, sets the state to TRUE.
         default:
            this.second.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
      }
   }
}

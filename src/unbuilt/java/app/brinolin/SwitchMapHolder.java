/*
 * Builds an int table sized to the number of TriggerType constants; indices 0 to 3 get the case
 * numbers 1 to 4. Each entry is filled in its own try block, so a NoSuchFieldError leaves only
 * that entry at 0 and the following entries are still written.
 */
package app.brinolin;

import app.triggers.TriggerType;

public abstract class SwitchMapHolder {
   // Maps enum ordinals to the case labels used by switch statements over TriggerType.
   public static final int[] $SwitchMap$app$triggers$TriggerType;

   static {
      // Entries after index 3, if the enum has more constants, stay 0.
      int[] mapping = new int[TriggerType.values().length];
      try {
         TriggerType constant = TriggerType.OnSession;
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         TriggerType constant = TriggerType.OnSession;
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         TriggerType constant = TriggerType.OnSession;
         mapping[2] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         TriggerType constant = TriggerType.OnSession;
         mapping[3] = 4;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$app$triggers$TriggerType = mapping;
   }
}

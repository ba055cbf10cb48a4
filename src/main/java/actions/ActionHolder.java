/*
 * Holds one Function0 reference that any code can read or overwrite.
 */
package actions;

import kotlin.jvm.functions.Function0;

public final class ActionHolder {
   public Function0 action;
}

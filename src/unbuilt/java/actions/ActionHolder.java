package actions;

import functions.Action;

/**
 * Mutable slot for one action; it starts null until something assigns it.
 */
public final class ActionHolder {
   public Action action;
}

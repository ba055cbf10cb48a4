/*
 * Two distinct SelectionMode instances, told apart only by identity.
 */
package app.collect;

public final class ModeSingletons implements SelectionMode {
  public static final ModeSingletons DEFAULT = new ModeSingletons();

  public static final ModeSingletons ALTERNATE = new ModeSingletons();
}

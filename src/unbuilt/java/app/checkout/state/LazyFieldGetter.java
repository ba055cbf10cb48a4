/*
 * Calls get on one of the three fields of LazyFields, chosen by switchId: 0 picks primary, 1 picks
 * secondary and any other value picks tertiary. The value that get returns is thrown away, and
 * invoke always returns null.
 */
package app.checkout.state;

import xn.a_2;

public final class LazyFieldGetter implements a_2 {
  public final int switchId;
  public final LazyFields lazyFields;

  public LazyFieldGetter(LazyFields lazyFields, int switchId) {
    this.switchId = switchId;
    this.lazyFields = lazyFields;
  }

  // Touches the selected field so that its value gets created.
  @Override
  public final Object invoke() {
    switch (this.switchId) {
      case 0:
        this.lazyFields.primary.get();
        break;
      case 1:
        this.lazyFields.secondary.get();
        break;
      default:
        this.lazyFields.tertiary.get();
        break;
    }
    return null;
  }
}

package app.collect;

// Maps enum ordinals to the branch numbers used by when-expressions over CheckoutMode.
public abstract class CheckoutModeMappings {
  public static final int[] $SwitchMap$app$collect$CheckoutMode;

  static {
    // Sized by the current enum, so ordinals beyond 2 map to 0.
    int[] mapping = new int[CheckoutMode.values().length];
    try {
      // The catch blocks tolerate a constant missing at runtime, leaving its slot 0.
      mapping[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[1] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[2] = 3;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app$collect$CheckoutMode = mapping;
  }
}

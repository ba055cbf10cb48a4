/*
 * Wraps a k1_2 lifecycle value in a final field set at construction.
 */
package app.checkout.state;

import androidx.lifecycle.k1_2;

public final class LifecycleHolder {
  public final k1_2 lifecycle;

  public LifecycleHolder(k1_2 lifecycle) {
    this.lifecycle = lifecycle;
  }
}

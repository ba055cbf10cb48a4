/*
 * A ResultListener that ignores every brand it receives.
 */
package app.analytics3

import rh.j_2

object NoOpBrandListener : ResultListener {
  override fun accept(brand: j_2) {}
}

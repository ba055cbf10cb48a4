package app.analytics3

import model.CardBrand

/**
 * Listener that ignores every brand, for places that require one but need no reaction.
 */
object NoOpBrandListener : ResultListener {
  override fun accept(brand: CardBrand) {}
}

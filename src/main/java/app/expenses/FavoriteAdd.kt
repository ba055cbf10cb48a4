package app.expenses

import app.budget.Product

/** Outcome of marking a product as favorite (ProductDataSource.addToFavorites). */
sealed interface FavoriteAdd {
    /** The server took the mark; [product] is the product as now stored. */
    data class Added(val product: Product) : FavoriteAdd

    /** No product with that remote id is known here. */
    data object ProductNotFound : FavoriteAdd

    /** Stored locally; the server could not be reached. */
    data object Queued : FavoriteAdd
}

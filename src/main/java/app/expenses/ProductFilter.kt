package app.expenses

/** Which products the products tab shows; WITHOUT_STORE loads its ids on first use. */
enum class ProductFilter { ALL, FAVORITES, WITHOUT_STORE }

package app.expenses

/** The two lists of "Mis productos". */
enum class ProductsTab { PRODUCTS, STORES }

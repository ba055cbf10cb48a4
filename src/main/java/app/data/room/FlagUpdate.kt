/*
 * Writes one boolean flag onto one row when invoked with a SQLiteConnection, matched by `id =
 * rowId`. Kind 0 sets `products.isFavorite`; every other kind sets `stores.isPopular`. Each path
 * prepares its statement, binds it, steps it once and closes it.
 */
package app.data.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class FlagUpdate(
    val kind: Int,
    val rowId: Long,
    val flag: Boolean,
) : (Any?) -> Any? {
    /**
     * `p1` must be a SQLiteConnection, or the cast throws ClassCastException. Both paths return
     * Unit.
     */
    override fun invoke(p1: Any?): Any =
        when (kind) {
            0 -> setProductFavorite(p1 as SQLiteConnection)
            else -> setStorePopular(p1 as SQLiteConnection)
        }

    private fun setProductFavorite(__connection: SQLiteConnection): Unit {
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        val _tmpFlag: Int = if (flag) 1 else 0
        val _stmt: SQLiteStatement = __connection.prepare("UPDATE products SET isFavorite = ? WHERE id = ?")
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, _tmpFlag.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, rowId)
            // If no row has this id, the update changes nothing and raises no error.
            _stmt.step()
        } finally {
            // Closing in `finally` releases the prepared statement even when a bind or the step
            // throws.
            _stmt.close()
        }
    }

    private fun setStorePopular(__connection: SQLiteConnection): Unit {
        val _tmpFlag: Int = if (flag) 1 else 0
        val _stmt: SQLiteStatement = __connection.prepare("UPDATE stores SET isPopular = ? WHERE id = ?")
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, _tmpFlag.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, rowId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}

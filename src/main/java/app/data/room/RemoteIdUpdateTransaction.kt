/*
 * Runs one of five single-row UPDATE statements, chosen by kind and keyed by a local id. Kinds 0,
 * 2 and 3, and every other value, store the given remoteId and clear pendingSync on expenses,
 * products, stores or variable_incomes. Kind 1 instead writes the string into the product's
 * category. Each branch binds the text, then the id, steps once, and closes the statement in
 * finally.
 */
package app.data.room

import androidx.sqlite.SQLiteConnection

internal class RemoteIdUpdateTransaction(
    private val kind: Int,
    private val id: Long,
    private val remoteId: String,
) : Function1<SQLiteConnection, Unit> {
    override operator fun invoke(_connection: SQLiteConnection) {
        // Only 0 to 3 are matched explicitly. Any other kind, such as 7 or -1, falls through to
        // the variable_incomes update.
        when (kind) {
            0 -> {
                val _stmt = _connection.prepare("UPDATE expenses SET remoteId = ?, pendingSync = 0 WHERE id = ?")
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, remoteId)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, id)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            1 -> {
                // In this branch the `remoteId` argument is stored as the product's category, and
                // pendingSync is left unchanged.
                val _stmt = _connection.prepare("UPDATE products SET category = ? WHERE id = ?")
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, remoteId)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, id)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            2 -> {
                val _stmt = _connection.prepare("UPDATE products SET remoteId = ?, pendingSync = 0 WHERE id = ?")
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, remoteId)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, id)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            3 -> {
                val _stmt = _connection.prepare("UPDATE stores SET remoteId = ?, pendingSync = 0 WHERE id = ?")
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, remoteId)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, id)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                val _stmt = _connection.prepare("UPDATE variable_incomes SET remoteId = ?, pendingSync = 0 WHERE id = ?")
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, remoteId)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, id)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}

/*
 * Rewrites the editable fields of expense rows found by remoteId and marks them as synced in the
 * same statement. The constructor captures all the new values. Invoking the object with a
 * SQLiteConnection prepares the UPDATE, binds its 12 parameters in SQL order, and steps it once.
 * The statement is closed in finally, even if binding or stepping throws.
 */
package app.data.room

import androidx.sqlite.SQLiteConnection

/**
 * Every row whose remoteId matches is updated. If no row matches, nothing changes, and invoke
 * still returns Unit without reporting it.
 */
internal class ExpenseUpdateTransaction(
    private val amount: Double,
    private val category: String,
    private val paymentMethod: String,
    private val date: String,
    private val productId: Long?,
    private val productRemoteId: String?,
    private val productName: String?,
    private val productCategory: String?,
    private val storeId: Long?,
    private val storeRemoteId: String?,
    private val storeName: String?,
    private val remoteId: String,
) : Function1<SQLiteConnection, Unit> {
    override operator fun invoke(_connection: SQLiteConnection) {
        // `pendingSync = 0` is written as a literal, so any update made through here clears the
        // pending flag. The 12 bound values follow the order of the `?` marks, with remoteId last
        // in the WHERE clause.
        val _stmt = _connection.prepare("\n        UPDATE expenses SET\n            amount = ?, category = ?, paymentMethod = ?, pendingSync = 0, date = ?,\n            productId = ?, productRemoteId = ?, productName = ?, productCategory = ?,\n            storeId = ?, storeRemoteId = ?, storeName = ?\n        WHERE remoteId = ?\n    ")
        try {
            var _argIndex = 1
            _stmt.bindDouble(_argIndex, amount)
            _argIndex = 2
            _stmt.bindText(_argIndex, category)
            _argIndex = 3
            _stmt.bindText(_argIndex, paymentMethod)
            _argIndex = 4
            _stmt.bindText(_argIndex, date)
            _argIndex = 5
            // Null product or store fields are bound as NULL. Passing null therefore clears the
            // stored link instead of keeping the old value.
            if (productId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, productId)
            }
            _argIndex = 6
            if (productRemoteId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, productRemoteId)
            }
            _argIndex = 7
            if (productName == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, productName)
            }
            _argIndex = 8
            if (productCategory == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, productCategory)
            }
            _argIndex = 9
            if (storeId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, storeId)
            }
            _argIndex = 10
            if (storeRemoteId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, storeRemoteId)
            }
            _argIndex = 11
            if (storeName == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, storeName)
            }
            _argIndex = 12
            _stmt.bindText(_argIndex, remoteId)
            // A single step runs the UPDATE; it returns no rows to read.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}

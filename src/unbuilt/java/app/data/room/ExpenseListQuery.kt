/*
 * Serves three roles chosen by kind, all through one function that takes and returns Any?. Kind 0
 * treats the argument as a SQLiteConnection and returns a list of ExpenseEntity: the expenses
 * dated within an inclusive range and not marked for deletion, largest amount first. Kind 1 and
 * every other kind treat the argument as a SemanticsPropertyReceiver, write the two date strings
 * into semantics, and return Unit. The argument type must match kind, or the cast throws
 * ClassCastException.
 */
package app.data.room

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection
import com.dalvitra.finanzas.data.local.entity.ExpenseEntity
import h3.v_2
import h3.x_2
import w9.a_2

/**
 * Both dates may be null for the semantics kinds. Kind 0 requires both of them to be non-null.
 */
internal class ExpenseListQuery(
    private val startDate: String?,
    private val kind: Int,
    private val endDate: String?,
) : Function1<Any?, Any?> {
    // kind 0 runs the expense query on a connection; other kinds fill in semantics on a receiver
    override operator fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val connection = arg as SQLiteConnection
                // BETWEEN includes both ends. When date holds text, rows are compared in text
                // order, so the range is correct only if the stored date strings sort
                // chronologically. Rows with pendingDelete set to a value other than 0 are
                // excluded.
                val _stmt = connection.prepare("SELECT * FROM expenses WHERE pendingDelete = 0 AND date BETWEEN ? AND ? ORDER BY amount DESC")
                try {
                    var _argIndex = 1
                    // A null startDate or endDate throws NullPointerException here, before any row
                    // is read. The finally block still closes the statement.
                    _stmt.bindText(_argIndex, startDate!!)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, endDate!!)
                    // Every column position is looked up by name once, before the loop, and reused
                    // for every row. This keeps the mapping correct even if the table's column
                    // order differs from the entity's.
                    val _columnIndexOfId = a_2.t(_stmt, "id")
                    val _columnIndexOfRemoteId = a_2.t(_stmt, "remoteId")
                    val _columnIndexOfAmount = a_2.t(_stmt, "amount")
                    val _columnIndexOfCategory = a_2.t(_stmt, "category")
                    val _columnIndexOfDescription = a_2.t(_stmt, "description")
                    val _columnIndexOfDate = a_2.t(_stmt, "date")
                    val _columnIndexOfPendingSync = a_2.t(_stmt, "pendingSync")
                    val _columnIndexOfPendingDelete = a_2.t(_stmt, "pendingDelete")
                    val _columnIndexOfPaymentMethod = a_2.t(_stmt, "paymentMethod")
                    val _columnIndexOfIdempotencyKey = a_2.t(_stmt, "idempotencyKey")
                    val _columnIndexOfProductId = a_2.t(_stmt, "productId")
                    val _columnIndexOfProductRemoteId = a_2.t(_stmt, "productRemoteId")
                    val _columnIndexOfProductName = a_2.t(_stmt, "productName")
                    val _columnIndexOfProductCategory = a_2.t(_stmt, "productCategory")
                    val _columnIndexOfStoreId = a_2.t(_stmt, "storeId")
                    val _columnIndexOfStoreRemoteId = a_2.t(_stmt, "storeRemoteId")
                    val _columnIndexOfStoreName = a_2.t(_stmt, "storeName")
                    val _columnIndexOfSourceType = a_2.t(_stmt, "sourceType")
                    val _columnIndexOfReviewed = a_2.t(_stmt, "reviewed")
                    val _columnIndexOfCardChargeDate = a_2.t(_stmt, "cardChargeDate")
                    val _result = mutableListOf<ExpenseEntity>()
                    // step returns true once for each result row. With no matching rows the loop
                    // never runs, and an empty list is returned.
                    while (_stmt.step()) {
                        var _item: ExpenseEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpRemoteId: String?
                        if (_stmt.isNull(_columnIndexOfRemoteId)) {
                            _tmpRemoteId = null
                        } else {
                            _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
                        }
                        val _tmpAmount: Double
                        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
                        val _tmpCategory: String
                        _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        }
                        val _tmpDate: String
                        _tmpDate = _stmt.getText(_columnIndexOfDate)
                        val _tmpPendingSync: Boolean
                        val _tmp: Int
                        // Flags are stored as integers, and any nonzero value counts as true: for
                        // example 1 or 2 both give true, and only 0 gives false.
                        _tmp = _stmt.getLong(_columnIndexOfPendingSync).toInt()
                        _tmpPendingSync = _tmp != 0
                        val _tmpPendingDelete: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfPendingDelete).toInt()
                        _tmpPendingDelete = _tmp_1 != 0
                        val _tmpPaymentMethod: String
                        _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod)
                        val _tmpIdempotencyKey: String
                        _tmpIdempotencyKey = _stmt.getText(_columnIndexOfIdempotencyKey)
                        val _tmpProductId: Long?
                        if (_stmt.isNull(_columnIndexOfProductId)) {
                            _tmpProductId = null
                        } else {
                            _tmpProductId = _stmt.getLong(_columnIndexOfProductId)
                        }
                        val _tmpProductRemoteId: String?
                        if (_stmt.isNull(_columnIndexOfProductRemoteId)) {
                            _tmpProductRemoteId = null
                        } else {
                            _tmpProductRemoteId = _stmt.getText(_columnIndexOfProductRemoteId)
                        }
                        val _tmpProductName: String?
                        if (_stmt.isNull(_columnIndexOfProductName)) {
                            _tmpProductName = null
                        } else {
                            _tmpProductName = _stmt.getText(_columnIndexOfProductName)
                        }
                        val _tmpProductCategory: String?
                        if (_stmt.isNull(_columnIndexOfProductCategory)) {
                            _tmpProductCategory = null
                        } else {
                            _tmpProductCategory = _stmt.getText(_columnIndexOfProductCategory)
                        }
                        val _tmpStoreId: Long?
                        if (_stmt.isNull(_columnIndexOfStoreId)) {
                            _tmpStoreId = null
                        } else {
                            _tmpStoreId = _stmt.getLong(_columnIndexOfStoreId)
                        }
                        val _tmpStoreRemoteId: String?
                        if (_stmt.isNull(_columnIndexOfStoreRemoteId)) {
                            _tmpStoreRemoteId = null
                        } else {
                            _tmpStoreRemoteId = _stmt.getText(_columnIndexOfStoreRemoteId)
                        }
                        val _tmpStoreName: String?
                        if (_stmt.isNull(_columnIndexOfStoreName)) {
                            _tmpStoreName = null
                        } else {
                            _tmpStoreName = _stmt.getText(_columnIndexOfStoreName)
                        }
                        val _tmpSourceType: String
                        _tmpSourceType = _stmt.getText(_columnIndexOfSourceType)
                        val _tmpReviewed: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfReviewed).toInt()
                        _tmpReviewed = _tmp_2 != 0
                        val _tmpCardChargeDate: String?
                        if (_stmt.isNull(_columnIndexOfCardChargeDate)) {
                            _tmpCardChargeDate = null
                        } else {
                            _tmpCardChargeDate = _stmt.getText(_columnIndexOfCardChargeDate)
                        }
                        // The constructor arguments are positional, so their order must match the
                        // ExpenseEntity parameter list exactly. Swapping two same-typed values,
                        // such as productName and productCategory, would compile without error.
                        _item = ExpenseEntity(_tmpId,_tmpRemoteId,_tmpAmount,_tmpCategory,_tmpDescription,_tmpDate,_tmpPendingSync,_tmpPendingDelete,_tmpPaymentMethod,_tmpIdempotencyKey,_tmpProductId,_tmpProductRemoteId,_tmpProductName,_tmpProductCategory,_tmpStoreId,_tmpStoreRemoteId,_tmpStoreName,_tmpSourceType,_tmpReviewed,_tmpCardChargeDate)
                        _result.add(_item)
                    }
                    // The list is returned from inside try. The finally block closes the statement
                    // after the whole result has been read into memory.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            1 -> {
                val receiver = arg as SemanticsPropertyReceiver
                // Both dates are passed through unchanged, including nulls.
                x_2.n(receiver, startDate)
                x_2.m(receiver, endDate)
                return Unit
            }
            else -> {
                val receiver = arg as SemanticsPropertyReceiver
                // startDate is used when it is set; otherwise endDate is used. If both are null,
                // null is written. For example, a null start with a set end writes the end value.
                val groupDate: String? = (startDate ?: endDate)
                receiver.set(v_2.M, groupDate)
                return Unit
            }
        }
    }
}

/*
 * Bundles many small one-argument callbacks into one Function1, where caseId picks the branch that
 * invoke runs. Cases 8 to 23 run one fixed SQL statement on a SQLiteConnection. Every query case
 * except 11 turns each row of the expenses, products, stores or variable_incomes table into an
 * entity and returns the list. Case 24 rewrites date-set entries in a ValueSink. The other cases
 * set flags on navigation, JSON, focus or semantics builders, test or cast a value, or pass a list
 * on. caseId is the only state and is fixed at construction, so an instance always does the same
 * thing and can be reused.
 */
package app.navigation

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.PopUpToBuilder
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.rendering.Rendering
import app.settings.SettingKey
import app.settings.ValueSink
import com.dalvitra.finanzas.data.local.entity.ExpenseEntity
import com.dalvitra.finanzas.data.local.entity.ProductEntity
import com.dalvitra.finanzas.data.local.entity.StoreEntity
import com.dalvitra.finanzas.data.local.entity.VariableIncomeEntity
import kotlinx.serialization.json.JsonBuilder
import payments.utils.PaymentUtils

/**
 * caseId picks the branch of invoke. Values 0 to 28 each have a branch of their own. Every other
 * value, negative ones included, falls to the final else branch. Each branch casts input to the
 * type it needs, so a mismatched argument throws at run time rather than being rejected at compile
 * time.
 */
class LocalQueryLambda(val caseId: Int) : Function1<Any?, Any?> {
    /**
     * Always selects case 24, so invoking the result runs applyTodaySelections. The owner argument
     * only picks this overload and is neither read nor kept.
     */
    constructor(owner: PaymentUtils) : this(24)

    /**
     * Case 8: returns every expenses row that has a remoteId, whatever its pendingSync or
     * pendingDelete flags. The result is a MutableList<ExpenseEntity> typed as Any? to fit
     * Function1, so callers must cast it back.
     */
    private fun getSyncedExpenses(input: Any?): Any? {
        // If input is null or any type other than SQLiteConnection, this cast throws before a
        // statement is prepared, so there is nothing to close on that path.
        val _connection = input as SQLiteConnection
        // prepare sits outside the try block. If preparing fails, no statement exists, and the
        // finally block is never entered.
        val _stmt = _connection.prepare("SELECT * FROM expenses WHERE remoteId IS NOT NULL")
        // Everything from the column lookups to building the list is inside try, so the statement
        // is closed on every path once it exists.
        try {
            // Columns are looked up by name rather than by position, so SELECT * keeps working if
            // the table's column order changes. A missing column makes getColumnIndexOrThrow throw
            // before any row is read, and the finally block still closes the statement.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteId = getColumnIndexOrThrow(_stmt, "remoteId")
            val _columnIndexOfAmount = getColumnIndexOrThrow(_stmt, "amount")
            val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
            val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
            val _columnIndexOfPendingSync = getColumnIndexOrThrow(_stmt, "pendingSync")
            val _columnIndexOfPendingDelete = getColumnIndexOrThrow(_stmt, "pendingDelete")
            val _columnIndexOfPaymentMethod = getColumnIndexOrThrow(_stmt, "paymentMethod")
            // idempotencyKey is a non-null column. It is copied to the entity exactly as stored
            // and is not generated or checked here.
            val _columnIndexOfIdempotencyKey = getColumnIndexOrThrow(_stmt, "idempotencyKey")
            val _columnIndexOfProductId = getColumnIndexOrThrow(_stmt, "productId")
            val _columnIndexOfProductRemoteId = getColumnIndexOrThrow(_stmt, "productRemoteId")
            val _columnIndexOfProductName = getColumnIndexOrThrow(_stmt, "productName")
            val _columnIndexOfProductCategory = getColumnIndexOrThrow(_stmt, "productCategory")
            val _columnIndexOfStoreId = getColumnIndexOrThrow(_stmt, "storeId")
            val _columnIndexOfStoreRemoteId = getColumnIndexOrThrow(_stmt, "storeRemoteId")
            val _columnIndexOfStoreName = getColumnIndexOrThrow(_stmt, "storeName")
            val _columnIndexOfSourceType = getColumnIndexOrThrow(_stmt, "sourceType")
            val _columnIndexOfReviewed = getColumnIndexOrThrow(_stmt, "reviewed")
            val _columnIndexOfCardChargeDate = getColumnIndexOrThrow(_stmt, "cardChargeDate")
            // Rows are added in the order SQLite returns them. This query has no ORDER BY, so that
            // order is not fixed. When no rows match, the result is an empty list, not null.
            val _result: MutableList<ExpenseEntity> = ArrayList<ExpenseEntity>()
            // step() moves to the next row and returns false after the last one, which ends the
            // loop. Each pass reads only the current row.
            while (_stmt.step()) {
                val _item: ExpenseEntity
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                // Nullable columns are tested with isNull before they are read, so a SQL NULL
                // becomes Kotlin null instead of being read as text. Columns mapped to non-null
                // fields, such as category, are read directly.
                val _tmpRemoteId: String?
                if (_stmt.isNull(_columnIndexOfRemoteId)) {
                    _tmpRemoteId = null
                } else {
                    _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
                }
                val _tmpAmount: Double
                // amount is read as a floating-point Double, so values are binary approximations,
                // not exact decimals.
                _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
                val _tmpCategory: String
                // category is non-null in the entity and is read with no isNull guard.
                _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpDate: String
                // date is kept as the raw stored string. No parsing or validation happens during
                // mapping.
                _tmpDate = _stmt.getText(_columnIndexOfDate)
                val _tmpPendingSync: Boolean
                // SQLite has no boolean type, so the flag is stored as an integer. Any nonzero
                // value maps to true: 1 gives true and 0 gives false.
                _tmpPendingSync = _stmt.getLong(_columnIndexOfPendingSync).toInt() != 0
                val _tmpPendingDelete: Boolean
                _tmpPendingDelete = _stmt.getLong(_columnIndexOfPendingDelete).toInt() != 0
                val _tmpPaymentMethod: String
                _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod)
                val _tmpIdempotencyKey: String
                _tmpIdempotencyKey = _stmt.getText(_columnIndexOfIdempotencyKey)
                // productId and storeId are nullable Longs. The isNull test keeps a missing link
                // apart from an id of 0, because reading NULL as an integer yields 0.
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
                // sourceType is copied as non-null text. This query neither filters nor interprets
                // it.
                _tmpSourceType = _stmt.getText(_columnIndexOfSourceType)
                val _tmpReviewed: Boolean
                // reviewed follows the same nonzero-is-true rule as the pending flags.
                _tmpReviewed = _stmt.getLong(_columnIndexOfReviewed).toInt() != 0
                // cardChargeDate is the last of the twenty columns and is nullable, like the
                // product and store fields above it.
                val _tmpCardChargeDate: String?
                if (_stmt.isNull(_columnIndexOfCardChargeDate)) {
                    _tmpCardChargeDate = null
                } else {
                    _tmpCardChargeDate = _stmt.getText(_columnIndexOfCardChargeDate)
                }
                // Named arguments tie each local to its field. Reordering the entity's constructor
                // parameters would not break this call, but a newly added required parameter
                // would.
                _item = ExpenseEntity(
                    id = _tmpId,
                    remoteId = _tmpRemoteId,
                    amount = _tmpAmount,
                    category = _tmpCategory,
                    description = _tmpDescription,
                    date = _tmpDate,
                    pendingSync = _tmpPendingSync,
                    pendingDelete = _tmpPendingDelete,
                    paymentMethod = _tmpPaymentMethod,
                    idempotencyKey = _tmpIdempotencyKey,
                    productId = _tmpProductId,
                    productRemoteId = _tmpProductRemoteId,
                    productName = _tmpProductName,
                    productCategory = _tmpProductCategory,
                    storeId = _tmpStoreId,
                    storeRemoteId = _tmpStoreRemoteId,
                    storeName = _tmpStoreName,
                    sourceType = _tmpSourceType,
                    reviewed = _tmpReviewed,
                    cardChargeDate = _tmpCardChargeDate,
                )
                _result.add(_item)
            }
            // The return sits inside try, so the finally block closes the statement after the list
            // is complete.
            return _result
        } finally {
            // Closing releases the prepared statement whether mapping finished or threw. Without
            // it, each call would leave one statement open.
            _stmt.close()
        }
    }

    /**
     * Case 9: returns all expenses not marked pendingDelete, newest date first. The row mapping
     * matches getSyncedExpenses; only the WHERE and ORDER BY clauses differ.
     */
    private fun getExpensesByDate(input: Any?): Any? {
        val _connection = input as SQLiteConnection
        // date is text, so DESC compares it character by character. The result is chronological
        // only if every stored date uses a format whose text order follows time, such as
        // fixed-width year-month-day. Rows with equal dates come back in no fixed order.
        val _stmt = _connection.prepare("SELECT * FROM expenses WHERE pendingDelete = 0 ORDER BY date DESC")
        try {
            // Each column index is resolved once per query, before the loop, so the per-row reads
            // use plain integers.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteId = getColumnIndexOrThrow(_stmt, "remoteId")
            val _columnIndexOfAmount = getColumnIndexOrThrow(_stmt, "amount")
            val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
            val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
            val _columnIndexOfPendingSync = getColumnIndexOrThrow(_stmt, "pendingSync")
            val _columnIndexOfPendingDelete = getColumnIndexOrThrow(_stmt, "pendingDelete")
            val _columnIndexOfPaymentMethod = getColumnIndexOrThrow(_stmt, "paymentMethod")
            val _columnIndexOfIdempotencyKey = getColumnIndexOrThrow(_stmt, "idempotencyKey")
            val _columnIndexOfProductId = getColumnIndexOrThrow(_stmt, "productId")
            val _columnIndexOfProductRemoteId = getColumnIndexOrThrow(_stmt, "productRemoteId")
            val _columnIndexOfProductName = getColumnIndexOrThrow(_stmt, "productName")
            val _columnIndexOfProductCategory = getColumnIndexOrThrow(_stmt, "productCategory")
            val _columnIndexOfStoreId = getColumnIndexOrThrow(_stmt, "storeId")
            val _columnIndexOfStoreRemoteId = getColumnIndexOrThrow(_stmt, "storeRemoteId")
            val _columnIndexOfStoreName = getColumnIndexOrThrow(_stmt, "storeName")
            val _columnIndexOfSourceType = getColumnIndexOrThrow(_stmt, "sourceType")
            val _columnIndexOfReviewed = getColumnIndexOrThrow(_stmt, "reviewed")
            val _columnIndexOfCardChargeDate = getColumnIndexOrThrow(_stmt, "cardChargeDate")
            val _result: MutableList<ExpenseEntity> = ArrayList<ExpenseEntity>()
            // Each pass builds a new ExpenseEntity. Nothing is carried over between rows except
            // the column indexes.
            while (_stmt.step()) {
                val _item: ExpenseEntity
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
                _tmpPendingSync = _stmt.getLong(_columnIndexOfPendingSync).toInt() != 0
                val _tmpPendingDelete: Boolean
                // pendingDelete is still mapped even though the WHERE clause pins it to 0, so
                // every entity in this list has pendingDelete false.
                _tmpPendingDelete = _stmt.getLong(_columnIndexOfPendingDelete).toInt() != 0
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
                _tmpReviewed = _stmt.getLong(_columnIndexOfReviewed).toInt() != 0
                val _tmpCardChargeDate: String?
                if (_stmt.isNull(_columnIndexOfCardChargeDate)) {
                    _tmpCardChargeDate = null
                } else {
                    _tmpCardChargeDate = _stmt.getText(_columnIndexOfCardChargeDate)
                }
                _item = ExpenseEntity(
                    id = _tmpId,
                    remoteId = _tmpRemoteId,
                    amount = _tmpAmount,
                    category = _tmpCategory,
                    description = _tmpDescription,
                    date = _tmpDate,
                    pendingSync = _tmpPendingSync,
                    pendingDelete = _tmpPendingDelete,
                    paymentMethod = _tmpPaymentMethod,
                    idempotencyKey = _tmpIdempotencyKey,
                    productId = _tmpProductId,
                    productRemoteId = _tmpProductRemoteId,
                    productName = _tmpProductName,
                    productCategory = _tmpProductCategory,
                    storeId = _tmpStoreId,
                    storeRemoteId = _tmpStoreRemoteId,
                    storeName = _tmpStoreName,
                    sourceType = _tmpSourceType,
                    reviewed = _tmpReviewed,
                    cardChargeDate = _tmpCardChargeDate,
                )
                _result.add(_item)
            }
            // Like every query case, this returns the list as Any?. The caller casts it to
            // List<ExpenseEntity>.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Case 10: applies the same pendingDelete = 0 filter as getExpensesByDate but without ORDER
     * BY. Callers that need a stable order must sort the list themselves.
     */
    private fun getActiveExpenses(input: Any?): Any? {
        val _connection = input as SQLiteConnection
        // The only condition is pendingDelete = 0, so both synced and local-only expenses are
        // returned.
        val _stmt = _connection.prepare("SELECT * FROM expenses WHERE pendingDelete = 0")
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteId = getColumnIndexOrThrow(_stmt, "remoteId")
            val _columnIndexOfAmount = getColumnIndexOrThrow(_stmt, "amount")
            val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
            val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
            val _columnIndexOfPendingSync = getColumnIndexOrThrow(_stmt, "pendingSync")
            val _columnIndexOfPendingDelete = getColumnIndexOrThrow(_stmt, "pendingDelete")
            val _columnIndexOfPaymentMethod = getColumnIndexOrThrow(_stmt, "paymentMethod")
            val _columnIndexOfIdempotencyKey = getColumnIndexOrThrow(_stmt, "idempotencyKey")
            val _columnIndexOfProductId = getColumnIndexOrThrow(_stmt, "productId")
            val _columnIndexOfProductRemoteId = getColumnIndexOrThrow(_stmt, "productRemoteId")
            val _columnIndexOfProductName = getColumnIndexOrThrow(_stmt, "productName")
            val _columnIndexOfProductCategory = getColumnIndexOrThrow(_stmt, "productCategory")
            val _columnIndexOfStoreId = getColumnIndexOrThrow(_stmt, "storeId")
            val _columnIndexOfStoreRemoteId = getColumnIndexOrThrow(_stmt, "storeRemoteId")
            val _columnIndexOfStoreName = getColumnIndexOrThrow(_stmt, "storeName")
            val _columnIndexOfSourceType = getColumnIndexOrThrow(_stmt, "sourceType")
            val _columnIndexOfReviewed = getColumnIndexOrThrow(_stmt, "reviewed")
            val _columnIndexOfCardChargeDate = getColumnIndexOrThrow(_stmt, "cardChargeDate")
            val _result: MutableList<ExpenseEntity> = ArrayList<ExpenseEntity>()
            while (_stmt.step()) {
                val _item: ExpenseEntity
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
                _tmpPendingSync = _stmt.getLong(_columnIndexOfPendingSync).toInt() != 0
                val _tmpPendingDelete: Boolean
                // As in getExpensesByDate, this is always false for rows from this query.
                _tmpPendingDelete = _stmt.getLong(_columnIndexOfPendingDelete).toInt() != 0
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
                _tmpReviewed = _stmt.getLong(_columnIndexOfReviewed).toInt() != 0
                val _tmpCardChargeDate: String?
                if (_stmt.isNull(_columnIndexOfCardChargeDate)) {
                    _tmpCardChargeDate = null
                } else {
                    _tmpCardChargeDate = _stmt.getText(_columnIndexOfCardChargeDate)
                }
                _item = ExpenseEntity(
                    id = _tmpId,
                    remoteId = _tmpRemoteId,
                    amount = _tmpAmount,
                    category = _tmpCategory,
                    description = _tmpDescription,
                    date = _tmpDate,
                    pendingSync = _tmpPendingSync,
                    pendingDelete = _tmpPendingDelete,
                    paymentMethod = _tmpPaymentMethod,
                    idempotencyKey = _tmpIdempotencyKey,
                    productId = _tmpProductId,
                    productRemoteId = _tmpProductRemoteId,
                    productName = _tmpProductName,
                    productCategory = _tmpProductCategory,
                    storeId = _tmpStoreId,
                    storeRemoteId = _tmpStoreRemoteId,
                    storeName = _tmpStoreName,
                    sourceType = _tmpSourceType,
                    reviewed = _tmpReviewed,
                    cardChargeDate = _tmpCardChargeDate,
                )
                _result.add(_item)
            }
            // Rows already removed locally by other code will simply not appear, because this
            // reads the table at call time.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Case 11: flags local-only expenses for upload. It returns Unit rather than a row count, so
     * callers cannot tell how many rows changed.
     */
    private fun markUnsyncedExpensesPending(input: Any?): Any? {
        val _connection = input as SQLiteConnection
        // Only rows with no remoteId, not marked for deletion and not yet flagged are matched. For
        // example, a row with remoteId NULL, pendingDelete 0 and pendingSync 0 becomes pendingSync
        // 1, and getPendingSyncExpenses then returns it. A second run changes nothing, because the
        // pendingSync = 0 condition no longer matches.
        val _stmt = _connection.prepare("UPDATE expenses SET pendingSync = 1 WHERE remoteId IS NULL AND pendingDelete = 0 AND pendingSync = 0")
        try {
            // An UPDATE produces no result rows, so one step() executes the whole statement. Its
            // Boolean result is ignored.
            _stmt.step()
            return Unit
        } finally {
            // The statement is closed here even though it yields no rows.
            _stmt.close()
        }
    }

    /**
     * Case 12: returns expenses marked for deletion that already exist remotely. Rows with
     * pendingDelete = 1 but no remoteId are left out.
     */
    private fun getDeletedSyncedExpenses(input: Any?): Any? {
        val _connection = input as SQLiteConnection
        // With getPendingSyncExpenses, this divides the flagged rows. A row with pendingSync 1,
        // pendingDelete 1 and a remoteId is returned here, never by case 13, whose query requires
        // pendingDelete = 0.
        val _stmt = _connection.prepare("SELECT * FROM expenses WHERE pendingDelete = 1 AND remoteId IS NOT NULL")
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteId = getColumnIndexOrThrow(_stmt, "remoteId")
            val _columnIndexOfAmount = getColumnIndexOrThrow(_stmt, "amount")
            val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
            val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
            val _columnIndexOfPendingSync = getColumnIndexOrThrow(_stmt, "pendingSync")
            val _columnIndexOfPendingDelete = getColumnIndexOrThrow(_stmt, "pendingDelete")
            val _columnIndexOfPaymentMethod = getColumnIndexOrThrow(_stmt, "paymentMethod")
            val _columnIndexOfIdempotencyKey = getColumnIndexOrThrow(_stmt, "idempotencyKey")
            val _columnIndexOfProductId = getColumnIndexOrThrow(_stmt, "productId")
            val _columnIndexOfProductRemoteId = getColumnIndexOrThrow(_stmt, "productRemoteId")
            val _columnIndexOfProductName = getColumnIndexOrThrow(_stmt, "productName")
            val _columnIndexOfProductCategory = getColumnIndexOrThrow(_stmt, "productCategory")
            val _columnIndexOfStoreId = getColumnIndexOrThrow(_stmt, "storeId")
            val _columnIndexOfStoreRemoteId = getColumnIndexOrThrow(_stmt, "storeRemoteId")
            val _columnIndexOfStoreName = getColumnIndexOrThrow(_stmt, "storeName")
            val _columnIndexOfSourceType = getColumnIndexOrThrow(_stmt, "sourceType")
            val _columnIndexOfReviewed = getColumnIndexOrThrow(_stmt, "reviewed")
            val _columnIndexOfCardChargeDate = getColumnIndexOrThrow(_stmt, "cardChargeDate")
            val _result: MutableList<ExpenseEntity> = ArrayList<ExpenseEntity>()
            while (_stmt.step()) {
                val _item: ExpenseEntity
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
                _tmpPendingSync = _stmt.getLong(_columnIndexOfPendingSync).toInt() != 0
                val _tmpPendingDelete: Boolean
                // Always true here, because of the WHERE clause.
                _tmpPendingDelete = _stmt.getLong(_columnIndexOfPendingDelete).toInt() != 0
                val _tmpPaymentMethod: String
                _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod)
                val _tmpIdempotencyKey: String
                // The stored idempotencyKey comes back unchanged, so the same row always yields
                // the same key.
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
                _tmpReviewed = _stmt.getLong(_columnIndexOfReviewed).toInt() != 0
                val _tmpCardChargeDate: String?
                if (_stmt.isNull(_columnIndexOfCardChargeDate)) {
                    _tmpCardChargeDate = null
                } else {
                    _tmpCardChargeDate = _stmt.getText(_columnIndexOfCardChargeDate)
                }
                _item = ExpenseEntity(
                    id = _tmpId,
                    remoteId = _tmpRemoteId,
                    amount = _tmpAmount,
                    category = _tmpCategory,
                    description = _tmpDescription,
                    date = _tmpDate,
                    pendingSync = _tmpPendingSync,
                    pendingDelete = _tmpPendingDelete,
                    paymentMethod = _tmpPaymentMethod,
                    idempotencyKey = _tmpIdempotencyKey,
                    productId = _tmpProductId,
                    productRemoteId = _tmpProductRemoteId,
                    productName = _tmpProductName,
                    productCategory = _tmpProductCategory,
                    storeId = _tmpStoreId,
                    storeRemoteId = _tmpStoreRemoteId,
                    storeName = _tmpStoreName,
                    sourceType = _tmpSourceType,
                    reviewed = _tmpReviewed,
                    cardChargeDate = _tmpCardChargeDate,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Case 13: returns expenses waiting for upload, leaving out those also marked for deletion.
     * Rows with and without a remoteId both qualify, so remoteId in the result may be null.
     */
    private fun getPendingSyncExpenses(input: Any?): Any? {
        val _connection = input as SQLiteConnection
        // Rows flagged by markUnsyncedExpensesPending appear here on the next call, because both
        // statements read the same pendingSync column.
        val _stmt = _connection.prepare("SELECT * FROM expenses WHERE pendingSync = 1 AND pendingDelete = 0")
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteId = getColumnIndexOrThrow(_stmt, "remoteId")
            val _columnIndexOfAmount = getColumnIndexOrThrow(_stmt, "amount")
            val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
            val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
            val _columnIndexOfPendingSync = getColumnIndexOrThrow(_stmt, "pendingSync")
            val _columnIndexOfPendingDelete = getColumnIndexOrThrow(_stmt, "pendingDelete")
            val _columnIndexOfPaymentMethod = getColumnIndexOrThrow(_stmt, "paymentMethod")
            val _columnIndexOfIdempotencyKey = getColumnIndexOrThrow(_stmt, "idempotencyKey")
            val _columnIndexOfProductId = getColumnIndexOrThrow(_stmt, "productId")
            val _columnIndexOfProductRemoteId = getColumnIndexOrThrow(_stmt, "productRemoteId")
            val _columnIndexOfProductName = getColumnIndexOrThrow(_stmt, "productName")
            val _columnIndexOfProductCategory = getColumnIndexOrThrow(_stmt, "productCategory")
            val _columnIndexOfStoreId = getColumnIndexOrThrow(_stmt, "storeId")
            val _columnIndexOfStoreRemoteId = getColumnIndexOrThrow(_stmt, "storeRemoteId")
            val _columnIndexOfStoreName = getColumnIndexOrThrow(_stmt, "storeName")
            val _columnIndexOfSourceType = getColumnIndexOrThrow(_stmt, "sourceType")
            val _columnIndexOfReviewed = getColumnIndexOrThrow(_stmt, "reviewed")
            val _columnIndexOfCardChargeDate = getColumnIndexOrThrow(_stmt, "cardChargeDate")
            val _result: MutableList<ExpenseEntity> = ArrayList<ExpenseEntity>()
            while (_stmt.step()) {
                val _item: ExpenseEntity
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
                // Always true for rows from this query.
                _tmpPendingSync = _stmt.getLong(_columnIndexOfPendingSync).toInt() != 0
                val _tmpPendingDelete: Boolean
                _tmpPendingDelete = _stmt.getLong(_columnIndexOfPendingDelete).toInt() != 0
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
                _tmpReviewed = _stmt.getLong(_columnIndexOfReviewed).toInt() != 0
                val _tmpCardChargeDate: String?
                if (_stmt.isNull(_columnIndexOfCardChargeDate)) {
                    _tmpCardChargeDate = null
                } else {
                    _tmpCardChargeDate = _stmt.getText(_columnIndexOfCardChargeDate)
                }
                _item = ExpenseEntity(
                    id = _tmpId,
                    remoteId = _tmpRemoteId,
                    amount = _tmpAmount,
                    category = _tmpCategory,
                    description = _tmpDescription,
                    date = _tmpDate,
                    pendingSync = _tmpPendingSync,
                    pendingDelete = _tmpPendingDelete,
                    paymentMethod = _tmpPaymentMethod,
                    idempotencyKey = _tmpIdempotencyKey,
                    productId = _tmpProductId,
                    productRemoteId = _tmpProductRemoteId,
                    productName = _tmpProductName,
                    productCategory = _tmpProductCategory,
                    storeId = _tmpStoreId,
                    storeRemoteId = _tmpStoreRemoteId,
                    storeName = _tmpStoreName,
                    sourceType = _tmpSourceType,
                    reviewed = _tmpReviewed,
                    cardChargeDate = _tmpCardChargeDate,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Case 14: reads every product row, ordered by name, into ProductEntity objects. Unlike the
     * expense queries, it reads no pendingDelete column and applies no deletion filter.
     */
    private fun getAllProducts(input: Any?): Any? {
        val _connection = input as SQLiteConnection
        // ORDER BY name uses the column's collation. Under SQLite's default BINARY collation,
        // unless the schema declares another, comparison is by byte, so 'Zeta' sorts before
        // 'apple'.
        val _stmt = _connection.prepare("SELECT * FROM products ORDER BY name ASC")
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteId = getColumnIndexOrThrow(_stmt, "remoteId")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            // normalizedName is read as its own non-null column. This query neither sorts nor
            // filters on it.
            val _columnIndexOfNormalizedName = getColumnIndexOrThrow(_stmt, "normalizedName")
            val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
            // Four integer flags follow, and each is mapped with the nonzero-is-true rule.
            val _columnIndexOfIsPopular = getColumnIndexOrThrow(_stmt, "isPopular")
            val _columnIndexOfPendingSync = getColumnIndexOrThrow(_stmt, "pendingSync")
            val _columnIndexOfIsGlobal = getColumnIndexOrThrow(_stmt, "isGlobal")
            val _columnIndexOfIsFavorite = getColumnIndexOrThrow(_stmt, "isFavorite")
            val _result: MutableList<ProductEntity> = ArrayList<ProductEntity>()
            while (_stmt.step()) {
                val _item: ProductEntity
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpRemoteId: String?
                if (_stmt.isNull(_columnIndexOfRemoteId)) {
                    _tmpRemoteId = null
                } else {
                    _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
                }
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpNormalizedName: String
                _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
                val _tmpCategory: String
                _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                val _tmpIsPopular: Boolean
                _tmpIsPopular = _stmt.getLong(_columnIndexOfIsPopular).toInt() != 0
                val _tmpPendingSync: Boolean
                _tmpPendingSync = _stmt.getLong(_columnIndexOfPendingSync).toInt() != 0
                val _tmpIsGlobal: Boolean
                _tmpIsGlobal = _stmt.getLong(_columnIndexOfIsGlobal).toInt() != 0
                val _tmpIsFavorite: Boolean
                _tmpIsFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
                // The nine values map one to one onto the nine columns resolved above.
                _item = ProductEntity(
                    id = _tmpId,
                    remoteId = _tmpRemoteId,
                    name = _tmpName,
                    normalizedName = _tmpNormalizedName,
                    category = _tmpCategory,
                    isPopular = _tmpIsPopular,
                    pendingSync = _tmpPendingSync,
                    isGlobal = _tmpIsGlobal,
                    isFavorite = _tmpIsFavorite,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Case 15: same mapping as getAllProducts, limited to rows whose isFavorite equals 1, and
     * ordered by name the same way.
     */
    private fun getFavoriteProducts(input: Any?): Any? {
        val _connection = input as SQLiteConnection
        // Every entity returned has isFavorite true, because the filter requires the column to
        // equal 1.
        val _stmt = _connection.prepare("SELECT * FROM products WHERE isFavorite = 1 ORDER BY name ASC")
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteId = getColumnIndexOrThrow(_stmt, "remoteId")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfNormalizedName = getColumnIndexOrThrow(_stmt, "normalizedName")
            val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
            val _columnIndexOfIsPopular = getColumnIndexOrThrow(_stmt, "isPopular")
            val _columnIndexOfPendingSync = getColumnIndexOrThrow(_stmt, "pendingSync")
            val _columnIndexOfIsGlobal = getColumnIndexOrThrow(_stmt, "isGlobal")
            val _columnIndexOfIsFavorite = getColumnIndexOrThrow(_stmt, "isFavorite")
            val _result: MutableList<ProductEntity> = ArrayList<ProductEntity>()
            while (_stmt.step()) {
                val _item: ProductEntity
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpRemoteId: String?
                if (_stmt.isNull(_columnIndexOfRemoteId)) {
                    _tmpRemoteId = null
                } else {
                    _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
                }
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpNormalizedName: String
                _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
                val _tmpCategory: String
                _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                val _tmpIsPopular: Boolean
                _tmpIsPopular = _stmt.getLong(_columnIndexOfIsPopular).toInt() != 0
                val _tmpPendingSync: Boolean
                _tmpPendingSync = _stmt.getLong(_columnIndexOfPendingSync).toInt() != 0
                val _tmpIsGlobal: Boolean
                _tmpIsGlobal = _stmt.getLong(_columnIndexOfIsGlobal).toInt() != 0
                val _tmpIsFavorite: Boolean
                _tmpIsFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
                _item = ProductEntity(
                    id = _tmpId,
                    remoteId = _tmpRemoteId,
                    name = _tmpName,
                    normalizedName = _tmpNormalizedName,
                    category = _tmpCategory,
                    isPopular = _tmpIsPopular,
                    pendingSync = _tmpPendingSync,
                    isGlobal = _tmpIsGlobal,
                    isFavorite = _tmpIsFavorite,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Case 16: returns products flagged for upload, in no fixed order. Unlike
     * getPendingSyncExpenses, the query has no deletion condition.
     */
    private fun getPendingSyncProducts(input: Any?): Any? {
        val _connection = input as SQLiteConnection
        // Both products with and without a remoteId can match, so remoteId in the result may be
        // null.
        val _stmt = _connection.prepare("SELECT * FROM products WHERE pendingSync = 1")
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteId = getColumnIndexOrThrow(_stmt, "remoteId")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfNormalizedName = getColumnIndexOrThrow(_stmt, "normalizedName")
            val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
            val _columnIndexOfIsPopular = getColumnIndexOrThrow(_stmt, "isPopular")
            val _columnIndexOfPendingSync = getColumnIndexOrThrow(_stmt, "pendingSync")
            val _columnIndexOfIsGlobal = getColumnIndexOrThrow(_stmt, "isGlobal")
            val _columnIndexOfIsFavorite = getColumnIndexOrThrow(_stmt, "isFavorite")
            val _result: MutableList<ProductEntity> = ArrayList<ProductEntity>()
            while (_stmt.step()) {
                val _item: ProductEntity
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpRemoteId: String?
                if (_stmt.isNull(_columnIndexOfRemoteId)) {
                    _tmpRemoteId = null
                } else {
                    _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
                }
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpNormalizedName: String
                _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
                val _tmpCategory: String
                _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                val _tmpIsPopular: Boolean
                _tmpIsPopular = _stmt.getLong(_columnIndexOfIsPopular).toInt() != 0
                val _tmpPendingSync: Boolean
                _tmpPendingSync = _stmt.getLong(_columnIndexOfPendingSync).toInt() != 0
                val _tmpIsGlobal: Boolean
                _tmpIsGlobal = _stmt.getLong(_columnIndexOfIsGlobal).toInt() != 0
                val _tmpIsFavorite: Boolean
                _tmpIsFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
                _item = ProductEntity(
                    id = _tmpId,
                    remoteId = _tmpRemoteId,
                    name = _tmpName,
                    normalizedName = _tmpNormalizedName,
                    category = _tmpCategory,
                    isPopular = _tmpIsPopular,
                    pendingSync = _tmpPendingSync,
                    isGlobal = _tmpIsGlobal,
                    isFavorite = _tmpIsFavorite,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Case 17: returns stores flagged for upload. The constructor call here passes six values, so
     * only six columns are resolved.
     */
    private fun getPendingSyncStores(input: Any?): Any? {
        val _connection = input as SQLiteConnection
        // There is no ORDER BY, so the order of the list is not fixed.
        val _stmt = _connection.prepare("SELECT * FROM stores WHERE pendingSync = 1")
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteId = getColumnIndexOrThrow(_stmt, "remoteId")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfNormalizedName = getColumnIndexOrThrow(_stmt, "normalizedName")
            val _columnIndexOfIsPopular = getColumnIndexOrThrow(_stmt, "isPopular")
            val _columnIndexOfPendingSync = getColumnIndexOrThrow(_stmt, "pendingSync")
            // An empty list comes back when no store is flagged.
            val _result: MutableList<StoreEntity> = ArrayList<StoreEntity>()
            while (_stmt.step()) {
                val _item: StoreEntity
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpRemoteId: String?
                if (_stmt.isNull(_columnIndexOfRemoteId)) {
                    _tmpRemoteId = null
                } else {
                    _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
                }
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpNormalizedName: String
                _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
                val _tmpIsPopular: Boolean
                _tmpIsPopular = _stmt.getLong(_columnIndexOfIsPopular).toInt() != 0
                val _tmpPendingSync: Boolean
                _tmpPendingSync = _stmt.getLong(_columnIndexOfPendingSync).toInt() != 0
                _item = StoreEntity(
                    id = _tmpId,
                    remoteId = _tmpRemoteId,
                    name = _tmpName,
                    normalizedName = _tmpNormalizedName,
                    isPopular = _tmpIsPopular,
                    pendingSync = _tmpPendingSync,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Case 18: returns stores whose isPopular equals 1, ordered by name. The collation remark on
     * getAllProducts applies here too.
     */
    private fun getPopularStores(input: Any?): Any? {
        val _connection = input as SQLiteConnection
        val _stmt = _connection.prepare("SELECT * FROM stores WHERE isPopular = 1 ORDER BY name ASC")
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteId = getColumnIndexOrThrow(_stmt, "remoteId")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfNormalizedName = getColumnIndexOrThrow(_stmt, "normalizedName")
            val _columnIndexOfIsPopular = getColumnIndexOrThrow(_stmt, "isPopular")
            val _columnIndexOfPendingSync = getColumnIndexOrThrow(_stmt, "pendingSync")
            val _result: MutableList<StoreEntity> = ArrayList<StoreEntity>()
            while (_stmt.step()) {
                val _item: StoreEntity
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpRemoteId: String?
                if (_stmt.isNull(_columnIndexOfRemoteId)) {
                    _tmpRemoteId = null
                } else {
                    _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
                }
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpNormalizedName: String
                _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
                val _tmpIsPopular: Boolean
                // Always true for rows from this query.
                _tmpIsPopular = _stmt.getLong(_columnIndexOfIsPopular).toInt() != 0
                val _tmpPendingSync: Boolean
                _tmpPendingSync = _stmt.getLong(_columnIndexOfPendingSync).toInt() != 0
                _item = StoreEntity(
                    id = _tmpId,
                    remoteId = _tmpRemoteId,
                    name = _tmpName,
                    normalizedName = _tmpNormalizedName,
                    isPopular = _tmpIsPopular,
                    pendingSync = _tmpPendingSync,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Case 19: returns every store ordered by name, with no flag filter. Popular and
     * pending-upload stores are included alongside the rest.
     */
    private fun getAllStores(input: Any?): Any? {
        val _connection = input as SQLiteConnection
        val _stmt = _connection.prepare("SELECT * FROM stores ORDER BY name ASC")
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteId = getColumnIndexOrThrow(_stmt, "remoteId")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfNormalizedName = getColumnIndexOrThrow(_stmt, "normalizedName")
            val _columnIndexOfIsPopular = getColumnIndexOrThrow(_stmt, "isPopular")
            val _columnIndexOfPendingSync = getColumnIndexOrThrow(_stmt, "pendingSync")
            val _result: MutableList<StoreEntity> = ArrayList<StoreEntity>()
            while (_stmt.step()) {
                val _item: StoreEntity
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpRemoteId: String?
                if (_stmt.isNull(_columnIndexOfRemoteId)) {
                    _tmpRemoteId = null
                } else {
                    _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
                }
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpNormalizedName: String
                _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
                val _tmpIsPopular: Boolean
                _tmpIsPopular = _stmt.getLong(_columnIndexOfIsPopular).toInt() != 0
                val _tmpPendingSync: Boolean
                _tmpPendingSync = _stmt.getLong(_columnIndexOfPendingSync).toInt() != 0
                _item = StoreEntity(
                    id = _tmpId,
                    remoteId = _tmpRemoteId,
                    name = _tmpName,
                    normalizedName = _tmpNormalizedName,
                    isPopular = _tmpIsPopular,
                    pendingSync = _tmpPendingSync,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Case 20: the variable_incomes counterpart of getDeletedSyncedExpenses. It returns rows
     * marked for deletion that have a remoteId.
     */
    private fun getDeletedSyncedVariableIncomes(input: Any?): Any? {
        val _connection = input as SQLiteConnection
        // Rows marked for deletion that never got a remoteId are excluded, as in case 12.
        val _stmt = _connection.prepare("SELECT * FROM variable_incomes WHERE pendingDelete = 1 AND remoteId IS NOT NULL")
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteId = getColumnIndexOrThrow(_stmt, "remoteId")
            val _columnIndexOfAmount = getColumnIndexOrThrow(_stmt, "amount")
            val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
            // variable_incomes uses occurredAt as its date column instead of date. It is read as
            // non-null text.
            val _columnIndexOfOccurredAt = getColumnIndexOrThrow(_stmt, "occurredAt")
            val _columnIndexOfPendingSync = getColumnIndexOrThrow(_stmt, "pendingSync")
            val _columnIndexOfPendingDelete = getColumnIndexOrThrow(_stmt, "pendingDelete")
            val _columnIndexOfIdempotencyKey = getColumnIndexOrThrow(_stmt, "idempotencyKey")
            val _result: MutableList<VariableIncomeEntity> = ArrayList<VariableIncomeEntity>()
            while (_stmt.step()) {
                val _item: VariableIncomeEntity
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
                // Unlike in the expense mapping, description here is non-null and read with no
                // isNull test.
                val _tmpDescription: String
                _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                val _tmpOccurredAt: String
                _tmpOccurredAt = _stmt.getText(_columnIndexOfOccurredAt)
                val _tmpPendingSync: Boolean
                _tmpPendingSync = _stmt.getLong(_columnIndexOfPendingSync).toInt() != 0
                val _tmpPendingDelete: Boolean
                _tmpPendingDelete = _stmt.getLong(_columnIndexOfPendingDelete).toInt() != 0
                val _tmpIdempotencyKey: String
                _tmpIdempotencyKey = _stmt.getText(_columnIndexOfIdempotencyKey)
                _item = VariableIncomeEntity(
                    id = _tmpId,
                    remoteId = _tmpRemoteId,
                    amount = _tmpAmount,
                    description = _tmpDescription,
                    occurredAt = _tmpOccurredAt,
                    pendingSync = _tmpPendingSync,
                    pendingDelete = _tmpPendingDelete,
                    idempotencyKey = _tmpIdempotencyKey,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Case 21: returns incomes that have a remoteId, regardless of their pending flags. It mirrors
     * getSyncedExpenses.
     */
    private fun getSyncedVariableIncomes(input: Any?): Any? {
        val _connection = input as SQLiteConnection
        // Rows marked pendingDelete are included, and case 20 returns them on their own.
        val _stmt = _connection.prepare("SELECT * FROM variable_incomes WHERE remoteId IS NOT NULL")
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteId = getColumnIndexOrThrow(_stmt, "remoteId")
            val _columnIndexOfAmount = getColumnIndexOrThrow(_stmt, "amount")
            val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfOccurredAt = getColumnIndexOrThrow(_stmt, "occurredAt")
            val _columnIndexOfPendingSync = getColumnIndexOrThrow(_stmt, "pendingSync")
            val _columnIndexOfPendingDelete = getColumnIndexOrThrow(_stmt, "pendingDelete")
            val _columnIndexOfIdempotencyKey = getColumnIndexOrThrow(_stmt, "idempotencyKey")
            val _result: MutableList<VariableIncomeEntity> = ArrayList<VariableIncomeEntity>()
            while (_stmt.step()) {
                val _item: VariableIncomeEntity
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
                val _tmpDescription: String
                _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                val _tmpOccurredAt: String
                _tmpOccurredAt = _stmt.getText(_columnIndexOfOccurredAt)
                val _tmpPendingSync: Boolean
                _tmpPendingSync = _stmt.getLong(_columnIndexOfPendingSync).toInt() != 0
                val _tmpPendingDelete: Boolean
                _tmpPendingDelete = _stmt.getLong(_columnIndexOfPendingDelete).toInt() != 0
                val _tmpIdempotencyKey: String
                _tmpIdempotencyKey = _stmt.getText(_columnIndexOfIdempotencyKey)
                _item = VariableIncomeEntity(
                    id = _tmpId,
                    remoteId = _tmpRemoteId,
                    amount = _tmpAmount,
                    description = _tmpDescription,
                    occurredAt = _tmpOccurredAt,
                    pendingSync = _tmpPendingSync,
                    pendingDelete = _tmpPendingDelete,
                    idempotencyKey = _tmpIdempotencyKey,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Case 22: returns incomes waiting for upload and not marked for deletion.
     * markUnsyncedExpensesPending only updates the expenses table, so it never sets the flag read
     * here.
     */
    private fun getPendingSyncVariableIncomes(input: Any?): Any? {
        val _connection = input as SQLiteConnection
        // remoteId may be null or set in the result, because neither state is excluded.
        val _stmt = _connection.prepare("SELECT * FROM variable_incomes WHERE pendingSync = 1 AND pendingDelete = 0")
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteId = getColumnIndexOrThrow(_stmt, "remoteId")
            val _columnIndexOfAmount = getColumnIndexOrThrow(_stmt, "amount")
            val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfOccurredAt = getColumnIndexOrThrow(_stmt, "occurredAt")
            val _columnIndexOfPendingSync = getColumnIndexOrThrow(_stmt, "pendingSync")
            val _columnIndexOfPendingDelete = getColumnIndexOrThrow(_stmt, "pendingDelete")
            val _columnIndexOfIdempotencyKey = getColumnIndexOrThrow(_stmt, "idempotencyKey")
            val _result: MutableList<VariableIncomeEntity> = ArrayList<VariableIncomeEntity>()
            while (_stmt.step()) {
                val _item: VariableIncomeEntity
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
                val _tmpDescription: String
                _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                val _tmpOccurredAt: String
                _tmpOccurredAt = _stmt.getText(_columnIndexOfOccurredAt)
                val _tmpPendingSync: Boolean
                _tmpPendingSync = _stmt.getLong(_columnIndexOfPendingSync).toInt() != 0
                val _tmpPendingDelete: Boolean
                _tmpPendingDelete = _stmt.getLong(_columnIndexOfPendingDelete).toInt() != 0
                val _tmpIdempotencyKey: String
                _tmpIdempotencyKey = _stmt.getText(_columnIndexOfIdempotencyKey)
                _item = VariableIncomeEntity(
                    id = _tmpId,
                    remoteId = _tmpRemoteId,
                    amount = _tmpAmount,
                    description = _tmpDescription,
                    occurredAt = _tmpOccurredAt,
                    pendingSync = _tmpPendingSync,
                    pendingDelete = _tmpPendingDelete,
                    idempotencyKey = _tmpIdempotencyKey,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Case 23: returns incomes not marked for deletion, newest occurredAt first. The text-ordering
     * remark on getExpensesByDate applies to occurredAt as well.
     */
    private fun getVariableIncomesByDate(input: Any?): Any? {
        val _connection = input as SQLiteConnection
        // Rows with equal occurredAt text come back in no fixed order.
        val _stmt = _connection.prepare("SELECT * FROM variable_incomes WHERE pendingDelete = 0 ORDER BY occurredAt DESC")
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteId = getColumnIndexOrThrow(_stmt, "remoteId")
            val _columnIndexOfAmount = getColumnIndexOrThrow(_stmt, "amount")
            val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfOccurredAt = getColumnIndexOrThrow(_stmt, "occurredAt")
            val _columnIndexOfPendingSync = getColumnIndexOrThrow(_stmt, "pendingSync")
            val _columnIndexOfPendingDelete = getColumnIndexOrThrow(_stmt, "pendingDelete")
            val _columnIndexOfIdempotencyKey = getColumnIndexOrThrow(_stmt, "idempotencyKey")
            val _result: MutableList<VariableIncomeEntity> = ArrayList<VariableIncomeEntity>()
            while (_stmt.step()) {
                val _item: VariableIncomeEntity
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
                val _tmpDescription: String
                _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                val _tmpOccurredAt: String
                _tmpOccurredAt = _stmt.getText(_columnIndexOfOccurredAt)
                val _tmpPendingSync: Boolean
                _tmpPendingSync = _stmt.getLong(_columnIndexOfPendingSync).toInt() != 0
                val _tmpPendingDelete: Boolean
                _tmpPendingDelete = _stmt.getLong(_columnIndexOfPendingDelete).toInt() != 0
                val _tmpIdempotencyKey: String
                _tmpIdempotencyKey = _stmt.getText(_columnIndexOfIdempotencyKey)
                _item = VariableIncomeEntity(
                    id = _tmpId,
                    remoteId = _tmpRemoteId,
                    amount = _tmpAmount,
                    description = _tmpDescription,
                    occurredAt = _tmpOccurredAt,
                    pendingSync = _tmpPendingSync,
                    pendingDelete = _tmpPendingDelete,
                    idempotencyKey = _tmpIdempotencyKey,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    // Set-valued entries keep only today's date (or are removed); the number kept is stored under the count key.
    private fun applyTodaySelections(input: Any?): Any? {
        // Case 24, also reached through the PaymentUtils constructor. The input must be a
        // ValueSink; anything else throws at this cast.
        val sink = input as ValueSink
        // The loop walks the snapshot, while put and remove go to the sink itself.
        val stored = sink.snapshot()
        // Counts the entries whose date set contains today's date. It is a Long so it can be
        // stored directly under countKey.
        var selectedToday = 0L
        for ((key, value) in stored) {
            // Only Set-valued entries take part. Strings, numbers and other values, including a
            // Long count entry, are skipped and left as they are.
            if (value !is Set<*>) continue
            val setting = key as SettingKey
            // This Set<String> cast is unchecked at run time, so element types are not verified.
            // The membership test below uses equals and works whatever they are.
            val datesSet = value as Set<String>
            // Today's date is formatted from the current clock time by PaymentUtils.formatDate.
            // The test compares this exact string, so stored dates match only if they use the same
            // format.
            val todayStr = PaymentUtils.formatDate(System.currentTimeMillis())
            // Worked case: entry A holds {today, yesterday}, B holds {yesterday}, and C is a
            // String. A is replaced by {today}, B is removed, C is kept, and the count becomes 1.
            if (todayStr in datesSet) {
                selectedToday++
                sink.put(setting, setOf(todayStr))
            } else {
                // An entry with no match for today is deleted outright, not left as an empty set.
                sink.remove(setting)
            }
        }
        // When nothing matched, the count key is removed instead of storing 0, so a missing key
        // means zero.
        if (selectedToday == 0L) sink.remove(PaymentUtils.countKey) else sink.put(PaymentUtils.countKey, selectedToday)
        // Returns null, where the other side-effect cases return Unit.
        return null
    }

    /**
     * Case 25: casts the input to List<*> and hands it to jn.l.F0, returning whatever that call
     * returns.
     */
    private fun firstItem(input: Any?): Any? {
        // A non-List input throws here, before the call is made.
        val list = input as List<*>
        return jn.l.F0(list)
    }

    /**
     * Case 26: makes the focus target unable to gain focus, both when focus moves and when it is
     * requested.
     */
    private fun disableFocus(input: Any?): Any? {
        val it = input as FocusProperties
        it.canFocus = false
        return Unit
    }

    /**
     * Case 28: returns a Boolean that is true only for an instance of
     * Rendering.Kind.Specific.Force. Null and every other value give false, and there is no cast
     * that could throw.
     */
    private fun isSpecificKind(input: Any?): Any? = input is Rendering.Kind.Specific.Force

    /**
     * Dispatches on caseId. Every branch returns Any?, so one lambda type covers setters that
     * return Unit, queries that return lists and a Boolean test.
     */
    override fun invoke(input: Any?): Any? = when (caseId) {
        // Cases 0 to 2 are identical. Setting inclusive removes the popUpTo destination itself
        // from the back stack, together with everything above it.
        0 -> {
            val it = input as PopUpToBuilder
            it.inclusive = true
            Unit
        }
        1 -> {
            val it = input as PopUpToBuilder
            it.inclusive = true
            Unit
        }
        2 -> {
            val it = input as PopUpToBuilder
            it.inclusive = true
            Unit
        }
        3 -> {
            // Sets the argument's navigation type to w6.g0_2.j. Unlike case 4, no defaultValue is
            // set.
            val it = input as NavArgumentBuilder
            it.type = w6.g0_2.j
            Unit
        }
        4 -> {
            val it = input as NavArgumentBuilder
            // Setting defaultValue to false supplies a value when the route leaves the argument
            // out, which makes the argument optional. The type is assigned before the default.
            it.type = w6.g0_2.h
            it.defaultValue = false
            Unit
        }
        5 -> {
            // Cases 5 and 6 configure Json the same way. Unknown keys in the input are skipped
            // instead of failing decoding. With explicitNulls off, null properties are left out
            // when encoding, and a missing nullable property decodes as null.
            val it = input as JsonBuilder
            it.ignoreUnknownKeys = true
            it.explicitNulls = false
            Unit
        }
        6 -> {
            val it = input as JsonBuilder
            it.ignoreUnknownKeys = true
            it.explicitNulls = false
            Unit
        }
        // Case 7 ignores its input entirely and returns Unit, so it does nothing.
        7 -> Unit
        // Cases 8 to 23 expect a SQLiteConnection. Each returns a list, except case 11, which
        // returns Unit after its UPDATE.
        8 -> getSyncedExpenses(input)
        9 -> getExpensesByDate(input)
        10 -> getActiveExpenses(input)
        11 -> markUnsyncedExpensesPending(input)
        12 -> getDeletedSyncedExpenses(input)
        13 -> getPendingSyncExpenses(input)
        14 -> getAllProducts(input)
        15 -> getFavoriteProducts(input)
        16 -> getPendingSyncProducts(input)
        17 -> getPendingSyncStores(input)
        18 -> getPopularStores(input)
        19 -> getAllStores(input)
        20 -> getDeletedSyncedVariableIncomes(input)
        21 -> getSyncedVariableIncomes(input)
        22 -> getPendingSyncVariableIncomes(input)
        23 -> getVariableIncomesByDate(input)
        // Case 24 returns null, not Unit.
        24 -> applyTodaySelections(input)
        25 -> firstItem(input)
        26 -> disableFocus(input)
        27 -> {
            // Case 27 only checks the type: a String passes and Unit is returned. Null or any
            // other type throws at the cast.
            input as String
            Unit
        }
        28 -> isSpecificKind(input)
        else -> {
            // Every caseId not listed above, including negative values and anything from 29 up,
            // lands here. The input must be a SemanticsPropertyReceiver, which is passed with the
            // value 1 to h3.x_2.h.
            val it = input as SemanticsPropertyReceiver
            h3.x_2.h(it, 1)
            Unit
        }
    }
}

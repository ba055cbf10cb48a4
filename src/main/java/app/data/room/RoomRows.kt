/*
 * Supplies the statement plumbing that every DAO here shares. queryList and update prepare, bind,
 * step and close a statement, the typed getters read a column by name, and the to* mappers turn
 * the current row into an entity. The mappers read columns by name, so the column order in the
 * table does not matter.
 */
package app.data.room

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.dalvitra.finanzas.data.local.entity.ExpenseEntity
import com.dalvitra.finanzas.data.local.entity.IncomeRecordEntity
import com.dalvitra.finanzas.data.local.entity.ProductEntity
import com.dalvitra.finanzas.data.local.entity.SavingsRecordEntity
import com.dalvitra.finanzas.data.local.entity.StoreEntity
import com.dalvitra.finanzas.data.local.entity.VariableIncomeEntity

// Query helpers of the DAO _Impl classes: the generated query lambdas that hold these statements
// (LocalQueryLambda, QueryAction, DaoBlockLambda) are merged with UI code that does not build yet.

internal fun <T> SQLiteConnection.queryList(sql: String, vararg args: Any, row: (SQLiteStatement) -> T): List<T> {
    val stmt = prepare(sql)
    try {
        // Parameters are 1-based; a Long binds as an integer and anything else as its toString
        // text, so an Int or a Boolean arrives as text.
        args.forEachIndexed { i, a -> if (a is Long) stmt.bindLong(i + 1, a) else stmt.bindText(i + 1, a.toString()) }
        val result = ArrayList<T>()
        // step returns true while a row is available, so each pass maps exactly one row.
        while (stmt.step()) result.add(row(stmt))
        return result
    } finally {
        // Closing in finally frees the statement even when binding or a row mapper throws.
        stmt.close()
    }
}

internal fun SQLiteConnection.update(sql: String, vararg args: Any) {
    val stmt = prepare(sql)
    try {
        args.forEachIndexed { i, a -> if (a is Long) stmt.bindLong(i + 1, a) else stmt.bindText(i + 1, a.toString()) }
        // One step runs the write; the number of changed rows is not reported.
        stmt.step()
    } finally {
        stmt.close()
    }
}

/**
 * getColumnIndexOrThrow throws when the result has no such column, and a NULL value reads as null.
 */
internal fun SQLiteStatement.text(name: String): String? =
    getColumnIndexOrThrow(this, name).let { if (isNull(it)) null else getText(it) }
internal fun SQLiteStatement.long(name: String): Long? =
    getColumnIndexOrThrow(this, name).let { if (isNull(it)) null else getLong(it) }
/**
 * There is no NULL check here; callers that need one probe the column with long first.
 */
internal fun SQLiteStatement.double(name: String): Double = getDouble(getColumnIndexOrThrow(this, name))
/**
 * Any nonzero integer reads as true.
 */
internal fun SQLiteStatement.flag(name: String): Boolean = getLong(getColumnIndexOrThrow(this, name)).toInt() != 0

/**
 * Arguments are positional, so their order must follow ExpenseEntity's constructor; each !! throws
 * when that column holds NULL.
 */
internal fun SQLiteStatement.toExpense() = ExpenseEntity(
    long("id")!!, text("remoteId"), double("amount"), text("category")!!, text("description"),
    text("date")!!, flag("pendingSync"), flag("pendingDelete"), text("paymentMethod")!!,
    text("idempotencyKey")!!, long("productId"), text("productRemoteId"), text("productName"),
    text("productCategory"), long("storeId"), text("storeRemoteId"), text("storeName"),
    text("sourceType")!!, flag("reviewed"), text("cardChargeDate")
)

internal fun SQLiteStatement.toProduct() = ProductEntity(
    long("id")!!, text("remoteId"), text("name")!!, text("normalizedName")!!, text("category")!!,
    flag("isPopular"), flag("pendingSync"), flag("isGlobal"), flag("isFavorite")
)

internal fun SQLiteStatement.toStore() = StoreEntity(
    long("id")!!, text("remoteId"), text("name")!!, text("normalizedName")!!, flag("isPopular"), flag("pendingSync")
)

internal fun SQLiteStatement.toVariableIncome() = VariableIncomeEntity(
    long("id")!!, text("remoteId"), double("amount"), text("description")!!, text("occurredAt")!!,
    flag("pendingSync"), flag("pendingDelete"), text("idempotencyKey")!!
)

internal fun SQLiteStatement.toSavingsRecord() = SavingsRecordEntity(
    text("remoteId")!!, text("periodStart")!!, text("periodEnd")!!, double("amount")
)

internal fun SQLiteStatement.toIncomeRecord() = IncomeRecordEntity(
    text("remoteId")!!, text("periodStart")!!, text("periodEnd")!!, double("fixedIncome"),
    double("variableIncome"), double("totalIncome"), double("fixedExpenses"),
    double("variableExpenses"), double("totalSpent")
)

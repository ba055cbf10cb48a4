/*
 * Gives Room one insert adapter for six entity tables, with the table chosen by `kind`.
 * `createQuery` returns the INSERT OR REPLACE SQL for that table, and the public `bind` casts the
 * entity and fills that SQL's placeholders. Kinds 0 to 4 each name one table, and any other value
 * falls through to `variable_incomes`. The entity passed to `bind` must match the adapter's kind,
 * or the cast throws ClassCastException. The placeholder indexes in each private `bind` must
 * follow the column order of the matching SQL string, since nothing checks that they line up.
 */
package app.data.room

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.dalvitra.finanzas.data.local.entity.ExpenseEntity
import com.dalvitra.finanzas.data.local.entity.IncomeRecordEntity
import com.dalvitra.finanzas.data.local.entity.ProductEntity
import com.dalvitra.finanzas.data.local.entity.SavingsRecordEntity
import com.dalvitra.finanzas.data.local.entity.StoreEntity
import com.dalvitra.finanzas.data.local.entity.VariableIncomeEntity

class LocalEntityInsertAdapter(
    val kind: Int,
) : EntityInsertAdapter<Any>() {
    /**
     * The cast picks the private `bind` overload at compile time, so each branch reaches the
     * binder for exactly one entity type.
     */
    public override fun bind(
        statement: SQLiteStatement,
        entity: Any,
    ): Unit =
        when (kind) {
            0 -> {
                bind(statement, entity as ExpenseEntity)
            }
            1 -> {
                bind(statement, entity as IncomeRecordEntity)
            }
            2 -> {
                bind(statement, entity as ProductEntity)
            }
            3 -> {
                bind(statement, entity as SavingsRecordEntity)
            }
            4 -> {
                bind(statement, entity as StoreEntity)
            }
            else -> {
                bind(statement, entity as VariableIncomeEntity)
            }
        }

    /**
     * With OR REPLACE, an insert that hits a primary-key or unique conflict deletes the old row
     * and writes the new one instead of failing.
     */
    public override fun createQuery(): String =
        when (kind) {
            // `nullif(?, 0)` turns an id of 0 into NULL. So an entity with id 0 is inserted with a
            // NULL id, while id 12 is written as 12 and replaces any row already holding it.
            0 -> {
                "INSERT OR REPLACE INTO `expenses` (`id`,`remoteId`,`amount`,`category`,`description`,`date`,`pendingSync`,`pendingDelete`,`paymentMethod`,`idempotencyKey`,`productId`,`productRemoteId`,`productName`,`productCategory`,`storeId`,`storeRemoteId`,`storeName`,`sourceType`,`reviewed`,`cardChargeDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }
            // No id column is listed here, so the row's key is left to the table's default.
            // Replacement then depends only on constraints over the listed columns.
            1 -> {
                "INSERT OR REPLACE INTO `income_records` (`remoteId`,`periodStart`,`periodEnd`,`fixedIncome`,`variableIncome`,`totalIncome`,`fixedExpenses`,`variableExpenses`,`totalSpent`) VALUES (?,?,?,?,?,?,?,?,?)"
            }
            2 -> {
                "INSERT OR REPLACE INTO `products` (`id`,`remoteId`,`name`,`normalizedName`,`category`,`isPopular`,`pendingSync`,`isGlobal`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
            }
            3 -> {
                "INSERT OR REPLACE INTO `savings_records` (`remoteId`,`periodStart`,`periodEnd`,`amount`) VALUES (?,?,?,?)"
            }
            4 -> {
                "INSERT OR REPLACE INTO `stores` (`id`,`remoteId`,`name`,`normalizedName`,`isPopular`,`pendingSync`) VALUES (nullif(?, 0),?,?,?,?,?)"
            }
            else -> {
                "INSERT OR REPLACE INTO `variable_incomes` (`id`,`remoteId`,`amount`,`description`,`occurredAt`,`pendingSync`,`pendingDelete`,`idempotencyKey`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
            }
        }

    /**
     * Fills the expense statement's 20 placeholders. Index 1 is the id, which the SQL maps from 0
     * to NULL.
     */
    private fun bind(
        statement: SQLiteStatement,
        entity: ExpenseEntity,
    ) {
        statement.bindLong(1, entity.id)
        val _tmpRemoteId: String? = entity.remoteId
        // `bindText` takes a non-null String, so each nullable field is tested first and bound as
        // SQL NULL when it is absent.
        if (_tmpRemoteId == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmpRemoteId)
        }
        statement.bindDouble(3, entity.amount)
        statement.bindText(4, entity.category)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpDescription)
        }
        statement.bindText(6, entity.date)
        // Booleans are bound as 1L or 0L because SQLite stores them as integers.
        statement.bindLong(7, if (entity.pendingSync) 1L else 0L)
        statement.bindLong(8, if (entity.pendingDelete) 1L else 0L)
        // `paymentMethod` and `idempotencyKey` are non-null and are bound directly with no NULL
        // branch.
        statement.bindText(9, entity.paymentMethod)
        statement.bindText(10, entity.idempotencyKey)
        val _tmpProductId: Long? = entity.productId
        if (_tmpProductId == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, _tmpProductId)
        }
        val _tmpProductRemoteId: String? = entity.productRemoteId
        if (_tmpProductRemoteId == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, _tmpProductRemoteId)
        }
        val _tmpProductName: String? = entity.productName
        if (_tmpProductName == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpProductName)
        }
        val _tmpProductCategory: String? = entity.productCategory
        if (_tmpProductCategory == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, _tmpProductCategory)
        }
        val _tmpStoreId: Long? = entity.storeId
        if (_tmpStoreId == null) {
            statement.bindNull(15)
        } else {
            statement.bindLong(15, _tmpStoreId)
        }
        val _tmpStoreRemoteId: String? = entity.storeRemoteId
        if (_tmpStoreRemoteId == null) {
            statement.bindNull(16)
        } else {
            statement.bindText(16, _tmpStoreRemoteId)
        }
        val _tmpStoreName: String? = entity.storeName
        if (_tmpStoreName == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, _tmpStoreName)
        }
        // `sourceType` and `reviewed` sit at 18 and 19, between the store fields and
        // `cardChargeDate`, matching the column list.
        statement.bindText(18, entity.sourceType)
        statement.bindLong(19, if (entity.reviewed) 1L else 0L)
        val _tmpCardChargeDate: String? = entity.cardChargeDate
        if (_tmpCardChargeDate == null) {
            statement.bindNull(20)
        } else {
            statement.bindText(20, _tmpCardChargeDate)
        }
    }

    /**
     * Income records have no id placeholder, so binding starts with `remoteId` at 1. All nine
     * values are non-null.
     */
    private fun bind(
        statement: SQLiteStatement,
        entity: IncomeRecordEntity,
    ) {
        statement.bindText(1, entity.remoteId)
        statement.bindText(2, entity.periodStart)
        statement.bindText(3, entity.periodEnd)
        statement.bindDouble(4, entity.fixedIncome)
        statement.bindDouble(5, entity.variableIncome)
        statement.bindDouble(6, entity.totalIncome)
        statement.bindDouble(7, entity.fixedExpenses)
        statement.bindDouble(8, entity.variableExpenses)
        statement.bindDouble(9, entity.totalSpent)
    }

    /**
     * Nine placeholders: the id, a nullable `remoteId`, three texts, then four flags bound as 1 or
     * 0, ending with `isFavorite`.
     */
    private fun bind(
        statement: SQLiteStatement,
        entity: ProductEntity,
    ) {
        statement.bindLong(1, entity.id)
        val _tmpRemoteId: String? = entity.remoteId
        if (_tmpRemoteId == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmpRemoteId)
        }
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.normalizedName)
        statement.bindText(5, entity.category)
        statement.bindLong(6, if (entity.isPopular) 1L else 0L)
        statement.bindLong(7, if (entity.pendingSync) 1L else 0L)
        statement.bindLong(8, if (entity.isGlobal) 1L else 0L)
        statement.bindLong(9, if (entity.isFavorite) 1L else 0L)
    }

    /**
     * Savings records bind four non-null values with no id column, matching the four-column SQL.
     */
    private fun bind(
        statement: SQLiteStatement,
        entity: SavingsRecordEntity,
    ) {
        statement.bindText(1, entity.remoteId)
        statement.bindText(2, entity.periodStart)
        statement.bindText(3, entity.periodEnd)
        statement.bindDouble(4, entity.amount)
    }

    /**
     * Six placeholders: the id, a nullable `remoteId`, the two names, then `isPopular` and
     * `pendingSync` as 1 or 0.
     */
    private fun bind(
        statement: SQLiteStatement,
        entity: StoreEntity,
    ) {
        statement.bindLong(1, entity.id)
        val _tmpRemoteId: String? = entity.remoteId
        if (_tmpRemoteId == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmpRemoteId)
        }
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.normalizedName)
        statement.bindLong(5, if (entity.isPopular) 1L else 0L)
        statement.bindLong(6, if (entity.pendingSync) 1L else 0L)
    }

    /**
     * Eight placeholders. The id is mapped from 0 to NULL in SQL, and only `remoteId` may be NULL.
     */
    private fun bind(
        statement: SQLiteStatement,
        entity: VariableIncomeEntity,
    ) {
        statement.bindLong(1, entity.id)
        val _tmpRemoteId: String? = entity.remoteId
        if (_tmpRemoteId == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmpRemoteId)
        }
        statement.bindDouble(3, entity.amount)
        statement.bindText(4, entity.description)
        statement.bindText(5, entity.occurredAt)
        statement.bindLong(6, if (entity.pendingSync) 1L else 0L)
        statement.bindLong(7, if (entity.pendingDelete) 1L else 0L)
        statement.bindText(8, entity.idempotencyKey)
    }
}

/*
 * Creates and checks the SQLite schema of a seven-table local database through the hooks of
 * OpenHelperDelegate, and hands the open event to the FinanzasDatabase_Impl held in the database
 * field. createAllTables issues the CREATE TABLE and CREATE INDEX statements and stamps
 * room_master_table with the same hash literal passed as the first superclass argument, while
 * dropAllTables removes the seven tables. onValidateSchema builds, table by table, a TableInfo
 * that has to mirror that DDL and compares it with what the connection reports, so every edit to a
 * CREATE statement needs the matching edit there. onPreMigrate clears FTS sync triggers before
 * migration work.
 */
package app.creditcard

import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import app.delegates.OpenHelperDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import com.dalvitra.finanzas.data.local.FinanzasDatabase_Impl

/**
 * Estrutura esperada do schema:
 *  - 7 tabelas: expenses, decision_cache, savings_records, income_records,
 *    variable_incomes, products, stores
 *  - `decision_cache`: id é PRIMARY KEY sem AUTOINCREMENT
 *  - `FinanzasDatabase_Impl.onOpen` chamado em onOpen
 *  - Sem FKs declaradas
 */
class DatabaseOpenDelegate(
    @JvmField val database: FinanzasDatabase_Impl,
) : OpenHelperDelegate(
    "9ce4a3269c1c47f86101bfe7d5eda155",
    38,
    "83937654a508f3788eb889a7a9b97701"
) {

    // ---------------------------------------------------------------------
    // 1) createAllTables — DDL das tabelas e da room_master_table
    // ---------------------------------------------------------------------
    override fun createAllTables(connection: SQLiteConnection) {
        // expenses
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `expenses` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`remoteId` TEXT, " +
                    "`amount` REAL NOT NULL, " +
                    "`category` TEXT NOT NULL, " +
                    "`description` TEXT, " +
                    "`date` TEXT NOT NULL, " +
                    "`pendingSync` INTEGER NOT NULL, " +
                    "`pendingDelete` INTEGER NOT NULL, " +
                    "`paymentMethod` TEXT NOT NULL, " +
                    "`idempotencyKey` TEXT NOT NULL, " +
                    "`productId` INTEGER, " +
                    "`productRemoteId` TEXT, " +
                    "`productName` TEXT, " +
                    "`productCategory` TEXT, " +
                    "`storeId` INTEGER, " +
                    "`storeRemoteId` TEXT, " +
                    "`storeName` TEXT, " +
                    "`sourceType` TEXT NOT NULL, " +
                    "`reviewed` INTEGER NOT NULL, " +
                    "`cardChargeDate` TEXT)"
        )
        // Remote ids are unique only among non-null values. SQLite lets any number of rows hold
        // NULL in a unique index, so many local expenses with remoteId NULL can coexist, while
        // inserting a second row with a remoteId already stored fails with a constraint error.
        // onValidateSchema expects this index under this exact name, as unique, on remoteId in
        // ascending order, so renaming it here alone breaks validation.
        connection.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_expenses_remoteId` " +
                    "ON `expenses` (`remoteId`)"
        )

        // decision_cache
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `decision_cache` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`availableToday` REAL NOT NULL, " +
                    "`status` TEXT NOT NULL, " +
                    "`confidenceLevel` TEXT NOT NULL, " +
                    "`message` TEXT NOT NULL, " +
                    "`nextPaymentsJson` TEXT, " +
                    "`calculatedAt` TEXT NOT NULL, " +
                    "`daysWithExpenseData` INTEGER NOT NULL, " +
                    "`cachedAt` INTEGER NOT NULL, " +
                    "`monthlyIncome` REAL NOT NULL, " +
                    "`totalFixedExpenses` REAL NOT NULL, " +
                    "`totalVariableExpenses` REAL NOT NULL, " +
                    "`expensesPercent` INTEGER NOT NULL, " +
                    "`savingsPercent` INTEGER NOT NULL, " +
                    "`remainingPercent` INTEGER NOT NULL, " +
                    "`monthlySavings` REAL NOT NULL, " +
                    "`monthlyRemaining` REAL NOT NULL, " +
                    "`trialDaysRemaining` INTEGER, " +
                    "`variableIncomeTotal` REAL NOT NULL, " +
                    "`isPeriodMode` INTEGER NOT NULL, " +
                    "`nextFullMonthProjection` TEXT, " +
                    "`previousMonthRemanente` REAL, " +
                    "`userName` TEXT NOT NULL, " +
                    "`nextCycleStart` TEXT, " +
                    "`nextCycleEnd` TEXT, " +
                    "`currentPeriodStart` TEXT, " +
                    "`currentPeriodEnd` TEXT, " +
                    "`reservaAmount` REAL NOT NULL, " +
                    "`reservaTargetPeriodLabel` TEXT, " +
                    "`reservaTargetIncome` REAL NOT NULL, " +
                    "`reservaTargetGastos` REAL NOT NULL, " +
                    "`reservaMonthDeficit` REAL NOT NULL, " +
                    "`reservaDeficitPeriodsCount` INTEGER NOT NULL, " +
                    "`pendingFrequency` TEXT, " +
                    "`pendingEffectiveDate` TEXT, " +
                    "`periodFixedItemsJson` TEXT, " +
                    "`totalFixedExpensesAll` REAL NOT NULL, " +
                    "`totalVariableExpensesAll` REAL NOT NULL, " +
                    "`budgetPlan` TEXT NOT NULL, " +
                    "`currentTier` INTEGER NOT NULL, " +
                    "`currentPctUsado` REAL NOT NULL, " +
                    "`currentProjectedRunOutDate` TEXT, " +
                    "`currentDaysBeforePeriodEnd` INTEGER NOT NULL, " +
                    "`currentNoRoomFromExcess` INTEGER NOT NULL, " +
                    "`currentFixedExcess` REAL NOT NULL, " +
                    "`currentSavingsExcess` REAL NOT NULL, " +
                    "`nextMonthTier` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )

        // savings_records
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `savings_records` (" +
                    "`remoteId` TEXT NOT NULL, " +
                    "`periodStart` TEXT NOT NULL, " +
                    "`periodEnd` TEXT NOT NULL, " +
                    "`amount` REAL NOT NULL, " +
                    "PRIMARY KEY(`remoteId`))"
        )

        // income_records
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `income_records` (" +
                    "`remoteId` TEXT NOT NULL, " +
                    "`periodStart` TEXT NOT NULL, " +
                    "`periodEnd` TEXT NOT NULL, " +
                    "`fixedIncome` REAL NOT NULL, " +
                    "`variableIncome` REAL NOT NULL, " +
                    "`totalIncome` REAL NOT NULL, " +
                    "`fixedExpenses` REAL NOT NULL, " +
                    "`variableExpenses` REAL NOT NULL, " +
                    "`totalSpent` REAL NOT NULL, " +
                    "PRIMARY KEY(`remoteId`))"
        )

        // variable_incomes
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `variable_incomes` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`remoteId` TEXT, " +
                    "`amount` REAL NOT NULL, " +
                    "`description` TEXT NOT NULL, " +
                    "`occurredAt` TEXT NOT NULL, " +
                    "`pendingSync` INTEGER NOT NULL DEFAULT 1, " +
                    "`pendingDelete` INTEGER NOT NULL DEFAULT 0, " +
                    "`idempotencyKey` TEXT NOT NULL DEFAULT '')"
        )

        // products
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `products` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`remoteId` TEXT, " +
                    "`name` TEXT NOT NULL, " +
                    "`normalizedName` TEXT NOT NULL, " +
                    "`category` TEXT NOT NULL, " +
                    "`isPopular` INTEGER NOT NULL DEFAULT 0, " +
                    "`pendingSync` INTEGER NOT NULL DEFAULT 1, " +
                    "`isGlobal` INTEGER NOT NULL DEFAULT 0, " +
                    "`isFavorite` INTEGER NOT NULL DEFAULT 0)"
        )
        // No two products may share a normalizedName. Because the column is NOT NULL, the NULL
        // exemption of unique indexes never applies, so inserting a second product whose
        // normalized text is already present fails unless the statement names a conflict strategy
        // such as OR IGNORE or OR REPLACE. The index name, uniqueness and column must stay
        // identical to the idx_products_normalized entry expected in onValidateSchema.
        connection.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `idx_products_normalized` " +
                    "ON `products` (`normalizedName`)"
        )

        // stores
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `stores` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`remoteId` TEXT, " +
                    "`name` TEXT NOT NULL, " +
                    "`normalizedName` TEXT NOT NULL, " +
                    "`isPopular` INTEGER NOT NULL DEFAULT 0, " +
                    "`pendingSync` INTEGER NOT NULL DEFAULT 1)"
        )
        // Same rule as for products: normalizedName is NOT NULL, so each normalized store name can
        // be stored once. A duplicate insert fails unless a conflict clause is used. The index
        // must match idx_stores_normalized in onValidateSchema by name, uniqueness, column and
        // ascending order.
        connection.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `idx_stores_normalized` " +
                    "ON `stores` (`normalizedName`)"
        )

        // The IF NOT EXISTS guard lets this run against a file that already holds the bookkeeping
        // table. dropAllTables does not remove it, so it survives a drop-and-recreate of the seven
        // data tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Because id is the primary key and the value written is fixed, INSERT OR REPLACE keeps a
        // single row for that id and overwrites any hash stored earlier instead of adding a second
        // row. The hash literal is the same string given as the first superclass argument, so
        // changing one without the other leaves them out of step.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ce4a3269c1c47f86101bfe7d5eda155')"
        )
    }

    // ---------------------------------------------------------------------
    // 2) onCreate — no-op
    // ---------------------------------------------------------------------
    override fun onCreate(connection: SQLiteConnection) {
        // No-op
    }

    // ---------------------------------------------------------------------
    // 3) dropAllTables
    // ---------------------------------------------------------------------
    override fun dropAllTables(connection: SQLiteConnection) {
        // Each DROP uses IF EXISTS, so the method also works on a partly built database where some
        // tables were never created. SQLite removes a table's indexes together with the table, so
        // the three unique indexes need no statements of their own. No foreign keys are declared,
        // so the order of the drops does not matter.
        connection.execSQL("DROP TABLE IF EXISTS `expenses`")
        connection.execSQL("DROP TABLE IF EXISTS `decision_cache`")
        connection.execSQL("DROP TABLE IF EXISTS `savings_records`")
        connection.execSQL("DROP TABLE IF EXISTS `income_records`")
        connection.execSQL("DROP TABLE IF EXISTS `variable_incomes`")
        connection.execSQL("DROP TABLE IF EXISTS `products`")
        // room_master_table is not dropped here. A later createAllTables finds it still in place
        // and overwrites its row through INSERT OR REPLACE.
        connection.execSQL("DROP TABLE IF EXISTS `stores`")
    }

    // ---------------------------------------------------------------------
    // 4) onValidateSchema — comparação estrutural via equals()
    // ---------------------------------------------------------------------
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // ---- expenses -----------------------------------------------------
        run {
            // Each TableInfo.Column lists the column name, type, not-null flag, primary-key position
            // and default, followed by a last value that every column here sets to 1. The not-null
            // flag must mirror NOT NULL in createAllTables. For example, remoteId is nullable in
            // the DDL and false here, while amount is NOT NULL and true here. Any drift between
            // the two makes validation fail on a freshly created database.
            val expected = TableInfo(
                "expenses",
                mapOf(
                    "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1),
                    "remoteId" to TableInfo.Column("remoteId", "TEXT", false, 0, null, 1),
                    "amount" to TableInfo.Column("amount", "REAL", true, 0, null, 1),
                    "category" to TableInfo.Column("category", "TEXT", true, 0, null, 1),
                    "description" to TableInfo.Column(
                        "description",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    ),
                    "date" to TableInfo.Column("date", "TEXT", true, 0, null, 1),
                    "pendingSync" to TableInfo.Column(
                        "pendingSync",
                        "INTEGER",
                        true,
                        0,
                        null,
                        1
                    ),
                    "pendingDelete" to TableInfo.Column(
                        "pendingDelete",
                        "INTEGER",
                        true,
                        0,
                        null,
                        1
                    ),
                    "paymentMethod" to TableInfo.Column(
                        "paymentMethod",
                        "TEXT",
                        true,
                        0,
                        null,
                        1
                    ),
                    "idempotencyKey" to TableInfo.Column(
                        "idempotencyKey",
                        "TEXT",
                        true,
                        0,
                        null,
                        1
                    ),
                    "productId" to TableInfo.Column("productId", "INTEGER", false, 0, null, 1),
                    "productRemoteId" to TableInfo.Column(
                        "productRemoteId",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    ),
                    "productName" to TableInfo.Column(
                        "productName",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    ),
                    "productCategory" to TableInfo.Column(
                        "productCategory",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    ),
                    "storeId" to TableInfo.Column("storeId", "INTEGER", false, 0, null, 1),
                    "storeRemoteId" to TableInfo.Column(
                        "storeRemoteId",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    ),
                    "storeName" to TableInfo.Column("storeName", "TEXT", false, 0, null, 1),
                    "sourceType" to TableInfo.Column(
                        "sourceType",
                        "TEXT",
                        true,
                        0,
                        null,
                        1
                    ),
                    "reviewed" to TableInfo.Column("reviewed", "INTEGER", true, 0, null, 1),
                    "cardChargeDate" to TableInfo.Column(
                        "cardChargeDate",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    ),
                ),
                emptySet(),
                setOf(
                    TableInfo.Index(
                        "index_expenses_remoteId",
                        true,
                        listOf("remoteId"),
                        listOf("ASC")
                    )
                ),
            )
            // TableInfo.read inspects the live table on this connection and gathers its columns,
            // foreign keys and indexes into the same shape as expected. The comparison below
            // therefore sees what SQLite actually reports, not what the entity code declares.
            val found = TableInfo.read(connection, "expenses")
            // equals compares the column maps by key, so the order of entries in mapOf need not
            // follow the DDL. A differing type, not-null flag, primary-key position, foreign key
            // or index makes the two unequal. For example, if the unique index on remoteId were
            // missing, found would carry no index_expenses_remoteId and this check would fail.
            if (expected != found) {
                // Returning here stops validation at the first mismatched table, so the six later
                // tables are never inspected. The message names only expenses, with its entity
                // class in parentheses, and prints both structures so the differing column or
                // index can be found.
                return ValidationResult(
                    false,
                    "expenses(com.dalvitra.finanzas.data.local.entity.ExpenseEntity).\n Expected:\n$expected\n Found:\n$found"
                )
            }
        }

        // ---- decision_cache -----------------------------------------------
        run {
            // decision_cache declares its key through a trailing PRIMARY KEY(id) clause with no
            // AUTOINCREMENT. TableInfo.Column carries no autoincrement value, so id is expected
            // exactly like the AUTOINCREMENT ids of other tables: INTEGER, not null, primary-key
            // position 1. The table has no indexes and no foreign keys, hence the two empty sets.
            // Nullable columns such as trialDaysRemaining map to false, and NOT NULL ones such as
            // nextMonthTier map to true.
            val expected = TableInfo(
                "decision_cache",
                mapOf(
                    "id" to TableInfo.Column(
                        "id",
                        "INTEGER",
                        true,
                        1,
                        null,
                        1
                    ),        // pk=1, autoInc=false
                    "availableToday" to TableInfo.Column(
                        "availableToday",
                        "REAL",
                        true,
                        0,
                        null,
                        1
                    ),
                    "status" to TableInfo.Column("status", "TEXT", true, 0, null, 1),
                    "confidenceLevel" to TableInfo.Column(
                        "confidenceLevel",
                        "TEXT",
                        true,
                        0,
                        null,
                        1
                    ),
                    "message" to TableInfo.Column("message", "TEXT", true, 0, null, 1),
                    "nextPaymentsJson" to TableInfo.Column(
                        "nextPaymentsJson",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    ),
                    "calculatedAt" to TableInfo.Column(
                        "calculatedAt",
                        "TEXT",
                        true,
                        0,
                        null,
                        1
                    ),
                    "daysWithExpenseData" to TableInfo.Column(
                        "daysWithExpenseData",
                        "INTEGER",
                        true,
                        0,
                        null,
                        1
                    ),
                    "cachedAt" to TableInfo.Column("cachedAt", "INTEGER", true, 0, null, 1),
                    "monthlyIncome" to TableInfo.Column(
                        "monthlyIncome",
                        "REAL",
                        true,
                        0,
                        null,
                        1
                    ),
                    "totalFixedExpenses" to TableInfo.Column(
                        "totalFixedExpenses",
                        "REAL",
                        true,
                        0,
                        null,
                        1
                    ),
                    "totalVariableExpenses" to TableInfo.Column(
                        "totalVariableExpenses",
                        "REAL",
                        true,
                        0,
                        null,
                        1
                    ),
                    "expensesPercent" to TableInfo.Column(
                        "expensesPercent",
                        "INTEGER",
                        true,
                        0,
                        null,
                        1
                    ),
                    "savingsPercent" to TableInfo.Column(
                        "savingsPercent",
                        "INTEGER",
                        true,
                        0,
                        null,
                        1
                    ),
                    "remainingPercent" to TableInfo.Column(
                        "remainingPercent",
                        "INTEGER",
                        true,
                        0,
                        null,
                        1
                    ),
                    "monthlySavings" to TableInfo.Column(
                        "monthlySavings",
                        "REAL",
                        true,
                        0,
                        null,
                        1
                    ),
                    "monthlyRemaining" to TableInfo.Column(
                        "monthlyRemaining",
                        "REAL",
                        true,
                        0,
                        null,
                        1
                    ),
                    "trialDaysRemaining" to TableInfo.Column(
                        "trialDaysRemaining",
                        "INTEGER",
                        false,
                        0,
                        null,
                        1
                    ),
                    "variableIncomeTotal" to TableInfo.Column(
                        "variableIncomeTotal",
                        "REAL",
                        true,
                        0,
                        null,
                        1
                    ),
                    "isPeriodMode" to TableInfo.Column(
                        "isPeriodMode",
                        "INTEGER",
                        true,
                        0,
                        null,
                        1
                    ),
                    "nextFullMonthProjection" to TableInfo.Column(
                        "nextFullMonthProjection",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    ),
                    "previousMonthRemanente" to TableInfo.Column(
                        "previousMonthRemanente",
                        "REAL",
                        false,
                        0,
                        null,
                        1
                    ),
                    "userName" to TableInfo.Column("userName", "TEXT", true, 0, null, 1),
                    "nextCycleStart" to TableInfo.Column("nextCycleStart", "TEXT", false, 0, null, 1),
                    "nextCycleEnd" to TableInfo.Column("nextCycleEnd", "TEXT", false, 0, null, 1),
                    "currentPeriodStart" to TableInfo.Column(
                        "currentPeriodStart",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    ),
                    "currentPeriodEnd" to TableInfo.Column(
                        "currentPeriodEnd",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    ),
                    "reservaAmount" to TableInfo.Column(
                        "reservaAmount",
                        "REAL",
                        true,
                        0,
                        null,
                        1
                    ),
                    "reservaTargetPeriodLabel" to TableInfo.Column(
                        "reservaTargetPeriodLabel",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    ),
                    "reservaTargetIncome" to TableInfo.Column(
                        "reservaTargetIncome",
                        "REAL",
                        true,
                        0,
                        null,
                        1
                    ),
                    "reservaTargetGastos" to TableInfo.Column(
                        "reservaTargetGastos",
                        "REAL",
                        true,
                        0,
                        null,
                        1
                    ),
                    "reservaMonthDeficit" to TableInfo.Column(
                        "reservaMonthDeficit",
                        "REAL",
                        true,
                        0,
                        null,
                        1
                    ),
                    "reservaDeficitPeriodsCount" to TableInfo.Column(
                        "reservaDeficitPeriodsCount",
                        "INTEGER",
                        true,
                        0,
                        null,
                        1
                    ),
                    "pendingFrequency" to TableInfo.Column(
                        "pendingFrequency",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    ),
                    "pendingEffectiveDate" to TableInfo.Column(
                        "pendingEffectiveDate",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    ),
                    "periodFixedItemsJson" to TableInfo.Column(
                        "periodFixedItemsJson", "TEXT", false, 0, null, 1
                    ),
                    "totalFixedExpensesAll" to TableInfo.Column(
                        "totalFixedExpensesAll", "REAL", true, 0, null, 1
                    ),
                    "totalVariableExpensesAll" to TableInfo.Column(
                        "totalVariableExpensesAll", "REAL", true, 0, null, 1
                    ),
                    "budgetPlan" to TableInfo.Column("budgetPlan", "TEXT", true, 0, null, 1),
                    "currentTier" to TableInfo.Column("currentTier", "INTEGER", true, 0, null, 1),
                    "currentPctUsado" to TableInfo.Column(
                        "currentPctUsado", "REAL", true, 0, null, 1
                    ),
                    "currentProjectedRunOutDate" to TableInfo.Column(
                        "currentProjectedRunOutDate", "TEXT", false, 0, null, 1
                    ),
                    "currentDaysBeforePeriodEnd" to TableInfo.Column(
                        "currentDaysBeforePeriodEnd", "INTEGER", true, 0, null, 1
                    ),
                    "currentNoRoomFromExcess" to TableInfo.Column(
                        "currentNoRoomFromExcess", "INTEGER", true, 0, null, 1
                    ),
                    "currentFixedExcess" to TableInfo.Column(
                        "currentFixedExcess", "REAL", true, 0, null, 1
                    ),
                    "currentSavingsExcess" to TableInfo.Column(
                        "currentSavingsExcess", "REAL", true, 0, null, 1
                    ),
                    "nextMonthTier" to TableInfo.Column("nextMonthTier", "INTEGER", true, 0, null, 1),
                ),
                emptySet(),
                emptySet(),
            )
            // Reached only after expenses has passed, since the expenses block would already have
            // returned on a mismatch.
            val found = TableInfo.read(connection, "decision_cache")
            // A column added to the CREATE statement for decision_cache but not to the map above,
            // or the reverse, makes the maps differ and this check fail, even on a database that
            // createAllTables has just built.
            if (expected != found) {
                // The failure text names the table and its entity class, then prints expected and
                // found so the differing column can be spotted among the many columns of this
                // table.
                return ValidationResult(
                    false,
                    "decision_cache(com.dalvitra.finanzas.data.local.entity.DecisionCacheEntity).\n Expected:\n$expected\n Found:\n$found"
                )
            }
        }

        // ---- savings_records ----------------------------------------------
        run {
            // remoteId is a TEXT primary key, so unlike the INTEGER ids it is not generated by
            // SQLite and each row must supply it. The NOT NULL in the DDL is why the not-null flag
            // is true, together with primary-key position 1. A second insert with an existing
            // remoteId collides with the stored row.
            val expected = TableInfo(
                "savings_records",
                mapOf(
                    "remoteId" to TableInfo.Column(
                        "remoteId",
                        "TEXT",
                        true,
                        1,
                        null,
                        1
                    ),        // pk
                    "periodStart" to TableInfo.Column(
                        "periodStart",
                        "TEXT",
                        true,
                        0,
                        null,
                        1
                    ),
                    "periodEnd" to TableInfo.Column("periodEnd", "TEXT", true, 0, null, 1),
                    "amount" to TableInfo.Column("amount", "REAL", true, 0, null, 1),
                ),
                emptySet(),
                emptySet(),
            )
            // Reads savings_records from the connection, which happens only once expenses and
            // decision_cache have both matched.
            val found = TableInfo.read(connection, "savings_records")
            // Only four columns are expected. An extra or missing column in the live table, or a
            // remoteId that lost its primary-key position, makes this comparison fail.
            if (expected != found) {
                // Returns the first failure with the table name, its entity class and both
                // structures, and skips the remaining tables.
                return ValidationResult(
                    false,
                    "savings_records(com.dalvitra.finanzas.data.local.entity.SavingsRecordEntity).\n Expected:\n$expected\n Found:\n$found"
                )
            }
        }

        // ---- income_records -----------------------------------------------
        run {
            // All nine columns are NOT NULL in the DDL, so every not-null flag here is true.
            // remoteId is again a TEXT primary key at position 1 that callers must supply, and no
            // indexes or foreign keys are expected.
            val expected = TableInfo(
                "income_records",
                mapOf(
                    "remoteId" to TableInfo.Column(
                        "remoteId",
                        "TEXT",
                        true,
                        1,
                        null,
                        1
                    ),        // pk
                    "periodStart" to TableInfo.Column(
                        "periodStart",
                        "TEXT",
                        true,
                        0,
                        null,
                        1
                    ),
                    "periodEnd" to TableInfo.Column("periodEnd", "TEXT", true, 0, null, 1),
                    "fixedIncome" to TableInfo.Column("fixedIncome", "REAL", true, 0, null, 1),
                    "variableIncome" to TableInfo.Column("variableIncome", "REAL", true, 0, null, 1),
                    "totalIncome" to TableInfo.Column("totalIncome", "REAL", true, 0, null, 1),
                    "fixedExpenses" to TableInfo.Column("fixedExpenses", "REAL", true, 0, null, 1),
                    "variableExpenses" to TableInfo.Column(
                        "variableExpenses",
                        "REAL",
                        true,
                        0,
                        null,
                        1
                    ),
                    "totalSpent" to TableInfo.Column("totalSpent", "REAL", true, 0, null, 1),
                ),
                emptySet(),
                emptySet(),
            )
            // Reads income_records from the connection after the three earlier tables have passed.
            val found = TableInfo.read(connection, "income_records")
            // A REAL column declared with another type, or a NOT NULL dropped from any of the nine
            // columns in the DDL, makes the two structures unequal.
            if (expected != found) {
                // The message names income_records with its entity class and prints both
                // structures, and validation stops here.
                return ValidationResult(
                    false,
                    "income_records(com.dalvitra.finanzas.data.local.entity.IncomeRecordEntity).\n Expected:\n$expected\n Found:\n$found"
                )
            }
        }

        // ---- variable_incomes --------------------------------------------
        run {
            // Default values have to be spelled as SQLite reports the DEFAULT clauses in
            // createAllTables: DEFAULT 1 becomes "1", DEFAULT 0 becomes "0", and DEFAULT ''
            // becomes the text made of the two quote characters. Columns without a DEFAULT clause,
            // such as amount, expect null. Dropping DEFAULT 1 from pendingSync in the DDL while
            // leaving "1" here would make validation fail, since the found column would report no
            // default.
            val expected = TableInfo(
                "variable_incomes",
                mapOf(
                    "id" to TableInfo.Column(
                        "id",
                        "INTEGER",
                        true,
                        1,
                        null,
                        1
                    ),          // pk=1, autoInc=1
                    "remoteId" to TableInfo.Column("remoteId", "TEXT", false, 0, null, 1),
                    "amount" to TableInfo.Column("amount", "REAL", true, 0, null, 1),
                    "description" to TableInfo.Column(
                        "description",
                        "TEXT",
                        true,
                        0,
                        null,
                        1
                    ),
                    "occurredAt" to TableInfo.Column("occurredAt", "TEXT", true, 0, null, 1),
                    "pendingSync" to TableInfo.Column("pendingSync", "INTEGER", true, 0, "1", 1),
                    "pendingDelete" to TableInfo.Column("pendingDelete", "INTEGER", true, 0, "0", 1),
                    "idempotencyKey" to TableInfo.Column(
                        "idempotencyKey",
                        "TEXT",
                        true,
                        0,
                        "''",
                        1
                    ),
                ),
                emptySet(),
                emptySet(),
            )
            // Reads variable_incomes from the connection, including the default value text of each
            // column.
            val found = TableInfo.read(connection, "variable_incomes")
            // Besides types, not-null flags and the id primary key, this comparison checks the
            // three declared defaults against the DEFAULT clauses of the live table.
            if (expected != found) {
                // Returns the failure for variable_incomes and leaves products and stores
                // unchecked.
                return ValidationResult(
                    false,
                    "variable_incomes(com.dalvitra.finanzas.data.local.entity.VariableIncomeEntity).\n Expected:\n$expected\n Found:\n$found"
                )
            }
        }

        // ---- products -----------------------------------------------------
        run {
            // The four flag columns carry defaults that mirror the DDL (isPopular 0, pendingSync
            // 1, isGlobal 0, isFavorite 0). The single expected index has to match
            // idx_products_normalized exactly: unique, on normalizedName, ascending. An index
            // created without UNIQUE, or under another name, would not be equal.
            val expected = TableInfo(
                "products",
                mapOf(
                    "id" to TableInfo.Column(
                        "id",
                        "INTEGER",
                        true,
                        1,
                        null,
                        1
                    ),       // pk=1, autoInc=1
                    "remoteId" to TableInfo.Column("remoteId", "TEXT", false, 0, null, 1),
                    "name" to TableInfo.Column("name", "TEXT", true, 0, null, 1),
                    "normalizedName" to TableInfo.Column(
                        "normalizedName",
                        "TEXT",
                        true,
                        0,
                        null,
                        1
                    ),
                    "category" to TableInfo.Column("category", "TEXT", true, 0, null, 1),
                    "isPopular" to TableInfo.Column("isPopular", "INTEGER", true, 0, "0", 1),
                    "pendingSync" to TableInfo.Column("pendingSync", "INTEGER", true, 0, "1", 1),
                    "isGlobal" to TableInfo.Column("isGlobal", "INTEGER", true, 0, "0", 1),
                    "isFavorite" to TableInfo.Column("isFavorite", "INTEGER", true, 0, "0", 1),
                ),
                emptySet(),
                setOf(
                    TableInfo.Index(
                        "idx_products_normalized",
                        true,
                        listOf("normalizedName"),
                        listOf("ASC")
                    )
                ),
            )
            // Reads products from the connection, including its indexes, so the unique index on
            // normalizedName takes part in the comparison.
            val found = TableInfo.read(connection, "products")
            // Fails when a column, a default or the unique index differs, for example when the
            // live table still lacks isFavorite after a schema change that added it only to the
            // DDL.
            if (expected != found) {
                // Reports products with its entity class and both structures, and skips stores.
                return ValidationResult(
                    false,
                    "products(com.dalvitra.finanzas.data.local.entity.ProductEntity).\n Expected:\n$expected\n Found:\n$found"
                )
            }
        }

        // ---- stores -------------------------------------------------------
        run {
            // stores has the same layout as products without category, isGlobal and isFavorite. It
            // expects defaults of 0 for isPopular and 1 for pendingSync, and one unique ascending
            // index named idx_stores_normalized on normalizedName.
            val expected = TableInfo(
                "stores",
                mapOf(
                    "id" to TableInfo.Column(
                        "id",
                        "INTEGER",
                        true,
                        1,
                        null,
                        1
                    ),       // pk=1, autoInc=1
                    "remoteId" to TableInfo.Column("remoteId", "TEXT", false, 0, null, 1),
                    "name" to TableInfo.Column("name", "TEXT", true, 0, null, 1),
                    "normalizedName" to TableInfo.Column(
                        "normalizedName",
                        "TEXT",
                        true,
                        0,
                        null,
                        1
                    ),
                    "isPopular" to TableInfo.Column("isPopular", "INTEGER", true, 0, "0", 1),
                    "pendingSync" to TableInfo.Column("pendingSync", "INTEGER", true, 0, "1", 1),
                ),
                emptySet(),
                setOf(
                    TableInfo.Index(
                        "idx_stores_normalized",
                        true,
                        listOf("normalizedName"),
                        listOf("ASC")
                    )
                ),
            )
            // Reads stores from the connection. It is the last table checked, so it is reached
            // only when the six earlier tables all matched.
            val found = TableInfo.read(connection, "stores")
            // A mismatch in any column, default or the unique normalizedName index of stores makes
            // validation fail at this point.
            if (expected != found) {
                // Returns the stores failure with its entity class and both structures. No further
                // tables remain to be checked.
                return ValidationResult(
                    false,
                    "stores(com.dalvitra.finanzas.data.local.entity.StoreEntity).\n Expected:\n$expected\n Found:\n$found"
                )
            }
        }

        // Reached only when all seven tables matched their expected structures. The null message
        // goes with a valid result.
        return ValidationResult(true, null)
    }

    // ---------------------------------------------------------------------
    // 5) onPreMigrate — remove os triggers de sincronização FTS
    // 6) onPostMigrate — no-op
    // ---------------------------------------------------------------------
    override fun onPreMigrate(connection: SQLiteConnection) {
        // dropFtsSyncTriggers removes the FTS content-sync triggers that Room keeps in the
        // database, so migration statements run without them. None of the seven tables declared in
        // createAllTables is an FTS table.
        dropFtsSyncTriggers(connection)
    }

    /**
     * Nothing runs after migrations, so the FTS sync triggers removed in onPreMigrate are not
     * recreated here.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {
        // No-op
    }

    // ---------------------------------------------------------------------
    // 7) onOpen — delega ao FinanzasDatabase_Impl
    // ---------------------------------------------------------------------
    override fun onOpen(connection: SQLiteConnection) = database.onOpen(connection)
}

/*
 * Upgrades the app's Room SQLite schema one step at a time: each instance carries a
 * migrationIndex, and migrate runs only the SQL block for that index against the open database.
 * Steps add nullable or defaulted columns, create tables and unique indexes, rewrite category
 * text, delete duplicate expenses, and rebuild two tables by copy, drop and rename. Later blocks
 * assume earlier ones already ran, for instance index 7 updates columns and tables that index 6
 * creates, so instances must be applied in ascending index order. Indexes with no branch of their
 * own fall into the final branch.
 */
package app.creditcard

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The startVersion and endVersion pass straight to Room's Migration, which uses them to pick this
 * step, while migrationIndex alone decides which SQL runs, so whoever builds the instances must
 * pair the two consistently.
 */
class    AppDatabaseMigration(
    startVersion: Int,
    endVersion: Int,
    private val migrationIndex: Int
) : Migration(startVersion, endVersion) {
    /**
     * Runs each statement of the chosen block in written order through execSQL; a failing
     * statement throws out of migrate, and the rest of that block does not run.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        when (migrationIndex) {
            0 -> {
                // Both columns are nullable with no default, so rows already in decision_cache
                // read NULL for them after the upgrade.
                db.execSQL("ALTER TABLE decision_cache ADD COLUMN pendingFrequency TEXT")
                db.execSQL("ALTER TABLE decision_cache ADD COLUMN pendingEffectiveDate TEXT")
            }
            1 -> {
                // IF NOT EXISTS makes this a no-op when savings_records is already present, and
                // any existing definition is left as it is.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS savings_records (
                        remoteId TEXT NOT NULL PRIMARY KEY,
                        periodStart TEXT NOT NULL,
                        periodEnd TEXT NOT NULL,
                        amount REAL NOT NULL
                    )
                    """.trimIndent()
                )
            }
            2 -> {
                // Same shape as savings_records plus three income amounts, and likewise created
                // only if absent.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS income_records (
                        remoteId TEXT NOT NULL PRIMARY KEY,
                        periodStart TEXT NOT NULL,
                        periodEnd TEXT NOT NULL,
                        fixedIncome REAL NOT NULL,
                        variableIncome REAL NOT NULL,
                        totalIncome REAL NOT NULL
                    )
                    """.trimIndent()
                )
            }
            3 -> {
                // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given, so
                // each amount gets DEFAULT 0, which is what existing income_records rows will
                // hold.
                db.execSQL("ALTER TABLE income_records ADD COLUMN fixedExpenses REAL NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE income_records ADD COLUMN variableExpenses REAL NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE income_records ADD COLUMN totalSpent REAL NOT NULL DEFAULT 0")
            }
            // Nullable text column, so existing rows get NULL.
            4 -> db.execSQL("ALTER TABLE decision_cache ADD COLUMN periodFixedItemsJson TEXT")
            5 -> {
                // pendingSync defaults to 1 and pendingDelete to 0, so a row inserted without
                // those columns starts marked for sync and not for deletion.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS variable_incomes (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        remoteId TEXT,
                        amount REAL NOT NULL,
                        description TEXT NOT NULL,
                        occurredAt TEXT NOT NULL,
                        pendingSync INTEGER NOT NULL DEFAULT 1,
                        pendingDelete INTEGER NOT NULL DEFAULT 0,
                        idempotencyKey TEXT NOT NULL DEFAULT ''
                    )
                    """.trimIndent()
                )
            }
            6 -> {
                // Nueva tabla products
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS products (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        remoteId TEXT,
                        name TEXT NOT NULL,
                        normalizedName TEXT NOT NULL,
                        category TEXT NOT NULL,
                        isPopular INTEGER NOT NULL DEFAULT 0,
                        pendingSync INTEGER NOT NULL DEFAULT 1
                    )
                    """.trimIndent()
                )
                // The unique index makes SQLite reject any insert or update that would give two
                // products the same normalizedName.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS idx_products_normalized ON products(normalizedName)")
                // Nueva tabla stores
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS stores (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        remoteId TEXT,
                        name TEXT NOT NULL,
                        normalizedName TEXT NOT NULL,
                        isPopular INTEGER NOT NULL DEFAULT 0,
                        pendingSync INTEGER NOT NULL DEFAULT 1
                    )
                    """.trimIndent()
                )
                // Same uniqueness rule for stores: two stores may not share a normalizedName.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS idx_stores_normalized ON stores(normalizedName)")
                // Columnas nuevas en expenses
                db.execSQL("ALTER TABLE expenses ADD COLUMN productId INTEGER")
                db.execSQL("ALTER TABLE expenses ADD COLUMN productRemoteId TEXT")
                db.execSQL("ALTER TABLE expenses ADD COLUMN productName TEXT")
                db.execSQL("ALTER TABLE expenses ADD COLUMN productCategory TEXT")
                db.execSQL("ALTER TABLE expenses ADD COLUMN storeId INTEGER")
                db.execSQL("ALTER TABLE expenses ADD COLUMN storeRemoteId TEXT")
                db.execSQL("ALTER TABLE expenses ADD COLUMN storeName TEXT")
            }
            7 -> {
                // Remap "Comida" -> "Alimento"
                db.execSQL("UPDATE expenses SET category = 'Alimento' WHERE category = 'Comida'")
                db.execSQL("UPDATE expenses SET productCategory = 'Alimento' WHERE productCategory = 'Comida'")
                db.execSQL("UPDATE products SET category = 'Alimento' WHERE category = 'Comida'")
            }
            // Existing decision_cache rows get 0 for both totals and 0 for the flag, which index 9
            // later maps to 'NONE'.
            8 -> {
                // Totales de fijos/variables y flag del plan de presupuesto
                db.execSQL("ALTER TABLE decision_cache ADD COLUMN totalFixedExpensesAll REAL NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE decision_cache ADD COLUMN totalVariableExpensesAll REAL NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE decision_cache ADD COLUMN budgetPlanEnabled INTEGER NOT NULL DEFAULT 0")
            }
            // The rebuild fills budgetPlan from each row's old flag in a single copy;
            // decision_cache_new declares every kept column, budgetPlanEnabled is not among them,
            // and so it disappears once the old table is dropped.
            9 -> {
                // Recrea decision_cache reemplazando la columna budgetPlanEnabled por budgetPlan:
                //   budgetPlanEnabled = 1 → "FIFTY_THIRTY_TWENTY"
                //   en otro caso → "NONE"
                db.execSQL("""
                    CREATE TABLE decision_cache_new (
                        id INTEGER NOT NULL,
                        availableToday REAL NOT NULL,
                        status TEXT NOT NULL,
                        confidenceLevel TEXT NOT NULL,
                        message TEXT NOT NULL,
                        nextPaymentsJson TEXT,
                        calculatedAt TEXT NOT NULL,
                        daysWithExpenseData INTEGER NOT NULL,
                        cachedAt INTEGER NOT NULL,
                        monthlyIncome REAL NOT NULL,
                        totalFixedExpenses REAL NOT NULL,
                        totalVariableExpenses REAL NOT NULL,
                        expensesPercent INTEGER NOT NULL,
                        savingsPercent INTEGER NOT NULL,
                        remainingPercent INTEGER NOT NULL,
                        monthlySavings REAL NOT NULL,
                        monthlyRemaining REAL NOT NULL,
                        trialDaysRemaining INTEGER,
                        variableIncomeTotal REAL NOT NULL,
                        isPeriodMode INTEGER NOT NULL,
                        nextFullMonthProjection TEXT,
                        previousMonthRemanente REAL,
                        userName TEXT NOT NULL,
                        nextCycleStart TEXT,
                        nextCycleEnd TEXT,
                        currentPeriodStart TEXT,
                        currentPeriodEnd TEXT,
                        reservaAmount REAL NOT NULL,
                        reservaTargetPeriodLabel TEXT,
                        reservaTargetIncome REAL NOT NULL,
                        reservaTargetGastos REAL NOT NULL,
                        reservaMonthDeficit REAL NOT NULL,
                        reservaDeficitPeriodsCount INTEGER NOT NULL,
                        pendingFrequency TEXT,
                        pendingEffectiveDate TEXT,
                        periodFixedItemsJson TEXT,
                        totalFixedExpensesAll REAL NOT NULL,
                        totalVariableExpensesAll REAL NOT NULL,
                        budgetPlan TEXT NOT NULL,
                        PRIMARY KEY(id)
                    )
                """.trimIndent())

                // Columns are matched by position between the INSERT list and the SELECT, so both
                // lists must keep the same order; for example, a row untouched since index 8 still
                // holds the default flag 0 and so gets 'NONE'.
                db.execSQL("""
                    INSERT INTO decision_cache_new (
                        id, availableToday, status, confidenceLevel, message, nextPaymentsJson, calculatedAt,
                        daysWithExpenseData, cachedAt, monthlyIncome, totalFixedExpenses, totalVariableExpenses,
                        expensesPercent, savingsPercent, remainingPercent, monthlySavings, monthlyRemaining,
                        trialDaysRemaining, variableIncomeTotal, isPeriodMode, nextFullMonthProjection,
                        previousMonthRemanente, userName, nextCycleStart, nextCycleEnd, currentPeriodStart,
                        currentPeriodEnd, reservaAmount, reservaTargetPeriodLabel, reservaTargetIncome,
                        reservaTargetGastos, reservaMonthDeficit, reservaDeficitPeriodsCount, pendingFrequency,
                        pendingEffectiveDate, periodFixedItemsJson, totalFixedExpensesAll, totalVariableExpensesAll,
                        budgetPlan
                    )
                    SELECT
                        id, availableToday, status, confidenceLevel, message, nextPaymentsJson, calculatedAt,
                        daysWithExpenseData, cachedAt, monthlyIncome, totalFixedExpenses, totalVariableExpenses,
                        expensesPercent, savingsPercent, remainingPercent, monthlySavings, monthlyRemaining,
                        trialDaysRemaining, variableIncomeTotal, isPeriodMode, nextFullMonthProjection,
                        previousMonthRemanente, userName, nextCycleStart, nextCycleEnd, currentPeriodStart,
                        currentPeriodEnd, reservaAmount, reservaTargetPeriodLabel, reservaTargetIncome,
                        reservaTargetGastos, reservaMonthDeficit, reservaDeficitPeriodsCount, pendingFrequency,
                        pendingEffectiveDate, periodFixedItemsJson, totalFixedExpensesAll, totalVariableExpensesAll,
                        CASE WHEN budgetPlanEnabled = 1 THEN 'FIFTY_THIRTY_TWENTY' ELSE 'NONE' END
                    FROM decision_cache
                """.trimIndent())

                // The old table is dropped before the rename because decision_cache_new can only
                // take that name once it is free.
                db.execSQL("DROP TABLE decision_cache")
                db.execSQL("ALTER TABLE decision_cache_new RENAME TO decision_cache")
            }
            10 -> {
                // Existing products get isGlobal 0.
                db.execSQL("ALTER TABLE products ADD COLUMN isGlobal INTEGER NOT NULL DEFAULT 0")
            }
            11 -> {
                // Recrea variable_incomes copiando solo las columnas actuales.
                db.execSQL("""
                    CREATE TABLE variable_incomes_new (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        remoteId TEXT,
                        amount REAL NOT NULL,
                        description TEXT NOT NULL,
                        occurredAt TEXT NOT NULL,
                        pendingSync INTEGER NOT NULL DEFAULT 1,
                        pendingDelete INTEGER NOT NULL DEFAULT 0,
                        idempotencyKey TEXT NOT NULL DEFAULT ''
                    )
                """.trimIndent())
                // Copying id explicitly keeps every existing row id unchanged, while any column
                // the old table had beyond these eight is left behind.
                db.execSQL("""
                    INSERT INTO variable_incomes_new (
                        id, remoteId, amount, description, occurredAt, pendingSync, pendingDelete, idempotencyKey
                    )
                    SELECT
                        id, remoteId, amount, description, occurredAt, pendingSync, pendingDelete, idempotencyKey
                    FROM variable_incomes
                """.trimIndent())
                // Drop then rename, as in index 9, so the rebuilt table takes over the name
                // variable_incomes.
                db.execSQL("DROP TABLE variable_incomes")
                db.execSQL("ALTER TABLE variable_incomes_new RENAME TO variable_incomes")
            }
            12 -> {
                // Existing products get isFavorite 0.
                db.execSQL("ALTER TABLE products ADD COLUMN isFavorite INTEGER NOT NULL DEFAULT 0")
            }
            13 -> {
                // Adds eight decision_cache columns: each NOT NULL one defaults to 0 for existing
                // rows, and only currentProjectedRunOutDate is nullable, holding NULL there.
                db.execSQL("ALTER TABLE decision_cache ADD COLUMN currentTier INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE decision_cache ADD COLUMN currentPctUsado REAL NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE decision_cache ADD COLUMN currentProjectedRunOutDate TEXT")
                db.execSQL("ALTER TABLE decision_cache ADD COLUMN currentDaysBeforePeriodEnd INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE decision_cache ADD COLUMN currentNoRoomFromExcess INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE decision_cache ADD COLUMN currentFixedExcess REAL NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE decision_cache ADD COLUMN currentSavingsExcess REAL NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE decision_cache ADD COLUMN nextMonthTier INTEGER NOT NULL DEFAULT 0")
            }
            14 -> {
                // Existing expenses become sourceType 'MANUAL' with reviewed 0.
                db.execSQL("ALTER TABLE expenses ADD COLUMN sourceType TEXT NOT NULL DEFAULT 'MANUAL'")
                db.execSQL("ALTER TABLE expenses ADD COLUMN reviewed INTEGER NOT NULL DEFAULT 0")
            }
            15 -> {
                // Limpia los duplicados por remoteId (dejando el gasto de menor id) antes de
                // crear el índice único sobre remoteId.
                db.execSQL("""
                    DELETE FROM expenses
                    WHERE remoteId IS NOT NULL
                      AND id NOT IN (SELECT MIN(id) FROM expenses WHERE remoteId IS NOT NULL GROUP BY remoteId)
                """.trimIndent())
                // The DELETE above must run first, or creating the unique index fails on the
                // duplicates. For example, expenses with ids 3 and 7 that both carry remoteId 'r1'
                // keep id 3 and lose id 7. Rows with a NULL remoteId are never deleted, and
                // SQLite's unique index still allows many of them.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_expenses_remoteId` ON `expenses` (`remoteId`)")
            }
            else -> {
                // Every index not matched above, meaning any value other than 0 through 15, runs
                // this branch, which adds a nullable cardChargeDate to expenses.
                db.execSQL("ALTER TABLE expenses ADD COLUMN cardChargeDate TEXT")
            }
        }
    }
}

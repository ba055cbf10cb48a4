/*
 * Concrete Room database for the app. Each DAO accessor returns an implementation built lazily on
 * its first call and reused afterwards, all bound to this database instance. Opening and schema
 * checks are delegated to DatabaseOpenDelegate. No auto-migrations, auto-migration specs or type
 * converters are declared. The invalidation tracker and clearAllTables name the same seven tables,
 * so a new table must be added to both lists.
 */
package com.dalvitra.finanzas.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.creditcard.DatabaseOpenDelegate
import app.data.room.CategoryDao
import app.data.room.CategoryDao_Impl
import app.data.room.IncomeRecordDao
import app.data.room.StoreDeleter
import app.data.room.ProductDao
import app.data.room.ProductDao_Impl
import app.data.room.SavingsRecordDao
import app.data.room.StoreInserter
import app.data.room.StoreDao
import app.data.room.StoreDao_Impl
import app.data.room.StoreRepository
import app.data.room.StoreRepository_Impl
import app.data.room.StoreUpdater
import app.data.room.StoreUpdater_Impl
import kotlin.reflect.KClass

class FinanzasDatabase_Impl : FinanzasDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls from several threads still
     * create only one DAO instance.
     */
    private val _expenseDao: Lazy<CategoryDao> = lazy {
        CategoryDao_Impl(this)
    }

    private val ordinal: Lazy<StoreRepository> = lazy {
        StoreRepository_Impl(this)
    }

    private val sessionData: Lazy<SavingsRecordDao> = lazy {
        StoreInserter(this)
    }

    private val _incomeRecordDao: Lazy<IncomeRecordDao> = lazy {
        StoreDeleter(this)
    }

    private val receiptSubtotal: Lazy<StoreUpdater> = lazy {
        StoreUpdater_Impl(this)
    }

    private val planFeatures: Lazy<ProductDao> = lazy {
        ProductDao_Impl(this)
    }

    private val _storeDao: Lazy<StoreDao> = lazy {
        StoreDao_Impl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return DatabaseOpenDelegate(this)
    }

    /**
     * Returns a fresh empty list, so Room applies no automatic migrations from this class.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _migrations: MutableList<Migration> = mutableListOf()
        return _migrations
    }

    /**
     * Every DAO maps to an empty list, meaning none of them requires a converter instance supplied
     * when the database is built.
     */
    override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf(
            CategoryDao::class to emptyList(),
            StoreRepository::class to emptyList(),
            SavingsRecordDao::class to emptyList(),
            IncomeRecordDao::class to emptyList(),
            StoreUpdater::class to emptyList(),
            ProductDao::class to emptyList(),
            StoreDao::class to emptyList(),
        )

    override fun expenseDao(): CategoryDao {
        return _expenseDao.value
    }

    override fun productDao(): ProductDao {
        return planFeatures.value
    }

    /**
     * Kept empty, which matches the empty list from createAutoMigrations.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun decisionCacheDao(): StoreRepository {
        return ordinal.value
    }

    override fun savingsRecordDao(): SavingsRecordDao {
        return sessionData.value
    }

    /**
     * The false argument tells Room these tables have no foreign keys, so it skips the foreign-key
     * handling around the deletes.
     */
    override fun clearAllTables() {
        performClear(
            false,
            "expenses",
            "decision_cache",
            "savings_records",
            "income_records",
            "variable_incomes",
            "products",
            "stores"
        )
    }

    override fun incomeRecordDao(): IncomeRecordDao {
        return _incomeRecordDao.value
    }

    override fun variableIncomeDao(): StoreUpdater {
        return receiptSubtotal.value
    }

    /**
     * Empty shadow-table and view maps mean there are no FTS tables or views. Observed queries are
     * invalidated only by writes to the seven listed tables.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            "expenses",
            "decision_cache",
            "savings_records",
            "income_records",
            "variable_incomes",
            "products",
            "stores"
        )
    }

    public override fun storeDao(): StoreDao {
        return _storeDao.value
    }
}

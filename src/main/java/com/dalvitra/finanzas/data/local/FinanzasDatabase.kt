/*
 * Room database that exposes the app's DAOs and keeps one instance per process. getInstance builds
 * it once from the application context under DATABASE_NAME, with every migration in MIGRATIONS,
 * then returns the cached object; getDatabase is the same call.
 */
package com.dalvitra.finanzas.data.local

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.creditcard.AppDatabaseMigration
import app.data.room.CategoryDao
import app.data.room.IncomeRecordDao
import app.data.room.ProductDao
import app.data.room.SavingsRecordDao
import app.data.room.StoreDao
import app.data.room.StoreRepository
import app.data.room.StoreUpdater

/**
 * Base local de la app (esquema v38). FinanzasDatabase_Impl es el código que Room generó para ella.
 */
abstract class FinanzasDatabase : RoomDatabase() {
    abstract fun expenseDao(): CategoryDao
    abstract fun decisionCacheDao(): StoreRepository
    abstract fun savingsRecordDao(): SavingsRecordDao
    abstract fun incomeRecordDao(): IncomeRecordDao
    abstract fun variableIncomeDao(): StoreUpdater
    abstract fun productDao(): ProductDao
    abstract fun storeDao(): StoreDao

    // Names the DI component uses for the same DAOs.
    fun categoryDao(): CategoryDao = expenseDao()
    fun accountDao(): StoreRepository = decisionCacheDao()
    fun ledgerDao(): SavingsRecordDao = savingsRecordDao()

    /** Called by the open delegate when the database is opened. */
    fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    companion object {
        const val DATABASE_NAME = "finanzas.db"

        // Volatile so a thread that skips the lock still sees the fully built database.
        @Volatile
        private var instance: FinanzasDatabase? = null

        /** Migrations 21→22 … 37→38, one AppDatabaseMigration per step. */
        val MIGRATIONS = Array(17) { AppDatabaseMigration(21 + it, 22 + it, it) }

        // getInstance registers MIGRATIONS, whose entry i is AppDatabaseMigration(21 + i, 22 + i,
        // i): i = 0 gives 21→22 and i = 16 gives 37→38, so the chain has no gaps.
        @JvmStatic
        fun getInstance(context: Context): FinanzasDatabase =
            instance ?: synchronized(this) {
                // Checked again inside the lock so threads that raced past the first null check
                // build only one database; using applicationContext keeps the singleton from
                // holding an activity.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    FinanzasDatabase::class.java,
                    DATABASE_NAME
                ).addMigrations(*MIGRATIONS).build().also { instance = it }
            }

        @JvmStatic
        fun getDatabase(context: Context): FinanzasDatabase = getInstance(context)
    }
}

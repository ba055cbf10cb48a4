/*
 * Gives three names to the same read: get and latest both delegate to getDecision, so all three
 * return the same row.
 */
package app.data.room

import com.dalvitra.finanzas.data.local.entity.DecisionCacheEntity

/** DAO of the decision_cache table (FinanzasDatabase.decisionCacheDao()); it holds one row, id 1. */
interface StoreRepository {
    suspend fun getDecision(): DecisionCacheEntity?
    suspend fun saveDecision(decision: DecisionCacheEntity)
    suspend fun get(): DecisionCacheEntity? = getDecision()
    suspend fun latest(): DecisionCacheEntity? = getDecision()
}

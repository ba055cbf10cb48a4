/*
 * Keeps variable incomes in a local store that stays usable offline and mirrors them to the API.
 * Creates are written locally with pendingSync set before upload is tried. Deletes either remove
 * the row or mark it for a later delete. syncVariableIncomes pulls in server rows missing locally,
 * and pushPendingChanges retries queued creates and deletes. Create and delete emit a sync event
 * on the bus whether or not the network call succeeds.
 */
package app.decision

import app.budget.Income
import app.data.room.StoreUpdater
import app.sync.SyncEventBus
import com.dalvitra.finanzas.data.local.entity.VariableIncomeEntity
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.RegisterVariableIncomeDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.HttpException
import java.math.BigDecimal
import java.time.Instant
import java.time.ZoneId
import java.util.UUID
import javax.inject.Inject

class VariableIncomeRepository @Inject constructor(
    private val database: StoreUpdater,
    private val api: ApiService,
    private val eventBus: SyncEventBus,
) : VariableIncomeSource {

    /**
     * The stored instant is shown as a date in the device's zone, so 23:30 UTC becomes the next
     * day in a UTC+2 zone.
     */
    private fun VariableIncomeEntity.toModel(): Income = Income(
        id = id,
        description = description,
        date = Instant.parse(occurredAt).atZone(ZoneId.systemDefault()).toLocalDate(),
        amount = BigDecimal.valueOf(amount),
    )

    /** The stored incomes not waiting for deletion, newest first. */
    override fun getAllIncome(): Flow<List<Income>> =
        database.observeVariableIncomes().map { list -> list.map { it.toModel() } }

    /**
     * The row is inserted before the upload, so the income is kept even if the request fails.
     */
    override suspend fun createVariableIncome(amount: BigDecimal, description: String): Income {
        // A random UUID serves as the row's idempotency key.
        val tempId = UUID.randomUUID().toString()
        val occurredAt = Instant.now().toString()
        val entity = VariableIncomeEntity(
            amount = amount.toDouble(),
            description = description,
            occurredAt = occurredAt,
            pendingSync = true,
            idempotencyKey = tempId,
        )
        val localId = database.insertVariableIncome(entity)
        val income = try {
            val response = api.createVariableIncome(
                RegisterVariableIncomeDto(amount = amount.toDouble(), description = description)
            )
            database.updateVariableIncomeRemoteId(localId, response.id)
            // The row was inserted just above, so the lookup expects it to exist; it is re-read so
            // the returned model reflects the stored state.
            val saved = database.getVariableIncomeById(localId)!!
            saved.toModel()
        } catch (e: Exception) {
            // Upload failed: the row stays pending and is returned as stored locally
            val saved = database.getVariableIncomeById(localId)!!
            saved.toModel()
        }
        // Emitted on both the success and failure paths.
        eventBus.emitEvent()
        return income
    }

    override suspend fun deleteVariableIncome(id: Long) {
        // An unknown id returns early, without emitting an event.
        val entity = database.getVariableIncomeById(id) ?: return
        val remoteId = entity.remoteId
        // A row that never reached the server only needs a local delete.
        if (remoteId == null) {
            database.deleteVariableIncomeById(id)
        } else {
            try {
                api.deleteVariableIncome(remoteId)
                database.deleteVariableIncomeById(id)
            } catch (e: Exception) {
                // The server delete failed, so the row is flagged and pushPendingChanges retries
                // it.
                database.markVariableIncomePendingDelete(id)
            }
        }
        eventBus.emitEvent()
    }

    /**
     * Only adds server incomes whose id matches no local row; existing local rows are neither
     * updated nor removed.
     */
    override suspend fun syncVariableIncomes() {
        try {
            val remoteIncomes = api.getVariableIncomes()
            // If any returned row has a null remoteId, this throws and the catch below skips the
            // whole sync.
            val localByRemoteId = database.getAllVariableIncomesForSync().associateBy { it.remoteId!! }
            remoteIncomes.forEach { dto ->
                if (localByRemoteId[dto.id] == null) {
                    database.insertVariableIncome(
                        VariableIncomeEntity(
                            amount = dto.amount,
                            description = dto.description ?: "Ingreso",
                            occurredAt = dto.occurredAt,
                            remoteId = dto.id,
                            pendingSync = false,
                        )
                    )
                }
            }
        } catch (e: Exception) {}
    }

    /**
     * Retries queued creates first, then queued deletes, handling each row separately so that one
     * failure does not stop the rest.
     */
    override suspend fun pushPendingChanges() {
        val pendingCreate = database.getPendingVariableIncomeCreates()
        pendingCreate.forEach { entity ->
            try {
                val response = api.createVariableIncome(
                    RegisterVariableIncomeDto(amount = entity.amount, description = entity.description)
                )
                database.updateVariableIncomeRemoteId(entity.id, response.id)
            } catch (e: HttpException) {
                val code = e.code()
                // A 4xx other than 401 and 429 means the server rejects this row, so it is dropped
                // rather than retried forever; 401, 429, 5xx and network errors leave it pending.
                if (code in 400..499 && code != 401 && code != 429) {
                    database.deleteVariableIncomeById(entity.id)
                }
            } catch (e: Exception) {}
        }

        val pendingDelete = database.getPendingVariableIncomeDeletes()
        pendingDelete.forEach { entity ->
            try {
                // Rows queued for delete came from a row that had a remoteId in
                // deleteVariableIncome, hence the non-null assertion.
                api.deleteVariableIncome(entity.remoteId!!)
                database.deleteVariableIncomeById(entity.id)
            } catch (e: HttpException) {
                // Same rule as for creates: a 4xx other than 401 or 429 drops the local row, and
                // any other failure leaves it queued.
                if (e.code() in 400..499 && e.code() != 401 && e.code() != 429) {
                    database.deleteVariableIncomeById(entity.id)
                }
            } catch (e: Exception) {}
        }
    }
}

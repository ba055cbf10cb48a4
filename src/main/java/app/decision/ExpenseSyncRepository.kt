/*
 * Keeps expenses in step between local DAOs and the remote ApiService, and the UI observes only
 * the local tables. Saves, edits and deletes reach the local table first and then the server. A
 * failed call leaves the row flagged pendingSync or marked for deletion, so pushPendingExpenses
 * can retry it later. pullExpenses reads the server's list and merges it into local rows, skipping
 * rows that still hold unsent changes. Products and stores are linked by both local and remote
 * ids, and saveExpense creates missing remote ones on demand.
 */
package app.decision

import android.content.Context
import app.budget.Expense
import app.budget.Product
import app.budget.Store
import app.data.room.CategoryDao
import app.data.room.ProductDao
import app.data.room.StoreDao
import app.flow2.FlowWrapper
import app.sync.SyncEventBus
import app.ui.budget.GlanceWidgetUpdater
import com.dalvitra.finanzas.data.local.entity.ExpenseEntity
import com.dalvitra.finanzas.data.local.entity.ProductEntity
import com.dalvitra.finanzas.data.local.entity.StoreEntity
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.CreateProductRequestDto
import com.dalvitra.finanzas.data.remote.dto.CreateStoreRequestDto
import com.dalvitra.finanzas.data.remote.dto.ExpenseRequestDto
import com.dalvitra.finanzas.data.remote.dto.UpdateExpenseRequestDto
import domain.ExpenseRepository
import text.TextNormalizer
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import kotlinx.coroutines.sync.Mutex
import retrofit2.HttpException

/**
 * localSource holds the expense rows, expenseDao the product rows and storeDao the store rows;
 * context is used only to reach the Glance widget manager.
 */
class ExpenseSyncRepository(
    private val localSource: CategoryDao,
    private val expenseDao: ProductDao,
    private val storeDao: StoreDao,
    private val remoteApi: ApiService,
    private val eventBus: SyncEventBus,
    private val context: Context
) : ExpenseRepository {

    /**
     * Only pullExpenses takes this lock, so two pulls never merge server data at the same time.
     */
    private val syncMutex = Mutex()

    /**
     * Returns the expense with its new local id; pendingSync is false only when the server
     * accepted the create.
     */
    override suspend fun saveExpense(expense: Expense): Expense {
        val product: ProductEntity? = expense.productId?.let { expenseDao.getProductById(it) }
        val store: StoreEntity? = expense.storeId?.let { storeDao.getStoreByIdSuspend(it) }
        // A fresh key for each save is stored on the row and sent with the create, so a retry from
        // pushPendingExpenses carries the same key as the first attempt.
        val idempotencyKey = UUID.randomUUID().toString()
        val entity = ExpenseEntity(
            amount = expense.amount.toDouble(),
            category = expense.category,
            description = expense.description,
            date = expense.date.toString(),
            pendingSync = true,
            paymentMethod = expense.paymentMethod,
            idempotencyKey = idempotencyKey,
            productId = product?.id,
            productRemoteId = product?.remoteId,
            productName = product?.name,
            productCategory = product?.category,
            storeId = store?.id,
            storeRemoteId = store?.remoteId,
            storeName = store?.name
        )
        // The row is written before any network call, so the expense exists locally, marked
        // pending, even if everything after this fails.
        val localId = localSource.insertExpense(entity)

        // A product or store with no remote id yet is created on the server first; if that fails
        // the id stays null and the expense is sent without that link, while the local row keeps
        // its local productId or storeId.
        var productRemoteId: String? = null
        if (product != null) {
            productRemoteId = if (product.remoteId != null) {
                product.remoteId
            } else {
                createRemoteProduct(product)
            }
        }
        var storeRemoteId: String? = null
        if (store != null) {
            storeRemoteId = if (store.remoteId != null) {
                store.remoteId
            } else {
                createRemoteStore(store)
            }
        }

        return try {
            // The date becomes midnight in the device's time zone as an instant; pullExpenses
            // converts it back with the same zone, so the local date survives the round trip while
            // the zone is unchanged.
            val timestamp = expense.date.atStartOfDay(ZoneId.systemDefault())
                .toInstant().toString()
            val requestDto = ExpenseRequestDto(
                amount = expense.amount.toDouble(),
                category = expense.category,
                description = expense.description,
                occurredAt = timestamp,
                paymentMethod = expense.paymentMethod,
                productId = productRemoteId,
                storeId = storeRemoteId
            )
            val response = remoteApi.createExpense(idempotencyKey, requestDto)
            localSource.updateRemoteId(localId, response.id)
            expense.copy(id = localId, pendingSync = false)
        } catch (e: Exception) {
            // Any failure, network or HTTP, leaves the row pending for the next push instead of
            // surfacing an error.
            expense.copy(id = localId, pendingSync = true)
        }.also {
            // Runs on both the success and the failure result, so listeners and widgets hear of
            // the new local row either way.
            eventBus.emitEvent()
            updateWidgets()
        }
    }

    /**
     * Product and store fields come straight from the passed objects, with no DAO lookup; a null
     * product or store passes null for all of its fields.
     */
    override suspend fun editExpense(remoteId: String, amount: Double, category: String, paymentMethod: String, date: String, product: Product?, store: Store?) {
        val productId = product?.id
        val productRemoteId = product?.remoteId
        val productName = product?.name
        val productCategory = product?.category
        val storeId = store?.id
        val storeRemoteId = store?.remoteId
        val storeName = store?.name

        // The local row, matched by its remote id, changes first so the UI shows the edit before
        // the server answers.
        localSource.updateExpenseFieldsAtomic(
            amount = amount,
            category = category,
            paymentMethod = paymentMethod,
            date = date,
            productId = productId,
            productRemoteId = productRemoteId,
            productName = productName,
            productCategory = productCategory,
            storeId = storeId,
            storeRemoteId = storeRemoteId,
            storeName = storeName,
            remoteId = remoteId
        )
        // Then the server gets the same edit; a failed request leaves the local edit in place,
        // marked pending so a pull keeps it and pushPendingExpenses sends it.
        try {
            // date must be an ISO local date; a parse failure lands in the catch below just like a
            // network error.
            val occurredAt = LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toString()
            remoteApi.updateExpense(remoteId, UpdateExpenseRequestDto(amount, category, paymentMethod, productRemoteId, storeRemoteId, occurredAt))
        } catch (e: Exception) {
            localSource.getSyncedExpensesWithRemoteId().find { it.remoteId == remoteId }?.let { localSource.insertExpense(it.copy(pendingSync = true)) }
        }
        // Sent whether or not the server accepted the edit.
        eventBus.emitEvent()
    }

    /**
     * Creates the product on the server and passes its local id and the returned productId to
     * updateProductName; returns that productId, or null on any failure so the caller carries on
     * without it.
     */
    @JvmName("createRemoteProduct")
    internal suspend fun createRemoteProduct(product: ProductEntity): String? {
        return try {
            val response = remoteApi.createProduct(CreateProductRequestDto(product.name, product.category))
            expenseDao.updateProductName(product.id, response.productId)
            response.productId
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same pattern as createRemoteProduct, for stores, using updateStoreName and the returned
     * storeId.
     */
    @JvmName("createRemoteStore")
    internal suspend fun createRemoteStore(store: StoreEntity): String? {
        return try {
            val response = remoteApi.createStore(CreateStoreRequestDto(store.name))
            storeDao.updateStoreName(store.id, response.storeId)
            response.storeId
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The flow comes from localSource.observeExpenses, so server data reaches the UI only after
     * pullExpenses writes it into local rows.
     */
    override fun observeExpenses(): FlowWrapper =
        FlowWrapper(17, localSource.observeExpenses(), this)

    /**
     * Sends rows left pending by earlier failures, first creations and missed edits, then
     * deletions, one row at a time so one failure does not stop the rest.
     */
    override suspend fun pushPendingExpenses() {
        // Rows selected by deletePermanentlyFailed are cleared before the pending ones are
        // gathered.
        localSource.deletePermanentlyFailed()

        val pendingCreations = localSource.getPendingCreations()
        for (item in pendingCreations) {
            try {
                // Remote ids are read fresh from the product and store tables, since they may have
                // been filled in after the save; nothing is created here, so a still-missing
                // remote id is sent as null.
                val productRemoteId = if (item.productId != null) {
                    expenseDao.getProductById(item.productId)?.remoteId
                } else null
                val storeRemoteId = if (item.storeId != null) {
                    storeDao.getStoreByIdSuspend(item.storeId)?.remoteId
                } else null

                val timestamp = LocalDate.parse(item.date).atStartOfDay(ZoneId.systemDefault())
                    .toInstant().toString()
                val requestDto = ExpenseRequestDto(
                    amount = item.amount,
                    category = item.category,
                    description = item.description,
                    occurredAt = timestamp,
                    paymentMethod = item.paymentMethod,
                    productId = productRemoteId,
                    storeId = storeRemoteId
                )
                // A pending row that already has a remote id holds an edit the server missed.
                if (item.remoteId != null) {
                    remoteApi.updateExpense(item.remoteId, UpdateExpenseRequestDto(item.amount, item.category, item.paymentMethod, productRemoteId, storeRemoteId, timestamp))
                    localSource.updateRemoteId(item.id, item.remoteId)
                } else {
                    // Reuses the key stored at save time.
                    val response = remoteApi.createExpense(item.idempotencyKey, requestDto)
                    localSource.updateRemoteId(item.id, response.id)
                }
            } catch (e: HttpException) {
                val code = e.code()
                // Client errors other than 401 and 429 are treated as final and the row is removed
                // with deleteProductById: a 404 or 422 drops it, while 401, 429, any 5xx or a
                // network error keep it for the next push.
                if (code in 400..499 && code != 401 && code != 429) {
                    localSource.deleteProductById(item.id)
                }
            } catch (e: Exception) {
                // Any other failure moves on to the next row, leaving this one pending.
                continue
            }
        }

        // Each pending deletion is sent by remote id, and the local row is removed only after the
        // server confirms.
        val pendingDeletions = localSource.getPendingDeletions()
        for (item in pendingDeletions) {
            try {
                remoteApi.deleteExpense(item.remoteId!!)
                localSource.deleteProductById(item.id)
            } catch (e: HttpException) {
                val code = e.code()
                // Same rule as for creations: a 404 removes the row locally, while 401, 429 and
                // 5xx keep it marked.
                if (code in 400..499 && code != 401 && code != 429) {
                    localSource.deleteProductById(item.id)
                }
            } catch (e: Exception) {
                continue
            }
        }
    }

    override suspend fun pullExpenses() {
        // Unlocked in the finally block, so the mutex is released even when the pull throws.
        syncMutex.lock()
        try {
            // Only the single page returned by getExpenses is merged; local rows missing from it
            // are not removed.
            val page = remoteApi.getExpenses()
            val remoteExpenses = page.items

            // associateBy keeps the last row if two local rows share a remote id.
            val localExpenses = localSource.getSyncedExpensesWithRemoteId()
            // Every row with a remote id is matched; pending ones are left alone below, so server
            // data does not overwrite them.
            val localMap = localExpenses.associateBy { it.remoteId!! }

            // Each server instant is turned back into a local date string in the device zone, the
            // same zone saveExpense used.
            remoteExpenses.forEach { remoteDto ->
                val remoteDate = Instant.parse(remoteDto.occurredAt)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate()
                    .toString()

                // A product known only by remote id is inserted locally with pendingSync false, a
                // blank name when the server sends none and category "Otro"; the value
                // insertProduct returns becomes productLocalId.
                val productLocalId = remoteDto.productId?.let { remotePId ->
                    val local = expenseDao.getProductByRemoteId(remotePId)
                    local?.id ?: ProductEntity(
                        remoteId = remotePId,
                        name = remoteDto.productName ?: "",
                        normalizedName = TextNormalizer.normalize(remoteDto.productName),
                        category = remoteDto.productCategory ?: "Otro",
                        pendingSync = false
                    ).let { expenseDao.insertProduct(it) }
                }

                // Stores follow the same rule, without a category.
                val storeLocalId = remoteDto.storeId?.let { remoteSId ->
                    val local = storeDao.getStoreByRemoteId(remoteSId)
                    local?.id ?: StoreEntity(
                        remoteId = remoteSId,
                        name = remoteDto.storeName ?: "",
                        normalizedName = TextNormalizer.normalize(remoteDto.storeName),
                        pendingSync = false
                    ).let { storeDao.insertStore(it) }
                }

                val localExpense = localMap[remoteDto.id]
                // Compared field by field, with a null payment method counted as "CASH"; for
                // example a local amount of 12.5 against a server amount of 12.5, all else equal,
                // is left unwritten, while 12.5 against 13.0 is rewritten.
                val isSame = localExpense != null &&
                    localExpense.amount == remoteDto.amount &&
                    localExpense.category == remoteDto.category &&
                    localExpense.date == remoteDate &&
                    localExpense.paymentMethod == (remoteDto.paymentMethod ?: "CASH") &&
                    localExpense.productRemoteId == remoteDto.productId &&
                    localExpense.storeRemoteId == remoteDto.storeId &&
                    localExpense.description == remoteDto.description &&
                    localExpense.cardChargeDate == remoteDto.cardChargeDate

                if (localExpense != null) {
                    // Rows marked for deletion or holding an unsent edit are left alone so a pull
                    // does not revive an expense the user removed, nor undo an edit made, offline.
                    if (!localExpense.pendingDelete && !localExpense.pendingSync && !isSame) {
                        // The copy keeps the local id and flags and replaces only the fields the
                        // server sends.
                        localSource.insertExpense(localExpense.copy(
                            amount = remoteDto.amount,
                            category = remoteDto.category,
                            description = remoteDto.description,
                            date = remoteDate,
                            paymentMethod = remoteDto.paymentMethod ?: "CASH",
                            productId = productLocalId,
                            productRemoteId = remoteDto.productId,
                            productName = remoteDto.productName,
                            productCategory = remoteDto.productCategory,
                            storeId = storeLocalId,
                            storeRemoteId = remoteDto.storeId,
                            storeName = remoteDto.storeName,
                            cardChargeDate = remoteDto.cardChargeDate
                        ))
                    }
                } else {
                    // An expense the device has never seen is added as already synced, with
                    // sourceType defaulting to "MANUAL".
                    localSource.insertExpense(ExpenseEntity(
                        remoteId = remoteDto.id,
                        amount = remoteDto.amount,
                        category = remoteDto.category,
                        description = remoteDto.description,
                        date = remoteDate,
                        pendingSync = false,
                        paymentMethod = remoteDto.paymentMethod ?: "CASH",
                        productId = productLocalId,
                        productRemoteId = remoteDto.productId,
                        productName = remoteDto.productName,
                        productCategory = remoteDto.productCategory,
                        storeId = storeLocalId,
                        storeRemoteId = remoteDto.storeId,
                        storeName = remoteDto.storeName,
                        sourceType = remoteDto.sourceType ?: "MANUAL",
                        reviewed = remoteDto.reviewed,
                        cardChargeDate = remoteDto.cardChargeDate
                    ))
                }
            }
        } catch (e: Exception) {
            // Sync failures are ignored
        } finally {
            syncMutex.unlock()
        }
    }

    /**
     * An unknown id returns at once, with no event or widget refresh.
     */
    override suspend fun deleteExpense(id: Long) {
        val expense = localSource.getExpenseByIdSuspend(id) ?: return
        val remoteId = expense.remoteId
        if (remoteId == null) {
            // The row was never sent to the server, so only the local copy is deleted.
            localSource.deleteProductById(id)
        } else {
            try {
                remoteApi.deleteExpense(remoteId)
                localSource.deleteProductById(id)
            } catch (e: Exception) {
                // The row stays but is flagged; pushPendingExpenses sends the delete later, and
                // pullExpenses leaves the row untouched meanwhile.
                localSource.markForDeletion(id)
            }
        }
        eventBus.emitEvent()
        updateWidgets()
    }

    /**
     * Redraws every placed GlanceWidgetUpdater widget through one instance; any failure is
     * swallowed, so a widget error never fails a save or delete.
     */
    @JvmName("updateWidgets")
    internal suspend fun updateWidgets() {
        try {
            val manager = androidx.glance.appwidget.GlanceAppWidgetManager(context)
            val instance = GlanceWidgetUpdater()
            val ids = manager.getGlanceIds(GlanceWidgetUpdater::class.java)
            ids.forEach { instance.update(context, it) }
        } catch (e: Exception) {
            // Ignore update failures
        }
    }
}

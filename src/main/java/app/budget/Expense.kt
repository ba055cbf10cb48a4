/*
 * Holds one expense as an immutable value, with a local id and a nullable remoteId. Product and
 * store links each carry an optional local id, remote id and name, alongside a pendingSync flag.
 */
package app.budget

import java.math.BigDecimal
import java.time.LocalDate

data class Expense(
    val id: Long,
    val remoteId: String?,
    val amount: BigDecimal,
    val category: String,
    val description: String?,
    val date: LocalDate,
    val pendingSync: Boolean,
    val paymentMethod: String,
    val productId: Long?,
    val productRemoteId: String?,
    val productName: String?,
    val storeId: Long?,
    val storeRemoteId: String?,
    val storeName: String?,
    val sourceType: String,
    val cardChargeDate: LocalDate?
)

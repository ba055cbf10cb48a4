package update

import app.budget.AppUpdateInfo
import app.budget.Expense
import app.budget2.BillingUiState
import app.budget2.Success
import app.decision.ProductRepository
import app.factory.Completed
import app.factory.ScreenResult
import app.lock2.AppLockManager
import app.polling.ui.PollingDisplayState
import app.reminder.NotificationPreferences
import app.ui3.FieldIdentifier
import app.ui3.SyncUtil
import batch.Batch
import batch.ItemsSource
import batch.RawBatch
import com.stripe.android.model.StripeIntent.Status
import com.dalvitra.finanzas.data.local.entity.ExpenseEntity
import com.dalvitra.finanzas.data.local.entity.ProductEntity
import form.FormFieldEntry
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import app.checkout2.d_2
import app.checkout2.i0_2
import app.checkout2.k0_2
import app.checkout2.q0_2
import app.checkout2.r0_2
import payment.Dismissal
import payment.NavEvent
import payment.NoResponse
import payment.ResponseData
import payment.ReuseDecision
import t5.b_2

/**
 * Flow collector that maps, filters or converts every value according to [kind]
 * and emits the result to [downstream]. Values rejected by a filtering kind are
 * not emitted.
 */
class MappingCollector<T>(
    val downstream: FlowCollector<T>,
    val kind: Int,
) : FlowCollector<Any?> {

    // The middle argument is not used.
    constructor(downstream: FlowCollector<T>, extra: Any?, kind: Int) : this(downstream, kind)

    /**
     * Each value is cast to the type its kind expects, so a value of the wrong type throws
     * ClassCastException from emit and ends the collection.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Branches that return skip the emit below entirely, which is how the filtering kinds drop
        // a value; every other branch emits exactly one result, possibly null, as with kinds 0 and
        // 10.
        val mapped: Any? = when (kind) {
            // Update info from the stored preferences, or null without a version code.
            0 -> (value as b_2).let {
                // The version code decides whether an update exists at all; the other fields fall
                // back to empty strings, so an entry with a code but no name or checksum still
                // produces AppUpdateInfo.
                val vc = it.c(UpdateStore.remoteVersionCode)
                // LocalDate.parse in kind 22 likewise throws on a malformed date string, failing
                // the whole list instead of skipping one expense.
                if (vc != null) AppUpdateInfo(
                    versionCode = vc,
                    versionName = it.c(UpdateStore.remoteVersionName).orEmpty(),
                    changelog = it.c(UpdateStore.remoteChangelog).orEmpty(),
                    apkFileName = it.c(UpdateStore.remoteApkFileName).orEmpty(),
                    sha256 = it.c(UpdateStore.remoteSha256).orEmpty(),
                ) else null
            }
            // Version code of the last shown update popup, default 0.
            1 -> (value as b_2).c(UpdateStore.lastUpdatePopupShownVersionCode) ?: 0
            // Keep only [RawBatch] values.
            2 -> if (value is RawBatch) value else return
            // Map [RawBatch] to [Batch].
            3 -> (value as RawBatch).run { Batch(items = items, meta = meta) }
            // Validity flag.
            4 -> (value as SyncUtil).isValid
            // Reuse decision from the first reuse field entry.
            5 -> (value as List<Pair<*, *>>)
                .filter { it.first == FieldIdentifier.REUSE }
                .map { item -> (item.second as FormFieldEntry).value.toBoolean() }
                .map { if (it) ReuseDecision.RequestReuse else ReuseDecision.RequestNoReuse }
                .firstOrNull() ?: ReuseDecision.NoRequest
            // Pairs to map.
            6 -> (value as List<Pair<Any?, Any?>>).toMap()
            // Drop null values.
            7 -> value ?: return
            // Whether the result is [Completed].
            8 -> (value as ScreenResult) is Completed
            // Invert the flag.
            9 -> !(value as Boolean)
            // Trial days remaining of a [Success] state.
            10 -> (value as BillingUiState)
                .let { (it as? Success)?.result?.trialDaysRemaining }
            // DataStore state: emit the data, rethrow a failure.
            11 -> when (val state = value as q0_2) {
                is k0_2 -> throw state.b
                is d_2 -> state.b
                is i0_2, is r0_2 -> throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: " +
                        "https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                )
            }
            // Keep only [RawBatch] values.
            12 -> if (value is RawBatch) value else return
            // Items of the source.
            13 -> (value as ItemsSource).items()
            // Stripe status (by ordinal) to display state; no status counts as active.
            14 -> when ((value as Status?)?.ordinal) {
                // A null status means no intent status is known yet, so polling is still treated
                // as active rather than failed.
                null -> PollingDisplayState.Active
                0, 1, 3, 4, 6 -> PollingDisplayState.Failed
                // Only ordinal 2 keeps polling going and only ordinal 5 counts as success; these
                // numbers depend on the declaration order of Status, so reordering that enum
                // silently changes the mapping.
                2 -> PollingDisplayState.Active
                5 -> PollingDisplayState.Success
                else -> throw NoWhenBranchMatchedException()
            }
            // Keep navigation events, dismissals and the no-response value.
            15 -> {
                // Any other ResponseData subtype ends emit without reaching downstream, so it is
                // filtered out rather than mapped to a default.
                when (value as ResponseData) {
                    is NavEvent, is Dismissal, NoResponse -> value
                    else -> return
                }
            }
            // Keep only true.
            16 -> {
                // False values return before downstream.emit, so collectors only ever see true
                // from this kind.
                if (value as Boolean) value
                else return
            }
            // Keep only positive numbers.
            17 -> {
                // The test uses toInt(), so a fractional value such as 0.5 truncates to 0 and is
                // dropped, and a Long above Int range can wrap and be judged by the wrapped value;
                // the original Number is what is emitted.
                if ((value as Number).toInt() > 0) value
                else return
            }
            // Value of the first entry, if it is complete.
            18 -> {
                (value as List<Pair<*, *>>).firstOrNull()?.let { item ->
                    (item.second as FormFieldEntry?)?.takeIf { it.isComplete }?.value
                } ?: return
            }
            // Reminder enabled, default true.
            19 -> (value as b_2).c(NotificationPreferences.reminderEnabledKey) ?: true
            // Reminder hour, default 20.
            20 -> (value as b_2).c(NotificationPreferences.reminderHourKey) ?: 20
            // Reminder minute, default 0.
            21 -> (value as b_2).c(NotificationPreferences.reminderMinuteKey) ?: 0
            // Expense entities to domain expenses.
            22 -> (value as List<ExpenseEntity>).map { e ->
                Expense(
                    id = e.id,
                    remoteId = e.remoteId,
                    amount = BigDecimal.valueOf(e.amount),
                    category = e.category,
                    description = e.description,
                    date = LocalDate.parse(e.date),
                    pendingSync = e.pendingSync,
                    paymentMethod = e.paymentMethod,
                    productId = e.productId,
                    productRemoteId = e.productRemoteId,
                    productName = e.productName,
                    storeId = e.storeId,
                    storeRemoteId = e.storeRemoteId,
                    storeName = e.storeName,
                    sourceType = e.sourceType,
                    cardChargeDate = e.cardChargeDate?.let(LocalDate::parse),
                )
            }
            // Product entities to domain products.
            23 -> (value as List<ProductEntity>).map { p -> ProductRepository.toDomain(p) }
            // Lock enabled, default false.
            24 -> (value as b_2).c(AppLockManager.lockEnabledKey) ?: false
            // Lock timeout in minutes, default 5.
            25 -> (value as b_2).c(AppLockManager.lockTimeoutMinutesKey) ?: 5
            // Biometric shortcut, default true.
            26 -> (value as b_2).c(AppLockManager.lockBiometricShortcutKey) ?: true
            // Whether a PIN hash is stored.
            else -> (value as b_2).c(AppLockManager.lockPinHashKey) != null
        }
        // The cast to T is unchecked and erased, so a kind whose result type differs from what the
        // collector expects fails later at the use site rather than here.
        @Suppress("UNCHECKED_CAST")
        downstream.emit(mapped as T)
    }
}

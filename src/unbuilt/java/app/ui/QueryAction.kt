/*
 * Turns one fixed string into one of many single-argument actions, picked by an integer variant
 * number. Most variants cast the argument to a Compose SemanticsPropertyReceiver and write the
 * query there as a label, tag or text, sometimes with an extra kind, level, position or mark.
 * Variants 17 to 27 cast it to a SQLiteConnection and run a Room-style SELECT with the query bound
 * as the only parameter, mapping rows to entities. Variant 14 chooses between two strings, and
 * variant 28 saves the query into a ValueStore. The class keeps no mutable state, so one instance
 * can be invoked repeatedly, and the caller must pass the argument type and expect the result type
 * that belong to its variant.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.dalvitra.finanzas.data.local.entity.ExpenseEntity
import com.dalvitra.finanzas.data.local.entity.IncomeRecordEntity
import com.dalvitra.finanzas.data.local.entity.ProductEntity
import com.dalvitra.finanzas.data.local.entity.SavingsRecordEntity
import com.dalvitra.finanzas.data.local.entity.StoreEntity
import format.TextFormat
import semantics.SemanticsKeys
import semantics.SemanticsSetters
import settings.QuerySettings
import storage.ValueStore
import text.TextChecks

/**
 * Single-argument action selected by [id]; every variant works with the same [query] string,
 * either as a semantics value or as the bound parameter of a database query.
 */
class QueryAction(@JvmField val query: String, @JvmField val id: Int) : (Any?) -> Any? {

    /**
     * Fixes the variant at 28, so invoking the resulting object saves the query into the
     * ValueStore it receives instead of touching semantics or the database.
     */
    constructor(settings: QuerySettings, query: String) : this(query, 28)

    /**
     * Dispatches on id, and each branch begins by casting p0 to the type it needs. A mismatched
     * argument, such as a String passed to a semantics variant, throws ClassCastException before
     * any work is done. Results differ by branch: Unit for semantics writes, a String for 14, an
     * ArrayList or a nullable entity for queries, and null for 28. Callers must therefore cast the
     * Any? result themselves according to the id they built.
     */
    override operator fun invoke(p0: Any?): Any? {
        when (this.id) {
            // Variants 0, 1 and 6 behave identically: the query becomes the label and kind value 5
            // is set on the same receiver.
            0 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                SemanticsSetters.setLabel(receiver, this.query)
                SemanticsSetters.setKind(receiver, 5)
                return Unit
            }
            1 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                SemanticsSetters.setLabel(receiver, this.query)
                SemanticsSetters.setKind(receiver, 5)
                return Unit
            }
            // Same as variant 0 except that the kind value is 0; variant 16 repeats this pair.
            2 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                SemanticsSetters.setLabel(receiver, this.query)
                SemanticsSetters.setKind(receiver, 0)
                return Unit
            }
            // Label-only write. Variants 4, 10, 11 and 15 do exactly the same thing.
            3 -> {
                SemanticsSetters.setLabel(p0 as SemanticsPropertyReceiver, this.query)
                return Unit
            }
            4 -> {
                SemanticsSetters.setLabel(p0 as SemanticsPropertyReceiver, this.query)
                return Unit
            }
            // Writes the query as the tag rather than the label, with nothing else set.
            5 -> {
                SemanticsSetters.setTag(p0 as SemanticsPropertyReceiver, this.query)
                return Unit
            }
            6 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                SemanticsSetters.setLabel(receiver, this.query)
                SemanticsSetters.setKind(receiver, 5)
                return Unit
            }
            // Sets the query as the tag and then a position of 0.0f on the same receiver.
            7 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                SemanticsSetters.setTag(receiver, this.query)
                SemanticsSetters.setPosition(receiver, 0.0f)
                return Unit
            }
            // Sets kind 3 before the label, which is the reverse of the order used in variants 0,
            // 1, 2, 6 and 16.
            8 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                SemanticsSetters.setKind(receiver, 3)
                SemanticsSetters.setLabel(receiver, this.query)
                return Unit
            }
            // Calls mark on the receiver first and then sets the query as its label.
            9 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                SemanticsSetters.mark(receiver)
                SemanticsSetters.setLabel(receiver, this.query)
                return Unit
            }
            10 -> {
                SemanticsSetters.setLabel(p0 as SemanticsPropertyReceiver, this.query)
                return Unit
            }
            11 -> {
                SemanticsSetters.setLabel(p0 as SemanticsPropertyReceiver, this.query)
                return Unit
            }
            // Sets level 1 and uses the query as the tag rather than the label.
            12 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                SemanticsSetters.setLevel(receiver, 1)
                SemanticsSetters.setTag(receiver, this.query)
                return Unit
            }
            // Bypasses the SemanticsSetters helpers and stores the query directly under the
            // SemanticsKeys.TEXT key through the receiver's own set call.
            13 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                receiver.set(SemanticsKeys.TEXT, this.query)
                return Unit
            }
            // Takes a String argument and returns a String. With current "abc", an accepted "abcd"
            // is returned as is, while an accepted "ab" gives back "abc". Input that TextChecks
            // rejects goes to TextMerger.merge along with the current text.
            14 -> {
                val text = p0 as String
                val current = this.query
                // Accepted input replaces the current text only when it is at least as long.
                return if (TextChecks.isAccepted(text)) { if (text.length >= current.length) text else current } else TextMerger.merge(current, text)
            }
            15 -> {
                SemanticsSetters.setLabel(p0 as SemanticsPropertyReceiver, this.query)
                return Unit
            }
            16 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                SemanticsSetters.setLabel(receiver, this.query)
                SemanticsSetters.setKind(receiver, 0)
                return Unit
            }
            // Lists the expenses whose date starts with the query, newest date first. Rows whose
            // pendingDelete is nonzero are skipped in SQL, so they never reach the list.
            17 -> {
                val connection = p0 as SQLiteConnection
                // The parameter is concatenated with '%' in SQL, which makes the match a prefix
                // test. For example, query "ab" matches "ab" and "abc" but not "cab". Because the
                // query is not escaped, any % or _ it contains also acts as a wildcard. An empty
                // query becomes '%' and matches every non-null date.
                val statement = connection.prepare("SELECT * FROM expenses WHERE pendingDelete = 0 AND date LIKE ? || '%' ORDER BY date DESC")
                // The finally block closes the prepared statement on every path, including the
                // return from inside try and any exception thrown by a column lookup or a read.
                try {
                    // SQLite parameter indexes are 1-based, so 1 binds the single ? in the
                    // statement.
                    statement.bindText(1, this.query)
                    // Column positions are resolved by name once, before the row loop. If any
                    // named column is absent, getColumnIndexOrThrow throws before a single row is
                    // read.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val remoteIdIndex = getColumnIndexOrThrow(statement, "remoteId")
                    val amountIndex = getColumnIndexOrThrow(statement, "amount")
                    val categoryIndex = getColumnIndexOrThrow(statement, "category")
                    val descriptionIndex = getColumnIndexOrThrow(statement, "description")
                    val dateIndex = getColumnIndexOrThrow(statement, "date")
                    val pendingSyncIndex = getColumnIndexOrThrow(statement, "pendingSync")
                    val pendingDeleteIndex = getColumnIndexOrThrow(statement, "pendingDelete")
                    val paymentMethodIndex = getColumnIndexOrThrow(statement, "paymentMethod")
                    val idempotencyKeyIndex = getColumnIndexOrThrow(statement, "idempotencyKey")
                    val productIdIndex = getColumnIndexOrThrow(statement, "productId")
                    val productRemoteIdIndex = getColumnIndexOrThrow(statement, "productRemoteId")
                    val productNameIndex = getColumnIndexOrThrow(statement, "productName")
                    val productCategoryIndex = getColumnIndexOrThrow(statement, "productCategory")
                    val storeIdIndex = getColumnIndexOrThrow(statement, "storeId")
                    val storeRemoteIdIndex = getColumnIndexOrThrow(statement, "storeRemoteId")
                    val storeNameIndex = getColumnIndexOrThrow(statement, "storeName")
                    val sourceTypeIndex = getColumnIndexOrThrow(statement, "sourceType")
                    val reviewedIndex = getColumnIndexOrThrow(statement, "reviewed")
                    val cardChargeDateIndex = getColumnIndexOrThrow(statement, "cardChargeDate")
                    val result = ArrayList<ExpenseEntity>()
                    // step moves to the next row and returns false after the last one. If no rows
                    // match, the result is an empty list, not null.
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        // Columns that may hold NULL are checked with isNull before they are read
                        // and become Kotlin null. Columns read without that check, such as
                        // category, date and paymentMethod, are expected to be non-null.
                        val remoteId = if (statement.isNull(remoteIdIndex)) null else statement.getText(remoteIdIndex)
                        val amount = statement.getDouble(amountIndex)
                        val category = statement.getText(categoryIndex)
                        val description = if (statement.isNull(descriptionIndex)) null else statement.getText(descriptionIndex)
                        val date = statement.getText(dateIndex)
                        // Booleans are stored as integers, and any nonzero value means true. The
                        // Long is narrowed to Int first, so only its low 32 bits decide: 2 gives
                        // true, and 4294967296 narrows to 0 and gives false.
                        val pendingSync = statement.getLong(pendingSyncIndex).toInt() != 0
                        val pendingDelete = statement.getLong(pendingDeleteIndex).toInt() != 0
                        val paymentMethod = statement.getText(paymentMethodIndex)
                        val idempotencyKey = statement.getText(idempotencyKeyIndex)
                        val productId = if (statement.isNull(productIdIndex)) null else statement.getLong(productIdIndex)
                        val productRemoteId = if (statement.isNull(productRemoteIdIndex)) null else statement.getText(productRemoteIdIndex)
                        val productName = if (statement.isNull(productNameIndex)) null else statement.getText(productNameIndex)
                        val productCategory = if (statement.isNull(productCategoryIndex)) null else statement.getText(productCategoryIndex)
                        val storeId = if (statement.isNull(storeIdIndex)) null else statement.getLong(storeIdIndex)
                        val storeRemoteId = if (statement.isNull(storeRemoteIdIndex)) null else statement.getText(storeRemoteIdIndex)
                        val storeName = if (statement.isNull(storeNameIndex)) null else statement.getText(storeNameIndex)
                        val sourceType = statement.getText(sourceTypeIndex)
                        val reviewed = statement.getLong(reviewedIndex).toInt() != 0
                        val cardChargeDate = if (statement.isNull(cardChargeDateIndex)) null else statement.getText(cardChargeDateIndex)
                        // Arguments are positional, so their order must follow the ExpenseEntity
                        // constructor's parameter order exactly. Two adjacent fields of the same
                        // type swapped here would still compile.
                        result.add(ExpenseEntity(id, remoteId, amount, category, description, date, pendingSync, pendingDelete, paymentMethod, idempotencyKey, productId, productRemoteId, productName, productCategory, storeId, storeRemoteId, storeName, sourceType, reviewed, cardChargeDate))
                    }
                    return result
                } finally {
                    statement.close()
                }
            }
            // Same filter, columns and mapping as variant 17, but rows come back with the largest
            // amount first.
            18 -> {
                val connection = p0 as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM expenses WHERE pendingDelete = 0 AND date LIKE ? || '%' ORDER BY amount DESC")
                try {
                    statement.bindText(1, this.query)
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val remoteIdIndex = getColumnIndexOrThrow(statement, "remoteId")
                    val amountIndex = getColumnIndexOrThrow(statement, "amount")
                    val categoryIndex = getColumnIndexOrThrow(statement, "category")
                    val descriptionIndex = getColumnIndexOrThrow(statement, "description")
                    val dateIndex = getColumnIndexOrThrow(statement, "date")
                    val pendingSyncIndex = getColumnIndexOrThrow(statement, "pendingSync")
                    val pendingDeleteIndex = getColumnIndexOrThrow(statement, "pendingDelete")
                    val paymentMethodIndex = getColumnIndexOrThrow(statement, "paymentMethod")
                    val idempotencyKeyIndex = getColumnIndexOrThrow(statement, "idempotencyKey")
                    val productIdIndex = getColumnIndexOrThrow(statement, "productId")
                    val productRemoteIdIndex = getColumnIndexOrThrow(statement, "productRemoteId")
                    val productNameIndex = getColumnIndexOrThrow(statement, "productName")
                    val productCategoryIndex = getColumnIndexOrThrow(statement, "productCategory")
                    val storeIdIndex = getColumnIndexOrThrow(statement, "storeId")
                    val storeRemoteIdIndex = getColumnIndexOrThrow(statement, "storeRemoteId")
                    val storeNameIndex = getColumnIndexOrThrow(statement, "storeName")
                    val sourceTypeIndex = getColumnIndexOrThrow(statement, "sourceType")
                    val reviewedIndex = getColumnIndexOrThrow(statement, "reviewed")
                    val cardChargeDateIndex = getColumnIndexOrThrow(statement, "cardChargeDate")
                    val result = ArrayList<ExpenseEntity>()
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val remoteId = if (statement.isNull(remoteIdIndex)) null else statement.getText(remoteIdIndex)
                        val amount = statement.getDouble(amountIndex)
                        val category = statement.getText(categoryIndex)
                        val description = if (statement.isNull(descriptionIndex)) null else statement.getText(descriptionIndex)
                        val date = statement.getText(dateIndex)
                        val pendingSync = statement.getLong(pendingSyncIndex).toInt() != 0
                        val pendingDelete = statement.getLong(pendingDeleteIndex).toInt() != 0
                        val paymentMethod = statement.getText(paymentMethodIndex)
                        val idempotencyKey = statement.getText(idempotencyKeyIndex)
                        val productId = if (statement.isNull(productIdIndex)) null else statement.getLong(productIdIndex)
                        val productRemoteId = if (statement.isNull(productRemoteIdIndex)) null else statement.getText(productRemoteIdIndex)
                        val productName = if (statement.isNull(productNameIndex)) null else statement.getText(productNameIndex)
                        val productCategory = if (statement.isNull(productCategoryIndex)) null else statement.getText(productCategoryIndex)
                        val storeId = if (statement.isNull(storeIdIndex)) null else statement.getLong(storeIdIndex)
                        val storeRemoteId = if (statement.isNull(storeRemoteIdIndex)) null else statement.getText(storeRemoteIdIndex)
                        val storeName = if (statement.isNull(storeNameIndex)) null else statement.getText(storeNameIndex)
                        val sourceType = statement.getText(sourceTypeIndex)
                        val reviewed = statement.getLong(reviewedIndex).toInt() != 0
                        val cardChargeDate = if (statement.isNull(cardChargeDateIndex)) null else statement.getText(cardChargeDateIndex)
                        result.add(ExpenseEntity(id, remoteId, amount, category, description, date, pendingSync, pendingDelete, paymentMethod, idempotencyKey, productId, productRemoteId, productName, productCategory, storeId, storeRemoteId, storeName, sourceType, reviewed, cardChargeDate))
                    }
                    return result
                } finally {
                    statement.close()
                }
            }
            // Lists income records for one period prefix. The test is exact equality on the first
            // four characters of periodStart, so periodStart "abcdXYZ" yields "abcd". A query
            // longer or shorter than four characters never matches and gives an empty list.
            19 -> {
                val connection = p0 as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM income_records WHERE substr(periodStart, 1, 4) = ? ORDER BY periodStart ASC")
                try {
                    statement.bindText(1, this.query)
                    val remoteIdIndex = getColumnIndexOrThrow(statement, "remoteId")
                    val periodStartIndex = getColumnIndexOrThrow(statement, "periodStart")
                    val periodEndIndex = getColumnIndexOrThrow(statement, "periodEnd")
                    val fixedIncomeIndex = getColumnIndexOrThrow(statement, "fixedIncome")
                    val variableIncomeIndex = getColumnIndexOrThrow(statement, "variableIncome")
                    val totalIncomeIndex = getColumnIndexOrThrow(statement, "totalIncome")
                    val fixedExpensesIndex = getColumnIndexOrThrow(statement, "fixedExpenses")
                    val variableExpensesIndex = getColumnIndexOrThrow(statement, "variableExpenses")
                    val totalSpentIndex = getColumnIndexOrThrow(statement, "totalSpent")
                    val result = ArrayList<IncomeRecordEntity>()
                    while (statement.step()) {
                        // Unlike the expense and product mappings, remoteId is read here without
                        // an isNull check.
                        val remoteId = statement.getText(remoteIdIndex)
                        val periodStart = statement.getText(periodStartIndex)
                        val periodEnd = statement.getText(periodEndIndex)
                        val fixedIncome = statement.getDouble(fixedIncomeIndex)
                        val variableIncome = statement.getDouble(variableIncomeIndex)
                        val totalIncome = statement.getDouble(totalIncomeIndex)
                        val fixedExpenses = statement.getDouble(fixedExpensesIndex)
                        val variableExpenses = statement.getDouble(variableExpensesIndex)
                        val totalSpent = statement.getDouble(totalSpentIndex)
                        result.add(IncomeRecordEntity(remoteId, periodStart, periodEnd, fixedIncome, variableIncome, totalIncome, fixedExpenses, variableExpenses, totalSpent))
                    }
                    return result
                } finally {
                    statement.close()
                }
            }
            // Substring search on normalizedName, not on name, sorted by name ascending. For
            // example, query "pp" matches "apple" and "ppx". An empty query matches every non-null
            // normalizedName, and % or _ in the query act as wildcards.
            20 -> {
                val connection = p0 as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM products WHERE normalizedName LIKE '%' || ? || '%' ORDER BY name ASC")
                try {
                    statement.bindText(1, this.query)
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val remoteIdIndex = getColumnIndexOrThrow(statement, "remoteId")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val normalizedNameIndex = getColumnIndexOrThrow(statement, "normalizedName")
                    val categoryIndex = getColumnIndexOrThrow(statement, "category")
                    val isPopularIndex = getColumnIndexOrThrow(statement, "isPopular")
                    val pendingSyncIndex = getColumnIndexOrThrow(statement, "pendingSync")
                    val isGlobalIndex = getColumnIndexOrThrow(statement, "isGlobal")
                    val isFavoriteIndex = getColumnIndexOrThrow(statement, "isFavorite")
                    val result = ArrayList<ProductEntity>()
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val remoteId = if (statement.isNull(remoteIdIndex)) null else statement.getText(remoteIdIndex)
                        val name = statement.getText(nameIndex)
                        val normalizedName = statement.getText(normalizedNameIndex)
                        val category = statement.getText(categoryIndex)
                        val isPopular = statement.getLong(isPopularIndex).toInt() != 0
                        val pendingSync = statement.getLong(pendingSyncIndex).toInt() != 0
                        val isGlobal = statement.getLong(isGlobalIndex).toInt() != 0
                        val isFavorite = statement.getLong(isFavoriteIndex).toInt() != 0
                        result.add(ProductEntity(id, remoteId, name, normalizedName, category, isPopular, pendingSync, isGlobal, isFavorite))
                    }
                    return result
                } finally {
                    statement.close()
                }
            }
            // Looks up one product whose normalizedName equals the query exactly, and returns null
            // when none exists. If several rows share the value, LIMIT 1 keeps just one, and with
            // no ORDER BY, SQL does not fix which one.
            21 -> {
                val connection = p0 as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM products WHERE normalizedName = ? LIMIT 1")
                // The variable is declared outside try so that the value is still available after
                // finally has closed the statement.
                var product: ProductEntity? = null
                try {
                    statement.bindText(1, this.query)
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val remoteIdIndex = getColumnIndexOrThrow(statement, "remoteId")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val normalizedNameIndex = getColumnIndexOrThrow(statement, "normalizedName")
                    val categoryIndex = getColumnIndexOrThrow(statement, "category")
                    val isPopularIndex = getColumnIndexOrThrow(statement, "isPopular")
                    val pendingSyncIndex = getColumnIndexOrThrow(statement, "pendingSync")
                    val isGlobalIndex = getColumnIndexOrThrow(statement, "isGlobal")
                    val isFavoriteIndex = getColumnIndexOrThrow(statement, "isFavorite")
                    // Uses if rather than while because at most one row can come back.
                    if (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val remoteId = if (statement.isNull(remoteIdIndex)) null else statement.getText(remoteIdIndex)
                        val name = statement.getText(nameIndex)
                        val normalizedName = statement.getText(normalizedNameIndex)
                        val category = statement.getText(categoryIndex)
                        val isPopular = statement.getLong(isPopularIndex).toInt() != 0
                        val pendingSync = statement.getLong(pendingSyncIndex).toInt() != 0
                        val isGlobal = statement.getLong(isGlobalIndex).toInt() != 0
                        val isFavorite = statement.getLong(isFavoriteIndex).toInt() != 0
                        product = ProductEntity(id, remoteId, name, normalizedName, category, isPopular, pendingSync, isGlobal, isFavorite)
                    }
                } finally {
                    statement.close()
                }
                return product
            }
            // Exact lookup by remoteId. With = comparison, rows whose remoteId is NULL never
            // match, so a product that exists only locally cannot be found this way.
            22 -> {
                val connection = p0 as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM products WHERE remoteId = ? LIMIT 1")
                var product: ProductEntity? = null
                try {
                    statement.bindText(1, this.query)
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val remoteIdIndex = getColumnIndexOrThrow(statement, "remoteId")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val normalizedNameIndex = getColumnIndexOrThrow(statement, "normalizedName")
                    val categoryIndex = getColumnIndexOrThrow(statement, "category")
                    val isPopularIndex = getColumnIndexOrThrow(statement, "isPopular")
                    val pendingSyncIndex = getColumnIndexOrThrow(statement, "pendingSync")
                    val isGlobalIndex = getColumnIndexOrThrow(statement, "isGlobal")
                    val isFavoriteIndex = getColumnIndexOrThrow(statement, "isFavorite")
                    if (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val remoteId = if (statement.isNull(remoteIdIndex)) null else statement.getText(remoteIdIndex)
                        val name = statement.getText(nameIndex)
                        val normalizedName = statement.getText(normalizedNameIndex)
                        val category = statement.getText(categoryIndex)
                        val isPopular = statement.getLong(isPopularIndex).toInt() != 0
                        val pendingSync = statement.getLong(pendingSyncIndex).toInt() != 0
                        val isGlobal = statement.getLong(isGlobalIndex).toInt() != 0
                        val isFavorite = statement.getLong(isFavoriteIndex).toInt() != 0
                        product = ProductEntity(id, remoteId, name, normalizedName, category, isPopular, pendingSync, isGlobal, isFavorite)
                    }
                } finally {
                    statement.close()
                }
                return product
            }
            // Same four-character prefix equality as the income query, applied to savings_records
            // and mapped to SavingsRecordEntity, ordered by periodStart ascending.
            23 -> {
                val connection = p0 as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM savings_records WHERE substr(periodStart, 1, 4) = ? ORDER BY periodStart ASC")
                try {
                    statement.bindText(1, this.query)
                    val remoteIdIndex = getColumnIndexOrThrow(statement, "remoteId")
                    val periodStartIndex = getColumnIndexOrThrow(statement, "periodStart")
                    val periodEndIndex = getColumnIndexOrThrow(statement, "periodEnd")
                    val amountIndex = getColumnIndexOrThrow(statement, "amount")
                    val result = ArrayList<SavingsRecordEntity>()
                    while (statement.step()) {
                        // remoteId and both period columns are read without isNull checks, and
                        // amount is read as a Double.
                        val remoteId = statement.getText(remoteIdIndex)
                        val periodStart = statement.getText(periodStartIndex)
                        val periodEnd = statement.getText(periodEndIndex)
                        val amount = statement.getDouble(amountIndex)
                        result.add(SavingsRecordEntity(remoteId, periodStart, periodEnd, amount))
                    }
                    return result
                } finally {
                    statement.close()
                }
            }
            // Compares the first seven characters of periodStart, so periodStart "abcdefgh" yields
            // "abcdefg". Only a query of exactly seven characters can match.
            24 -> {
                val connection = p0 as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM savings_records WHERE substr(periodStart, 1, 7) = ? ORDER BY periodStart ASC")
                try {
                    statement.bindText(1, this.query)
                    val remoteIdIndex = getColumnIndexOrThrow(statement, "remoteId")
                    val periodStartIndex = getColumnIndexOrThrow(statement, "periodStart")
                    val periodEndIndex = getColumnIndexOrThrow(statement, "periodEnd")
                    val amountIndex = getColumnIndexOrThrow(statement, "amount")
                    val result = ArrayList<SavingsRecordEntity>()
                    while (statement.step()) {
                        val remoteId = statement.getText(remoteIdIndex)
                        val periodStart = statement.getText(periodStartIndex)
                        val periodEnd = statement.getText(periodEndIndex)
                        val amount = statement.getDouble(amountIndex)
                        result.add(SavingsRecordEntity(remoteId, periodStart, periodEnd, amount))
                    }
                    return result
                } finally {
                    statement.close()
                }
            }
            // Finds a store by exact normalizedName and returns null when none matches. The
            // pattern mirrors variant 21 with the smaller store column set.
            25 -> {
                val connection = p0 as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM stores WHERE normalizedName = ? LIMIT 1")
                var store: StoreEntity? = null
                try {
                    statement.bindText(1, this.query)
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val remoteIdIndex = getColumnIndexOrThrow(statement, "remoteId")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val normalizedNameIndex = getColumnIndexOrThrow(statement, "normalizedName")
                    val isPopularIndex = getColumnIndexOrThrow(statement, "isPopular")
                    val pendingSyncIndex = getColumnIndexOrThrow(statement, "pendingSync")
                    if (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val remoteId = if (statement.isNull(remoteIdIndex)) null else statement.getText(remoteIdIndex)
                        val name = statement.getText(nameIndex)
                        val normalizedName = statement.getText(normalizedNameIndex)
                        val isPopular = statement.getLong(isPopularIndex).toInt() != 0
                        val pendingSync = statement.getLong(pendingSyncIndex).toInt() != 0
                        store = StoreEntity(id, remoteId, name, normalizedName, isPopular, pendingSync)
                    }
                } finally {
                    statement.close()
                }
                return store
            }
            // Substring search over store normalizedName sorted by name, with the same wildcard
            // and empty-query behaviour as the product search in variant 20.
            26 -> {
                val connection = p0 as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM stores WHERE normalizedName LIKE '%' || ? || '%' ORDER BY name ASC")
                try {
                    statement.bindText(1, this.query)
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val remoteIdIndex = getColumnIndexOrThrow(statement, "remoteId")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val normalizedNameIndex = getColumnIndexOrThrow(statement, "normalizedName")
                    val isPopularIndex = getColumnIndexOrThrow(statement, "isPopular")
                    val pendingSyncIndex = getColumnIndexOrThrow(statement, "pendingSync")
                    val result = ArrayList<StoreEntity>()
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val remoteId = if (statement.isNull(remoteIdIndex)) null else statement.getText(remoteIdIndex)
                        val name = statement.getText(nameIndex)
                        val normalizedName = statement.getText(normalizedNameIndex)
                        val isPopular = statement.getLong(isPopularIndex).toInt() != 0
                        val pendingSync = statement.getLong(pendingSyncIndex).toInt() != 0
                        result.add(StoreEntity(id, remoteId, name, normalizedName, isPopular, pendingSync))
                    }
                    return result
                } finally {
                    statement.close()
                }
            }
            // Finds a store by remoteId. As in variant 22, stores with a NULL remoteId cannot be
            // matched.
            27 -> {
                val connection = p0 as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM stores WHERE remoteId = ? LIMIT 1")
                var store: StoreEntity? = null
                try {
                    statement.bindText(1, this.query)
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val remoteIdIndex = getColumnIndexOrThrow(statement, "remoteId")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val normalizedNameIndex = getColumnIndexOrThrow(statement, "normalizedName")
                    val isPopularIndex = getColumnIndexOrThrow(statement, "isPopular")
                    val pendingSyncIndex = getColumnIndexOrThrow(statement, "pendingSync")
                    if (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val remoteId = if (statement.isNull(remoteIdIndex)) null else statement.getText(remoteIdIndex)
                        val name = statement.getText(nameIndex)
                        val normalizedName = statement.getText(normalizedNameIndex)
                        val isPopular = statement.getLong(isPopularIndex).toInt() != 0
                        val pendingSync = statement.getLong(pendingSyncIndex).toInt() != 0
                        store = StoreEntity(id, remoteId, name, normalizedName, isPopular, pendingSync)
                    }
                } finally {
                    statement.close()
                }
                return store
            }
            // Writes the query under QuerySettings.KEY first, so the value is already in the store
            // when onSaved is called with the same store and query. Returns null rather than Unit.
            28 -> {
                val store = p0 as ValueStore
                store.put(QuerySettings.KEY, this.query)
                QuerySettings.onSaved(store, this.query)
                return null
            }
            else -> {
                // Any id outside 0 to 28, including negative ones, lands here and sets the label
                // to TextFormat.convert of the query rather than to the raw query.
                SemanticsSetters.setLabel(p0 as SemanticsPropertyReceiver, TextFormat.convert(this.query))
                return Unit
            }
        }
    }
}

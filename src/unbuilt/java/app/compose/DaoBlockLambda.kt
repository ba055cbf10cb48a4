/*
 * A single Function1 whose integer case picks one of thirteen branches, and each branch applies
 * the captured 64-bit value to the argument it is given. The branches draw an arc, resume a frame
 * waiter, build a cached drawing, set cursor-handle semantics, run row-level SQL, or store the
 * value in a sink. Cases 4 to 11 treat the value as a row id and run one statement on a
 * SQLiteConnection. These statements soft-delete, hard-delete or read expenses, products, stores
 * and variable incomes. Each statement is prepared, bound, stepped and closed inside its own case,
 * so none outlives the call. The argument must match the case, because each branch casts it with a
 * plain cast.
 */
package app.compose

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.runtime.BroadcastFrameClock.FrameAwaiter
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.draw.BrushFactory
import app.graphics.ColorTint
import app.packets.PacketDecoders
import app.storage.ValueSink
import app.ui.DrawCacheLambda
import com.dalvitra.finanzas.data.local.entity.ExpenseEntity
import com.dalvitra.finanzas.data.local.entity.ProductEntity
import com.dalvitra.finanzas.data.local.entity.StoreEntity
import com.dalvitra.finanzas.data.local.entity.VariableIncomeEntity

// Shared lambda body: [caseId] selects the operation, [rowId] is the captured 64-bit value.
class DaoBlockLambda(private val caseId: Int, private val rowId: Long) : Function1<Any?, Any?> {
    /**
     * The result depends on the case. Drawing, semantics and write cases return Unit. Read cases
     * return the mapped entity or null. Case 2 returns the result of drawScope.b, and the fallback
     * returns null. A p1 of the wrong type for the case throws ClassCastException at its cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val scope = p1 as DrawScope
                // Converts 3dp with the scope's density, so at density 2.0 the stroke is 6px wide,
                // and each round cap extends past the arc end by half that width.
                val strokePx = with(scope) { 3.dp.toPx() }
                val strokeStyle = Stroke(width = strokePx, cap = StrokeCap.Round)
                // rowId is read as a packed Color value. The arc starts at -90 degrees, the top of
                // the oval, and sweeps 300 degrees clockwise, leaving a 60-degree gap. It does not
                // connect to the centre.
                scope.drawArc(Color(rowId.toULong()), -90f, 300f, false, style = strokeStyle)
                return Unit
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val suspendWrapper = p1 as FrameAwaiter<Any?>
                // rowId serves here as the frame time handed to the waiting block.
                val block = suspendWrapper.onFrame
                if (block != null) {
                    val continuation = suspendWrapper.continuation
                    if (continuation != null) {
                        // runCatching turns an exception from the block into a failed Result, so
                        // the waiter's coroutine resumes with that exception instead of it
                        // escaping this call. If either the block or the continuation is null,
                        // nothing resumes.
                        continuation.resumeWith(runCatching { block.invoke(rowId) })
                    }
                }
                return Unit
            }

            2 -> {
                val drawScope = p1 as CacheDrawScope
                // Half the cache area's width, so a 200px-wide area gives a 100px radius; the
                // height is not used.
                val radiusPx = drawScope.size.width / 2f
                val brush = BrushFactory.create(drawScope, radiusPx)
                // Whatever b returns is passed straight back to the caller.
                return drawScope.b(DrawCacheLambda(radiusPx, brush, ColorTint(5, rowId), 4))
            }

            3 -> {
                val rendering = p1 as SemanticsPropertyReceiver
                // rowId holds a packed Offset: x in the high 32 bits, y in the low 32 bits
                val position = Offset(Float.fromBits((rowId shr 32).toInt()), Float.fromBits(rowId.toInt()))
                // Publishes a visible cursor handle anchored at its middle. For example, packing x
                // 10f and y 20f as (10f.toRawBits().toLong() shl 32) or (20f.toRawBits().toLong()
                // and 0xFFFFFFFFL) decodes back to Offset(10f, 20f).
                rendering.set(SelectionHandleInfoKey, SelectionHandleInfo(Handle.Cursor, position, SelectionHandleAnchor.Middle, true))
                return Unit
            }
            4 -> {
                val connection = p1 as SQLiteConnection
                // Flags the expense for deletion rather than removing the row. An id with no row
                // changes nothing and still returns Unit.
                val stmt = connection.prepare("UPDATE expenses SET pendingDelete = 1 WHERE id = ?")
                try {
                    stmt.bindLong(1, rowId)
                    stmt.step()
                } finally {
                    // Runs whether binding or stepping succeeds or throws, so the prepared
                    // statement is released on every path.
                    stmt.close()
                }
                return Unit
            }
            5 -> {
                val queueRunner = p1 as SQLiteConnection
                val statement = queueRunner.prepare("SELECT * FROM expenses WHERE id = ?")
                try {
                    statement.bindLong(1, rowId)
                    // All column indexes are resolved before stepping, so a missing column throws
                    // before any row is read.
                    val indexId = getColumnIndexOrThrow(statement, "id")
                    val indexRemoteId = getColumnIndexOrThrow(statement, "remoteId")
                    val indexAmount = getColumnIndexOrThrow(statement, "amount")
                    val indexCategory = getColumnIndexOrThrow(statement, "category")
                    val indexDescription = getColumnIndexOrThrow(statement, "description")
                    val indexDate = getColumnIndexOrThrow(statement, "date")
                    val indexPendingSync = getColumnIndexOrThrow(statement, "pendingSync")
                    val indexPendingDelete = getColumnIndexOrThrow(statement, "pendingDelete")
                    val indexPaymentMethod = getColumnIndexOrThrow(statement, "paymentMethod")
                    val indexIdempotencyKey = getColumnIndexOrThrow(statement, "idempotencyKey")
                    val indexProductId = getColumnIndexOrThrow(statement, "productId")
                    val indexProductRemoteId = getColumnIndexOrThrow(statement, "productRemoteId")
                    val indexProductName = getColumnIndexOrThrow(statement, "productName")
                    val indexProductCategory = getColumnIndexOrThrow(statement, "productCategory")
                    val indexStoreId = getColumnIndexOrThrow(statement, "storeId")
                    val indexStoreRemoteId = getColumnIndexOrThrow(statement, "storeRemoteId")
                    val indexStoreName = getColumnIndexOrThrow(statement, "storeName")
                    val indexSourceType = getColumnIndexOrThrow(statement, "sourceType")
                    val indexReviewed = getColumnIndexOrThrow(statement, "reviewed")
                    val indexCardChargeDate = getColumnIndexOrThrow(statement, "cardChargeDate")
                    // No matching row yields null, and the finally block still closes the
                    // statement. Only the first result row is ever read.
                    if (!statement.step()) {
                        return null
                    }
                    val id = statement.getLong(indexId)
                    // Nullable columns are checked with isNull first. The other columns are read
                    // directly and are expected to hold a value.
                    val remoteId = if (statement.isNull(indexRemoteId)) null else statement.getText(indexRemoteId)
                    val amount = statement.getDouble(indexAmount)
                    val category = statement.getText(indexCategory)
                    val description = if (statement.isNull(indexDescription)) null else statement.getText(indexDescription)
                    val date = statement.getText(indexDate)
                    // Flags are stored as integers: 0 reads as false, and any other value, such as
                    // 1, reads as true.
                    val pendingSync = statement.getLong(indexPendingSync).toInt() != 0
                    val pendingDelete = statement.getLong(indexPendingDelete).toInt() != 0
                    val paymentMethod = statement.getText(indexPaymentMethod)
                    val idempotencyKey = statement.getText(indexIdempotencyKey)
                    val productId = if (statement.isNull(indexProductId)) null else statement.getLong(indexProductId)
                    val productRemoteId = if (statement.isNull(indexProductRemoteId)) null else statement.getText(indexProductRemoteId)
                    val productName = if (statement.isNull(indexProductName)) null else statement.getText(indexProductName)
                    val productCategory = if (statement.isNull(indexProductCategory)) null else statement.getText(indexProductCategory)
                    val storeId = if (statement.isNull(indexStoreId)) null else statement.getLong(indexStoreId)
                    val storeRemoteId = if (statement.isNull(indexStoreRemoteId)) null else statement.getText(indexStoreRemoteId)
                    val storeName = if (statement.isNull(indexStoreName)) null else statement.getText(indexStoreName)
                    val sourceType = statement.getText(indexSourceType)
                    val reviewed = statement.getLong(indexReviewed).toInt() != 0
                    val cardChargeDate = if (statement.isNull(indexCardChargeDate)) null else statement.getText(indexCardChargeDate)
                    // Arguments are positional, so their order must match ExpenseEntity's
                    // constructor parameters exactly.
                    return ExpenseEntity(
                        id, remoteId, amount, category, description, date,
                        pendingSync, pendingDelete, paymentMethod, idempotencyKey,
                        productId, productRemoteId, productName, productCategory,
                        storeId, storeRemoteId, storeName, sourceType, reviewed,
                        cardChargeDate
                    )
                } finally {
                    statement.close()
                }
            }
            6 -> {
                val queueRunner = p1 as SQLiteConnection
                // Removes the row outright, unlike case 4, which only flags it. An unknown id
                // deletes nothing.
                val statement = queueRunner.prepare("DELETE FROM expenses WHERE id = ?")
                try {
                    statement.bindLong(1, rowId)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            7 -> {
                val queueRunner = p1 as SQLiteConnection
                // Reads one product the same way case 5 reads an expense: indexes first, null when
                // no row matches, and flags taken from nonzero integers.
                val statement = queueRunner.prepare("SELECT * FROM products WHERE id = ?")
                try {
                    statement.bindLong(1, rowId)
                    val indexId = getColumnIndexOrThrow(statement, "id")
                    val indexRemoteId = getColumnIndexOrThrow(statement, "remoteId")
                    val indexName = getColumnIndexOrThrow(statement, "name")
                    val indexNormalizedName = getColumnIndexOrThrow(statement, "normalizedName")
                    val indexCategory = getColumnIndexOrThrow(statement, "category")
                    val indexIsPopular = getColumnIndexOrThrow(statement, "isPopular")
                    val indexPendingSync = getColumnIndexOrThrow(statement, "pendingSync")
                    val indexIsGlobal = getColumnIndexOrThrow(statement, "isGlobal")
                    val indexIsFavorite = getColumnIndexOrThrow(statement, "isFavorite")
                    if (!statement.step()) {
                        return null
                    }
                    val id = statement.getLong(indexId)
                    val remoteId = if (statement.isNull(indexRemoteId)) null else statement.getText(indexRemoteId)
                    val name = statement.getText(indexName)
                    val normalizedName = statement.getText(indexNormalizedName)
                    val category = statement.getText(indexCategory)
                    val isPopular = statement.getLong(indexIsPopular).toInt() != 0
                    val pendingSync = statement.getLong(indexPendingSync).toInt() != 0
                    val isGlobal = statement.getLong(indexIsGlobal).toInt() != 0
                    val isFavorite = statement.getLong(indexIsFavorite).toInt() != 0
                    // Positional arguments must follow ProductEntity's constructor order.
                    return ProductEntity(
                        id, remoteId, name, normalizedName, category,
                        isPopular, pendingSync, isGlobal, isFavorite
                    )
                } finally {
                    statement.close()
                }
            }
            8 -> {
                val queueRunner = p1 as SQLiteConnection
                // Same pattern for one store; only remoteId may be null.
                val statement = queueRunner.prepare("SELECT * FROM stores WHERE id = ?")
                try {
                    statement.bindLong(1, rowId)
                    val indexId = getColumnIndexOrThrow(statement, "id")
                    val indexRemoteId = getColumnIndexOrThrow(statement, "remoteId")
                    val indexName = getColumnIndexOrThrow(statement, "name")
                    val indexNormalizedName = getColumnIndexOrThrow(statement, "normalizedName")
                    val indexIsPopular = getColumnIndexOrThrow(statement, "isPopular")
                    val indexPendingSync = getColumnIndexOrThrow(statement, "pendingSync")
                    if (!statement.step()) {
                        return null
                    }
                    val id = statement.getLong(indexId)
                    val remoteId = if (statement.isNull(indexRemoteId)) null else statement.getText(indexRemoteId)
                    val name = statement.getText(indexName)
                    val normalizedName = statement.getText(indexNormalizedName)
                    val isPopular = statement.getLong(indexIsPopular).toInt() != 0
                    val pendingSync = statement.getLong(indexPendingSync).toInt() != 0
                    return StoreEntity(id, remoteId, name, normalizedName, isPopular, pendingSync)
                } finally {
                    statement.close()
                }
            }
            9 -> {
                val queueRunner = p1 as SQLiteConnection
                // Same pattern for one variable income. Here only remoteId is null-checked, so
                // description is read as non-null text.
                val statement = queueRunner.prepare("SELECT * FROM variable_incomes WHERE id = ?")
                try {
                    statement.bindLong(1, rowId)
                    val indexId = getColumnIndexOrThrow(statement, "id")
                    val indexRemoteId = getColumnIndexOrThrow(statement, "remoteId")
                    val indexAmount = getColumnIndexOrThrow(statement, "amount")
                    val indexDescription = getColumnIndexOrThrow(statement, "description")
                    val indexOccurredAt = getColumnIndexOrThrow(statement, "occurredAt")
                    val indexPendingSync = getColumnIndexOrThrow(statement, "pendingSync")
                    val indexPendingDelete = getColumnIndexOrThrow(statement, "pendingDelete")
                    val indexIdempotencyKey = getColumnIndexOrThrow(statement, "idempotencyKey")
                    if (!statement.step()) {
                        return null
                    }
                    val id = statement.getLong(indexId)
                    val remoteId = if (statement.isNull(indexRemoteId)) null else statement.getText(indexRemoteId)
                    val amount = statement.getDouble(indexAmount)
                    val description = statement.getText(indexDescription)
                    val occurredAt = statement.getText(indexOccurredAt)
                    val pendingSync = statement.getLong(indexPendingSync).toInt() != 0
                    val pendingDelete = statement.getLong(indexPendingDelete).toInt() != 0
                    val idempotencyKey = statement.getText(indexIdempotencyKey)
                    return VariableIncomeEntity(
                        id, remoteId, amount, description, occurredAt,
                        pendingSync, pendingDelete, idempotencyKey
                    )
                } finally {
                    statement.close()
                }
            }
            10 -> {
                val queueRunner = p1 as SQLiteConnection
                // Soft delete for a variable income, matching case 4 for expenses.
                val statement = queueRunner.prepare("UPDATE variable_incomes SET pendingDelete = 1 WHERE id = ?")
                try {
                    statement.bindLong(1, rowId)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            11 -> {
                val queueRunner = p1 as SQLiteConnection
                // Hard delete for a variable income, matching case 6 for expenses.
                val statement = queueRunner.prepare("DELETE FROM variable_incomes WHERE id = ?")
                try {
                    statement.bindLong(1, rowId)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            else -> {
                (p1 as ValueSink).put(PacketDecoders.valueKey, rowId)
                // Every other caseId, negatives included, stores rowId in the sink under
                // PacketDecoders.valueKey on the line above; this null result carries no data.
                return null
            }
        }
    }
}

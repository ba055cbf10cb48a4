/*
 * Acts as a function object whose behaviour depends on which public constructor built it. The
 * String form, invoked with a SQLiteConnection, sets `category` and `isGlobal` on the product row
 * with id `productId`. The Action form, invoked with a DrawCache, builds a shape from half the
 * packed width and passes a DrawBlock to `onDraw`. The private constructor fixes `kind`, so
 * `payload` always has the type that its branch casts to.
 */
package app.data.room

import action.Action
import androidx.sqlite.SQLiteConnection
import draw.DrawCache
import graphics.ColorSpec
import render.DrawBlock
import shape.ShapeBuilder

class ProductCategoryUpdate : (Any?) -> Any? {
    val kind: Int

    val productId: Long

    val global: Boolean

    val payload: Any

    /**
     * The two public constructors take their arguments in different orders and differ in payload
     * type, so overload resolution tells them apart.
     */
    constructor(
        payload: String,
        global: Boolean,
        productId: Long,
    ) : this(0, productId, global, payload)

    constructor(
        productId: Long,
        payload: Action,
        global: Boolean,
    ) : this(1, productId, global, payload)

    private constructor(kind: Int, productId: Long, global: Boolean, payload: Any) {
        this.kind = kind
        this.productId = productId
        this.global = global
        this.payload = payload
    }

    /**
     * The type `p1` must have depends on `kind`, and a mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val _tmpCategory = payload as String
            val _tmpGlobal = (if (global) 1L else 0L)
            val _argIndex = p1 as SQLiteConnection
            val _stmt = _argIndex.prepare("UPDATE products SET category = ?, isGlobal = ? WHERE id = ?")
            try {
                _stmt.bindText(1, _tmpCategory)
                _stmt.bindLong(2, _tmpGlobal)
                _stmt.bindLong(3, productId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        else -> {
            val _tmpRule = payload as Action
            val _tmpIsGlobal = global
            val _scope = p1 as DrawCache
            // the high 32 bits of the packed size hold the width
            val _shape = ShapeBuilder.build(_scope, Float.fromBits((_scope.params.packedSize() shr 32).toInt()) / 2.0f)
            val _color = ColorSpec(5, productId)
            _scope.onDraw(DrawBlock(_tmpRule, _tmpIsGlobal, _shape, _color, 5))
        }
    }
}

/*
 * Identifies a back handler by its owner and composite key, so two instances are equal, and hash
 * alike, only when both fields match.
 */
package app.backhandler

import info.LayoutInfo

class BackHandlerInfo(
    @JvmField val compositeKey: Long,
    @JvmField val owner: Any
) : LayoutInfo() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BackHandlerInfo) {
            return false
        }
        if (owner != other.owner) {
            return false
        }
        return compositeKey == other.compositeKey
    }

    /**
     * Key hash plus 31 times owner hash, with Int overflow wrapping silently.
     */
    override fun hashCode(): Int = compositeKey.hashCode() + owner.hashCode() * 31

    override fun toString(): String = "BackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
}

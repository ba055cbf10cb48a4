/*
 * Menu row that signs out of the given brand. Its label formats the brand name into a sign-out
 * string resource, and the row is always enabled and carries a fixed tag. Equality compares the
 * brand by identity, so two items are equal only when they wrap the same brand instance.
 */
package app.ui2

import com.stripe.android.model.LinkBrand
import com.dalvitra.finanzas.directo.R
import app.ui.state.Labeled
import jn.EmptyListHolder
import app.fido.safeparcel.ResolvableStrings
import sf.CustomerSettings
import sf.ResourceText

class LogoutMenuItem(linkBrand: LinkBrand) : Labeled {
    @JvmField
    val linkBrand: LinkBrand = linkBrand
    @JvmField
    val label: ResourceText = ResolvableStrings.resolvableString(
        R.string.stripe_sign_out_with_brand,
        arrayOf<Any?>(linkBrand.brandName()),
        EmptyListHolder.INSTANCE
    )
    @JvmField
    val rowTag: String = "logout_menu_row_tag"
    @JvmField
    val enabled: Boolean = true

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun getTag(): String {
        return rowTag
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LogoutMenuItem) {
            return false
        }
        return linkBrand === other.linkBrand
    }

    override fun getText(): CustomerSettings {
        return label
    }

    override fun hashCode(): Int {
        // Identity-equal brands always share a hash code, which keeps hashCode consistent with
        // equals.
        return linkBrand.hashCode()
    }

    override fun toString(): String {
        return "LogoutMenuItem(linkBrand=$linkBrand)"
    }
}

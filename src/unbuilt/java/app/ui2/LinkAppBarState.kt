/*
 * Immutable snapshot of what the app bar shows: header visibility, back navigation, an optional
 * title, elevation and the brand.
 */
package app.ui2

import com.stripe.android.model.LinkBrand
import sf.CustomerSettings

data class LinkAppBarState(
    @JvmField val showHeader: Boolean,
    @JvmField val canNavigateBack: Boolean,
    @JvmField val title: CustomerSettings?,
    @JvmField val isElevated: Boolean,
    @JvmField val linkBrand: LinkBrand,
)

/*
 * Exposes three text colours as raw packed Long values.
 */
package cn

import app.ui.theme.TextBody
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary

/**
 * The app's text colours under the release build's names (cn.i_2), packed as Text takes them: j a
 * title, k body text, l secondary text.
 */
object i_2 {
    /**
     * Color.value is a ULong; toLong keeps the same 64 bits, so the packed colour is unchanged.
     */
    @JvmField val j: Long = TextPrimary.value.toLong()
    @JvmField val k: Long = TextBody.value.toLong()
    @JvmField val l: Long = TextSecondary.value.toLong()
}

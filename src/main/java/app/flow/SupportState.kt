package app.flow

import home.CardMonthSummary

data class SupportState(
    val email: String,

    val emailLocked: Boolean,

    val message: String,

    val images: List<Any>,
    val isLoading: Boolean,

    val error: String?,

    val sent: Boolean,
) {

    /**
     * The email is trimmed before matching, but the message is checked untrimmed, so surrounding
     * spaces count toward the 2000 limit.
     */
    val isSendable: Boolean
        get() = !isLoading &&
                CardMonthSummary.emailPattern.matches(email.trim())
                && message.isNotBlank()
                && message.length <= 2000
}

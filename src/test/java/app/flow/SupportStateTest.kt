/*
 * Checks SupportState.isSendable against its edge cases, with every field except email, message
 * and loading held at fixed values.
 */
package app.flow

import org.junit.Assert.assertEquals
import org.junit.Test

class SupportStateTest {
    private fun sendable(email: String, message: String, isLoading: Boolean = false) =
        SupportState(email, false, message, emptyList(), isLoading, null, false).isSendable

    @Test
    fun sendableOnlyWithAValidEmailAndAMessageOfAtMost2000Characters() {
        // Spaces around the email are tolerated, and 2000 characters is the inclusive limit. A
        // 2001-character message fails, as do a blank message, a domain without a dot and a send
        // that is already loading.
        assertEquals(true, sendable(" ana@correo.mx ", "x".repeat(2000)))
        assertEquals(false, sendable("ana@correo", "Hola"))
        assertEquals(false, sendable("ana@correo.mx", "   "))
        assertEquals(false, sendable("ana@correo.mx", "x".repeat(2001)))
        assertEquals(false, sendable("ana@correo.mx", "Hola", isLoading = true))
    }
}

/*
 * Checks that AppLockManager keeps the PIN only as a hash exposed through pinHashFlow, and that
 * checkPin accepts nothing but the exact PIN that was set.
 */
package app.lock2

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLockManagerTest {

    private val manager = AppLockManager(ApplicationProvider.getApplicationContext())

    @Test
    fun pinIsKeptHashedAndOnlyTheSamePinPasses() = runBlocking {
        // With no PIN stored yet, any check fails.
        assertFalse(manager.checkPin("1234"))
        manager.setPin("1234")
        assertNotEquals("1234", manager.pinHashFlow.first())
        assertTrue(manager.checkPin("1234"))
        assertFalse(manager.checkPin("4321"))
    }
}

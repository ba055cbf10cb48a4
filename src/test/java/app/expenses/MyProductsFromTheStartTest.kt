/*
 * Drives the product list reached from the profile, then the alert that assigns a product to
 * expenses that have none. A product and a two-day-old expense with no product are created on the
 * server before launch. The product is starred and renamed in Mis productos, and the test waits
 * for both to reach the server. Back on home, the alert lists the expense without a product and
 * assigns the renamed favorite to it. The final checks show the rename kept the category and
 * linked the expense to that product.
 */
package app.expenses

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.remote.dto.CreateProductRequestDto
import com.dalvitra.finanzas.data.remote.dto.ExpenseRequestDto
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Mis productos from the profile (favorite, rename), then the history assigns the favorite to a past expense. */
@RunWith(RobolectricTestRunner::class)
class MyProductsFromTheStartTest : FromTheStart() {
    /**
     * substring lets a label match when its node carries more text, such as the alerts heading.
     */
    private fun click(text: String, substring: Boolean = false) = rule.onNodeWithText(text, substring).performClick()

    @Test
    fun aFavoriteProductIsRenamedAndAssignedToAPastExpense() {
        // The created expense is kept to find it by id in the history at the end.
        val expense = runBlocking {
            appApi.createProduct(CreateProductRequestDto("Leche", "Super"))
            // The expense has no product, so it counts toward the alert's gasto sin producto.
            appApi.createExpense("k1", ExpenseRequestDto(80.0, "Super", null, "${LocalDate.now().minusDays(2)}T10:00:00Z", "CASH", null, null))
        }
        onboardOnTheServer()
        launch()
        click("Perfil")
        waitForText("Mis productos")
        rule.onNodeWithText("Mis productos").performScrollTo().performClick()
        waitForText("Leche")
        click("☆")
        click("Leche")
        rule.onNode(hasSetTextAction() and hasText("Leche")).performTextReplacement("Leche entera")
        click("Guardar")
        // waitForIdle lets Compose settle between polls; the wait ends only when the server shows
        // both the favorite and the new name.
        rule.waitUntil(10_000) { rule.waitForIdle(); runBlocking { appApi.getProducts() }.items.single().let { it.favorite && it.name == "Leche entera" } }

        click("Atrás")
        click("Inicio")
        click("Alertas", substring = true)
        waitForText("1 gasto sin producto")
        click("1 gasto sin producto")
        waitForText("$80.00")
        click("$80.00")
        click("Asignar producto (1)")
        waitForText("Leche entera", substring = true)
        // Matched as a substring because the picker's entry may show more than the name.
        click("Leche entera", substring = true)
        rule.waitUntil(10_000) { rule.waitForIdle(); runBlocking { appApi.getHistory("purchasedAt_asc") }.single().productId != null }

        val product = runBlocking { appApi.getProducts() }.items.single()
        // Renaming must not change the category the product was created with.
        assertEquals("Super", product.category)
        assertEquals(product.productId, runBlocking { appApi.getHistory("purchasedAt_asc") }.single { it.id == expense.id }.productId)
    }
}

/*
 * Composes one fixed-expense row's labels directly against the Composer: the expense name, then an
 * optional card chip and an optional interval chip. labels casts its captured values and arguments
 * to the types it needs and branches on a check of the changed argument. It then either draws
 * everything or calls skipToGroupEnd. Each optional chip opens a replaceable group and sets up a
 * box node, which is created on first insertion and reused afterwards, before drawing its text.
 * When a chip is absent, an empty group opened with a key shared by both checks takes its place.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto
import j1.T
import j1.U
import j1.q
import androidx.compose.ui.text.font.FontWeight
import theme.AppColors

/**
 * Case 3 of [FixedExpenseLambda] (the fixed-expense row's name, card chip and interval chip),
 * moved out of that R8-merged class so it builds; [firstCaptured] is the expense and
 * [secondCaptured] the card's payment number.
 */
class FixedExpenseLabelsContent(
    @JvmField val firstCaptured: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val secondCaptured: Any?,
) {
    fun labels(p1: Any?, p2: Any?, p3: Any?): Any {
        val rectangleShape = RectangleShape
        // The cast throws ClassCastException unless firstCaptured is a ProfileFixedExpenseDto. A
        // null firstCaptured fails too, because the target type is not nullable.
        val dto = firstCaptured as ProfileFixedExpenseDto
        // A null installment shows the card chip without a payment number.
        val installment = secondCaptured as Int?
        val composer = p2 as Composer
        // With changed 0, as FixedExpenseLabels passes it, the first argument of the check below
        // is 0 and the second is true, since 0 and 0x11 is 0, not 16.
        val changed = p3 as Int
        val center = Alignment.TopStart
        // This uses the same skip test as case 1. When skipped, only composer.X runs.
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            // The name is composed before either chip, so it always comes first among the row's
            // labels.
            val name = dto.name
            val nameSize = q4.m_2.t(14)
            val bold = FontWeight.SemiBold
            g1.t8_2.b(
                name, null, AppColors.textPrimary, null, nameSize, null, bold, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 1597440, 0, 262058
            )
            val modifier = Modifier
            // Both branches open a group with composer.startReplaceGroup, so the composer.q(false) after
            // the if closes whichever one ran.
            if (enabled) {
                // Each chip branch has its own group key while both empty branches reuse one key,
                // so a chip group and an empty group never share a key.
                composer.startReplaceGroup(442656672)
                val chipPadding = 6f
                val chipModifier = h0.c_2.A(
                    b0.p_2.f(modifier.clip(n0.f_2.b(chipPadding)), g2.z_2.d(4294898631L), rectangleShape),
                    chipPadding,
                    1f
                )
                val chipPolicy = h0.o_2.d(center, false)
                val keyHash = composer.T.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(chipModifier)
                val nodeFactory = z2.h_2.b
                composer.startReusableNode()
                // On first insertion the box node is created from nodeFactory; on recomposition
                // the existing node is reused in place.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                j1.p_2.I(composer, chipPolicy, z2.h_2.f)
                j1.p_2.I(composer, localMap, z2.h_2.e)
                j1.p_2.I(composer, keyHash, z2.h_2.g)
                j1.p_2.E(composer, z2.h_2.h)
                j1.p_2.I(composer, materialized, z2.h_2.d)
                // An example with installment 3 is "💳 Tarjeta · pago 3".
                val cardText = if (installment != null) "\ud83d\udcb3 Tarjeta \u00b7 pago $installment"
                else "\ud83d\udcb3 Tarjeta"
                val chipSize = q4.m_2.s(9.5)
                val semiBold = FontWeight.Bold
                g1.t8_2.b(
                    cardText, null, g2.z_2.d(4287774734L), null, chipSize, null, semiBold, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058
                )
                // Closes the chip box before the group is closed.
                composer.q(true)
            } else {
                composer.startReplaceGroup(346056983)
            }
            composer.q(false)
            // The interval chip only appears for intervals above one month. A value of 1
            // or less, including 0 or a negative number, shows no chip.
            if (dto.intervalMonths > 1) {
                // This key differs from the card chip's key and from the shared empty-group key.
                composer.startReplaceGroup(443667241)
                val chipPadding = 6f
                val chipModifier = h0.c_2.A(
                    b0.p_2.f(modifier.clip(n0.f_2.b(chipPadding)), g2.z_2.d(4293782014L), rectangleShape),
                    chipPadding,
                    1f
                )
                val chipPolicy = h0.o_2.d(center, false)
                val keyHash = composer.T.hashCode()
                val localMap = composer.currentCompositionLocalMap
                // The chip modifier is materialized before the node is started, in the same order
                // as for the card chip.
                val materialized = composer.materialize(chipModifier)
                val nodeFactory = z2.h_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                j1.p_2.I(composer, chipPolicy, z2.h_2.f)
                j1.p_2.I(composer, localMap, z2.h_2.e)
                j1.p_2.I(composer, keyHash, z2.h_2.g)
                j1.p_2.E(composer, z2.h_2.h)
                j1.p_2.I(composer, materialized, z2.h_2.d)
                // Reaching this point means intervalMonths is at least 2, so the generic text
                // covers only 4, 5, 7 to 11, and 13 or more.
                val intervalMonths = dto.intervalMonths
                // Only 2, 3, 6 and 12 have names. Any other value falls back to the
                // generic text, for example 4 gives "Cada 4 meses".
                val intervalText = "\ud83d\udd01 " + when (intervalMonths) {
                    2 -> "Bimestral"
                    3 -> "Trimestral"
                    6 -> "Semestral"
                    12 -> "Anual"
                    else -> "Cada $intervalMonths meses"
                }
                val chipSize = q4.m_2.s(9.5)
                val semiBold = FontWeight.Bold
                g1.t8_2.b(
                    intervalText, null, g2.z_2.d(4286331629L), null, chipSize, null, semiBold, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058
                )
                composer.q(true)
            } else {
                composer.startReplaceGroup(346056983)
            }
            // Closes the group opened by whichever branch of the interval check ran.
            composer.q(false)
        } else {
            // Leaves the labels and chips from the last composition in place without reading the
            // expense's fields again.
            composer.skipToGroupEnd()
        }
        // Returns Unit typed as Any, matching the untyped three-argument shape of the call.
        return Unit
    }
}

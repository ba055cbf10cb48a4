/*
 * Builds a credit card section: an f6_2.a container filled with a top bar, a HostContent slot and
 * BudgetContent, a sheet shown while isBusy holds true, and, when showDetails is set, a
 * CardPeriodPanel for a date range. invoke reads the budget state from summaryStateHolder, the
 * card summary from dueDateState and a selected start from paymentDateState. It also obtains a
 * CardPeriodViewModel, whose source decides between the card's billing cycle and the budget
 * period. Click handlers and the refresh effect come from the composer's R/p0 pattern and are
 * rebuilt when the composer checks on their inputs return true.
 */
package app.budget2

import actions.StateActions
import callbacks.CallbackActions
import cards.CardDetailsAction
import cards.CardTopBar
import com.dalvitra.finanzas.data.remote.dto.CreditCardSummaryDto
import creditcard.CardPeriodPanel
import creditcard.CardPeriodUiState
import creditcard.CardPeriodViewModel
import details.CardSheetContent
import details.RefreshEffect
import app.ui.compose.f6_2
import app.ui.compose.g1_2
import app.ui.compose.h1_2
import app.ui.compose.j4_2
import app.ui.compose.t6_2
import app.ui.compose.w7_2
import j1.k2_2
import j1.z0_2
import java.math.BigDecimal
import java.time.LocalDate
import model.MarginStatus
import util.DateUtils
import widgets.HostContent

/**
 * Most callbacks are xn.a_2 values passed straight to child content. Seven z0_2 parameters are
 * re-stored as k2_2 fields below, while isBusy and summaryStateHolder keep their z0_2 type.
 */
class CreditCardSection(
    val cardModifier: t6_2,
    val showDetails: Boolean,
    val summaryState: BudgetViewModel,
    val onCardClick: xn.a_2,
    val summaryStateHolder: z0_2,
    val onNavigate: ko.y_2,
    val cardName: String,
    val cardAlias: String,
    val onEdit: xn.a_2,
    cardImage: z0_2,
    val accountId: String,
    val isSelected: Boolean,
    val cardColors: w7_2,
    val onViewDetails: xn.a_2,
    val onAddCharge: xn.a_2,
    limitState: z0_2,
    balanceState: z0_2,
    val onPay: xn.a_2,
    val onSettings: xn.a_2,
    dueDateState: z0_2,
    minPaymentState: z0_2,
    statementState: z0_2,
    val isBusy: z0_2,
    val onHistory: xn.a_2,
    paymentDateState: z0_2
) : xn.d_2 {
    /**
     * These assignments need no cast, so z0_2 is usable as k2_2. Only dueDateState and
     * paymentDateState are read here, through value; the others go to CardTopBar, BudgetContent
     * and CardSheetContent.
     */
    val cardImage: k2_2 = cardImage
    val limitState: k2_2 = limitState
    val balanceState: k2_2 = balanceState
    val dueDateState: k2_2 = dueDateState
    val minPaymentState: k2_2 = minPaymentState
    val statementState: k2_2 = statementState
    val paymentDateState: k2_2 = paymentDateState

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as j1.f0_2
        val changed = changedArg as Int
        // (changed and 3) != 2 is false only when the low two bits equal 2: changed = 2 or 6 gives
        // false, and 0, 1 or 3 gives true. When U returns false, only composer.X is called.
        if (composer.U(changed and 1, (changed and 3) != 2)) {
            val colorSchemeLocal = h1_2.a
            val containerColor = (composer.k(colorSchemeLocal) as g1_2).n
            // Three slots get t1.e_2.e wrappers around CardTopBar, HostContent and BudgetContent.
            // The container colour is the n entry of the g1_2 read from h1_2.a.
            f6_2.a(
                null,
                t1.e_2.e(1314822160, CardTopBar(cardName, cardAlias, onEdit, cardImage, accountId, isSelected), composer),
                null,
                t1.e_2.e(1163145038, HostContent(cardColors, 2), composer),
                null,
                0,
                containerColor,
                0L,
                null,
                t1.e_2.e(
                    1229261605,
                    BudgetContent(
                        onViewDetails,
                        onAddCharge,
                        summaryState,
                        limitState,
                        balanceState,
                        summaryStateHolder,
                        onPay,
                        isSelected,
                        onSettings,
                        dueDateState,
                        minPaymentState,
                        statementState
                    ),
                    composer
                ),
                composer,
                805309488,
                437
            )
            // isBusy.value must hold a Boolean, because null or another type makes the cast throw.
            // While it is true, a j4_2 sheet with CardSheetContent is emitted, with
            // StateActions(isBusy, 15) as its dismiss handler.
            val sheetVisible = isBusy.value as Boolean
            val empty = j1.j_2.a
            if (sheetVisible) {
                composer.e0(-85458684)
                var dismiss = composer.R()
                if (dismiss === empty) {
                    dismiss = StateActions(isBusy, 15)
                    composer.p0(dismiss)
                }
                val sheetColor = (composer.k(colorSchemeLocal) as g1_2).p
                val sheetContent = t1.e_2.e(
                    -1893114821,
                    CardSheetContent(accountId, isSelected, cardAlias, onHistory, balanceState, isBusy),
                    composer
                )
                j4_2.a(
                    dismiss as xn.a_2, null, cardModifier, 0.0f, false, null, sheetColor, 0L, 0.0f, 0L,
                    null, null, null, sheetContent, composer, 6, 8122
                )
            } else {
                composer.e0(-102176178)
            }
            composer.q(false)
            val show = showDetails
            val effectKey: Boolean = show
            // The RefreshEffect is rebuilt when either composer check on showDetails or
            // summaryState returns true, or when R returns j1.j_2.a. It is then passed to j1.p_2.f
            // with showDetails as the key.
            val effectInvalid = composer.h(show) or composer.i(summaryState)
            var effect = composer.R()
            if (effectInvalid || effect === empty) {
                effect = RefreshEffect(show, summaryState, null, 7)
                composer.p0(effect)
            }
            j1.p_2.f(composer, effectKey, effect as xn.d_2)
            if (show) {
                composer.e0(-81564247)
                // summary is non-null only when the state is a BudgetLoadedState; any other state
                // or null gives null, and noMargin is then false.
                val uiState = summaryStateHolder.value as BudgetUiState?
                val summary = (uiState as? BudgetLoadedState)?.summary
                val noMargin = (if (summary != null) summary.marginStatus else null) == MarginStatus.NO_MARGIN
                composer.f0(1890788296)
                // A null owner from s6.a_2.a throws IllegalStateException before any view model
                // lookup. extras come from owner.e() only when the owner is an
                // androidx.lifecycle.o_2.
                val owner = s6.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = w9.a_2.p(owner, composer)
                composer.f0(1729797275)
                val extras = if (owner is androidx.lifecycle.o_2) owner.e() else r6.a_2.b
                val model = q4.n_2.y(CardPeriodViewModel::class.java, owner, factory, extras, composer)
                composer.q(false)
                composer.q(false)
                val viewModel = model as CardPeriodViewModel
                val periodState = j1.p_2.l(viewModel.uiState, composer)
                // LocalDate.now() uses the system clock and default zone. Every range chosen below
                // ends no later than this day.
                val today = LocalDate.now()
                // Budget period from the summary; an end date after today is clamped to today
                var range: Pair<LocalDate, LocalDate>? = null
                if (summary != null) {
                    val startText = summary.periodStart
                    if (startText != null) {
                        // An unparseable periodStart leaves range null. A missing, unparseable or
                        // future periodEnd becomes today, so an end three days ahead yields
                        // start..today.
                        val start = runCatching { LocalDate.parse(startText) }.getOrNull()
                        if (start != null) {
                            val endText = summary.periodEnd
                            var end = if (endText != null) runCatching { LocalDate.parse(endText) }.getOrNull() else null
                            if (end == null || end.isAfter(today)) {
                                end = today
                            }
                            range = Pair(start, end)
                        }
                    }
                }
                // Card billing period runs from the last cut day up to today
                val card = dueDateState.value as CreditCardSummaryDto?
                var cardRange: Pair<LocalDate, LocalDate>? = null
                // cardRange needs an enabled card with a non-null cutDay. cutDay.toInt() and today
                // go to DateUtils.billingPeriod, and only its start is used.
                if (card != null && card.enabled) {
                    val cutDay = card.cutDay
                    if (cutDay != null) {
                        val cycleStart = DateUtils.billingPeriod(cutDay.toInt(), today).start
                        cardRange = Pair(cycleStart, today)
                    }
                }
                // Source "CARD" prefers cardRange, then range, then a single-day today..today. Any
                // other source uses range with its start replaced by paymentDateState's value when
                // that is non-null, or today..today when range is null. For example, with a
                // non-CARD source, a range and a selected start, the period runs from the selected
                // start to the range end.
                val period: Pair<LocalDate, LocalDate> =
                    if ((periodState.value as CardPeriodUiState).source == "CARD") {
                        cardRange ?: range ?: Pair(today, today)
                    } else if (range != null) {
                        val selectedStart = paymentDateState.value as LocalDate?
                        Pair(selectedStart ?: range.first, range.second)
                    } else {
                        Pair(today, today)
                    }
                val cardData = dueDateState.value as CreditCardSummaryDto?
                val cardEnabled = cardData != null && cardData.enabled
                val rangeStart = period.first
                val rangeEnd = period.second
                // hasExcess needs noMargin and an excessAmount above zero; > uses compareTo, so
                // 0.00 counts as zero. Without a summary, the pending and available amounts
                // default to BigDecimal.ZERO and currency to null.
                val hasExcess = noMargin &&
                    (if (summary != null) summary.excessAmount else BigDecimal.ZERO) > BigDecimal.ZERO
                val pendingAmount = if (summary != null) summary.pendingAmount else BigDecimal.ZERO
                val availableAmount = if (summary != null) summary.availableAmount else BigDecimal.ZERO
                val currency: String? = if (summary != null) summary.currency else null
                val onCardClick = this.onCardClick
                // openAction wraps onCardClick in CallbackActions(22, ...) and is rebuilt when
                // composer.g(onCardClick) is true. detailsAction is rebuilt when any of the four
                // checks on onCardClick, summaryState, summaryStateHolder and onNavigate returns
                // true.
                val clickChanged = composer.g(onCardClick)
                var openAction = composer.R()
                if (clickChanged || openAction === empty) {
                    openAction = CallbackActions(22, onCardClick)
                    composer.p0(openAction)
                }
                val detailsInvalid = composer.g(onCardClick) or composer.i(summaryState) or
                    composer.g(summaryStateHolder) or composer.i(onNavigate)
                var detailsAction = composer.R()
                if (detailsInvalid || detailsAction === empty) {
                    detailsAction = CardDetailsAction(onCardClick, summaryState, onNavigate, summaryStateHolder, cardColors)
                    composer.p0(detailsAction)
                }
                // The panel receives both handlers, the flags, the amounts and currency, the
                // chosen range and the same viewModel whose uiState picked the range source.
                CardPeriodPanel.render(
                    openAction as xn.a_2,
                    detailsAction as xn.a_2,
                    noMargin,
                    hasExcess,
                    cardEnabled,
                    pendingAmount,
                    availableAmount,
                    currency,
                    rangeStart,
                    rangeEnd,
                    viewModel,
                    composer,
                    0,
                    0,
                    0
                )
            } else {
                composer.e0(-102176178)
            }
            composer.q(false)
        } else {
            composer.X()
        }
        return Unit
    }
}

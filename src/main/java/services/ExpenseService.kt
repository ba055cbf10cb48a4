/*
 * Holds exactly one of three sources, chosen by the public constructor used, and serves card data
 * from it. The summary needs the API and the closing marks need the closing session. A method
 * whose source is null fails with IllegalStateException through checkNotNull, and minDaysBackFlow
 * needs no source at all.
 */
package services

import app.creditcard.CardClosingSession
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.CreditCardSummaryDto
import domain.ExpenseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Card side of the expenses: the card cycle summary from the server and the closing guidance the
 * user has seen. Each instance is built from the one source its caller needs.
 */
class ExpenseService private constructor(
    private val cardClosingSession: CardClosingSession?,
    private val api: ApiService?,
    private val repository: ExpenseRepository?,
) {
    /**
     * Only markClosingSeen and markListedClosingSeen work on an instance built this way.
     */
    constructor(cardClosingSession: CardClosingSession) : this(cardClosingSession, null, null)
    /**
     * Only getCreditCardSummary works on an instance built this way.
     */
    constructor(api: ApiService) : this(null, api, null)
    /**
     * Neither the summary nor the closing marks work here; only minDaysBackFlow is usable.
     */
    constructor(repository: ExpenseRepository) : this(null, null, repository)

    /** Day offsets before and after today that an expense date may take: any past day, none after today. */
    val minDaysBackFlow: Flow<Pair<Long?, Long?>> = flowOf(Pair(null, 0L))

    /** Summary of the current card cycle. */
    suspend fun getCreditCardSummary(): CreditCardSummaryDto = checkNotNull(api).getCreditCardSummary()

    /** Remembers that the guidance of the closing that started on [since] was seen. */
    fun markClosingSeen(since: String?) {
        // Overwrites any earlier mark; a null since is stored as it is.
        checkNotNull(cardClosingSession).lastSince = since
    }

    /** Remembers that the guidance of the closing the alerts last listed was seen. */
    fun markListedClosingSeen() {
        // Reads the session's listedSince and passes it on, so it is stored as lastSince.
        markClosingSeen(checkNotNull(cardClosingSession).listedSince)
    }
}

package home

/**
 * Home's view model (written on branch vms); here only the address pattern it shares with the
 * support form (SupportState.isSendable).
 */
class CardMonthSummary {
    companion object {
        /** name@domain.tld: no spaces, one @, a dot in the domain. */
        val emailPattern = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}")
    }
}

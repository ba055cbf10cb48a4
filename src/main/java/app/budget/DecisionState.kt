/*
 * Four levels of today's spending decision, from POSITIVE to NO_MARGIN.
 */
package app.budget

/**
 * The server's financialState for today's decision; any other text reads as POSITIVE.
 */
enum class DecisionState {
    POSITIVE,
    WARNING,
    CRITICAL,
    NO_MARGIN
}

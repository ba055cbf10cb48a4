/*
 * Two gated features, with ordinals 0 and 1 in this order.
 */
package app.subscription2

/** The premium features whose gate sheet showGateFor writes the text of. */
enum class GateKind {
    NEXT_MONTH_PROJECTION,
    VARIABLE_INCOME,
}

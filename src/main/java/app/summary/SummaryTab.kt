/*
 * Declares the two summary tabs and, through BillingPeriod, a second name for them.
 */
package app.summary

/** Pestañas del resumen: ANUAL muestra el año y el explorador, MENSUAL el detalle de un mes. */
enum class SummaryTab { ANUAL, MENSUAL }

typealias BillingPeriod = SummaryTab

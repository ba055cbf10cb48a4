/*
 * Three payment filters; SpendingFilter is another name for the same type.
 */
package app.summary

/** Filtro de método de pago del detalle mensual. */
enum class LoadMode { ALL, CARD, NON_CARD }

typealias SpendingFilter = LoadMode

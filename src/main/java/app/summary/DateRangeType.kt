package app.summary

/** Atajos de fechas del explorador (applyExplorePreset), en el orden de sus ordinales. */
enum class DateRangeType { AYER, ULTIMOS_7, ULTIMOS_15, MES_ANTERIOR, ULTIMOS_3_MESES }

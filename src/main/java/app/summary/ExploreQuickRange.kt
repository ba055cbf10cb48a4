package app.summary

/** Rangos rápidos del explorador; PERSONALIZADO usa exploreCustomFrom/To. */
enum class ExploreQuickRange { HOY, SEMANA, MES, ANIO, PERSONALIZADO }

package app.actions

/** Steps of the first-period adjustment: the intro, the remainder (remanente), then the expenses of the days already gone. */
enum class AdjustmentStep { INTRO, REMANENTE, RETROACTIVE_EXPENSES }

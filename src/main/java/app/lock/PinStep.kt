package app.lock

/** The two entries of PIN setup: the new PIN, then the same PIN again. */
enum class PinStep { ENTER, CONFIRM }

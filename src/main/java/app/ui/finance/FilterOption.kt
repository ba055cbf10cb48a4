package app.ui.finance

// The filter a finance list starts from; NONE shows everything.
enum class FilterOption { NONE }

package app.ui.finance

// The mode a finance screen opens in; CREATE_NEW starts an empty entry.
enum class ScreenMode { CREATE_NEW }

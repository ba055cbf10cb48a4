package app.ui.finance

// The access dialogs a state setter opens; null closes them.
enum class AccessDialog { FORGOT, CREATE_NEW, FORGOT_PASSWORD }

package theme

import expenses.ui.IconCircleColor

/** The tinted square behind a row's icon letter. */
val IconBackground = IconCircleColor

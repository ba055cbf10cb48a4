package em

import app.budget.AppUpdateInfo

/** The release build's name of the app's release info; b is its version name. */
typealias a_2 = AppUpdateInfo

val AppUpdateInfo.b: String get() = versionName

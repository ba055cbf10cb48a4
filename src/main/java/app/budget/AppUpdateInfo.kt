/*
 * Value record for one app update: version, changelog, APK file name, sha256.
 */
package app.budget

data class AppUpdateInfo(
    val versionCode: Int,
    val versionName: String,
    val changelog: String,
    val apkFileName: String,
    val sha256: String
)

/*
 * Describes an available app release, mapped from JSON keys by Gson; only virusTotalUrl is
 * nullable, and every other field is a non-null Kotlin type.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AppUpdateDto(
    @SerializedName("versionCode") val versionCode: Int,
    @SerializedName("versionName") val versionName: String,
    @SerializedName("changelog") val changelog: String,
    @SerializedName("apkFileName") val apkFileName: String,
    @SerializedName("sha256") val sha256: String,
    @SerializedName("virusTotalUrl") val virusTotalUrl: String?
)

/*
 * Request body with one paused flag, serialized by Gson as paused.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PauseFixedExpenseRequestDto(@SerializedName("paused") val paused: Boolean)

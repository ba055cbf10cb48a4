/*
 * Registration reply with an email and a message, both non-null; keys follow Gson's naming.
 */
package com.dalvitra.finanzas.data.remote.dto

data class RegisterResponseDto(
    val email: String,
    val message: String
)

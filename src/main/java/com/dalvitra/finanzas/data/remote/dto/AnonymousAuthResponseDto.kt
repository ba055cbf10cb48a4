/*
 * Anonymous authentication result: a token and its expiry, both kept as plain strings.
 */
package com.dalvitra.finanzas.data.remote.dto

data class AnonymousAuthResponseDto(
    val token: String,
    val expiresAt: String
)

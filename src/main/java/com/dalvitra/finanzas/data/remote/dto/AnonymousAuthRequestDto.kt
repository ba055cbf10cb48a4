/*
 * Request body that carries only the device identifier used for anonymous authentication.
 */
package com.dalvitra.finanzas.data.remote.dto

data class AnonymousAuthRequestDto(
    val deviceId: String
)

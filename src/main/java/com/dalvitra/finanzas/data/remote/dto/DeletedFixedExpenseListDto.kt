/*
 * Wrapper for the deleted fixed-expenses reply, whose entries sit under items.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DeletedFixedExpenseListDto(
    @SerializedName("items") val items: List<DeletedFixedExpenseDto>
)

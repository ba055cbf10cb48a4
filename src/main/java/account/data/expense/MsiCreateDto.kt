/*
 * Sends an installment purchase to the server as JSON through Gson. SerializedName fixes every
 * field's key, and the first charge date goes through the nested adapter instead of Gson's default
 * handling.
 */
package account.data.expense

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal
import java.time.LocalDate

/** An installment (MSI) purchase entered from the expense sheet; the first charge date goes as yyyy-MM-dd. */
data class MsiCreateDto(
    @SerializedName("merchant") val merchant: String,
    @SerializedName("description") val description: String,
    @SerializedName("totalAmount") val totalAmount: BigDecimal,
    @SerializedName("installments") val installments: Int,
    @SerializedName("monthlyAmount") val monthlyAmount: BigDecimal,
    @JsonAdapter(IsoDateAdapter::class) @SerializedName("firstChargeDate") val firstChargeDate: LocalDate,
    @SerializedName("tag") val tag: String
) {
    class IsoDateAdapter : TypeAdapter<LocalDate>() {
        /**
         * A null date writes JSON null; otherwise LocalDate.toString gives the ISO form
         * yyyy-MM-dd.
         */
        override fun write(out: JsonWriter, value: LocalDate?) { out.value(value?.toString()) }
        /**
         * Reading expects that same ISO text. Any other text makes LocalDate.parse throw
         * DateTimeParseException, and a JSON null makes nextString throw.
         */
        override fun read(reader: JsonReader): LocalDate = LocalDate.parse(reader.nextString())
    }
}

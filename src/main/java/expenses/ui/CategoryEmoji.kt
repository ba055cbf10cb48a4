/*
 * Maps a category name to an emoji: input is trimmed and lowercased, "Educación" also matches
 * without its accent, and null or unknown names, including "Otro", fall to the tag icon.
 */
package expenses.ui

val categories = listOf("Alimento", "Transporte", "Entretenimiento", "Salud", "Ropa", "Hogar", "Servicios", "Educación", "Viajes", "Mascotas", "Otro")

fun iconFor(category: String?): String = when (category?.trim()?.lowercase()) {
    "alimento" -> "🍽️"
    "transporte" -> "🚗"
    "entretenimiento" -> "🎬"
    "salud" -> "💊"
    "ropa" -> "👕"
    "hogar" -> "🏠"
    "servicios" -> "🧾"
    "educacion", "educación" -> "🎓"
    "viajes" -> "✈️"
    "mascotas" -> "🐾"
    else -> "🏷️"
}

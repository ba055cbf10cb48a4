/*
 * Holds a fixed, ordered list of eight budget categories, each a triple of name, escaped symbol
 * string and group name.
 */
package app.budget;

import java.util.List;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;


public abstract class BudgetCategories {
    /**
     * Groups repeat across entries (Internet and Luz both map to Servicios, and Supermercado and
     * Restaurante both map to Alimento), so grouping by the third element yields fewer groups than
     * entries.
     */
    public static final List<Triple<String, String, String>> categories = (List) CollectionsKt.listOf(new Triple[]{new Triple("Renta", "\ud83c\udfe0", "Hogar"), new Triple("Internet", "\ud83d\udcf6", "Servicios"), new Triple("Supermercado", "\ud83d\uded2", "Alimento"), new Triple("Gasolina", "\u26fd", "Transporte"), new Triple("Luz", "\ud83d\udca1", "Servicios"), new Triple("Netflix", "\ud83d\udcfa", "Entretenimiento"), new Triple("Restaurante", "\ud83c\udf7d\ufe0f", "Alimento"), new Triple("Gimnasio", "\ud83c\udfcb\ufe0f", "Salud")});
}

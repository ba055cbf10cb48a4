/*
 * Source of selectable options: implementers supply a formatter, the items, the options, count
 * formatting and label resolution. By default the default option selects the first entry, the
 * placeholder is null and the field is not optional.
 */
package app.ui3;

import a2.Placeholder;
import java.util.ArrayList;
import java.util.List;
import sf.CustomerSettings;

public interface ThemeSource {
    default CreateMsiExpenseContinuation getDefaultOption() {
        return new SelectionMode(true);
    }

    default Placeholder getPlaceholder() {
        return null;
    }

    CustomerSettings getFormatter();

    List getItems();

    ArrayList getOptions();

    String formatCount(int i);

    default boolean isOptional() {
        return false;
    }

    String resolveLabel(String str);
}

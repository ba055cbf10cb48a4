/*
 * Shared singletons. The two SheetValueProviders use kinds 1 and 2, which give the Set lookup and
 * the constant false.
 */
package selmenix;

import de.i_2;

public abstract class SheetDefaults {
    public static final i_2 PRIMARY_VIEW_TYPE = new i_2(28);
    public static final i_2 SECONDARY_VIEW_TYPE = new i_2(29);
    public static final SheetValueProvider CUSTOMER_SHEET = new SheetValueProvider(1);
    public static final SheetValueProvider DISABLED_FLAG = new SheetValueProvider(2);
}

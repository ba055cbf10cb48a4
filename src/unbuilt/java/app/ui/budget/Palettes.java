/*
 * Builds four d_2 values once at class load. Each one pairs a ComposableContent variant numbered 1
 * to 4 with false and its own fixed integer, so primary uses variant 1 and accent uses variant 4.
 */
package app.ui.budget;

import expenses.ComposableContent;

import t1.d_2;

public abstract class Palettes {
    public static final d_2 accent;
    public static final d_2 primary;
    public static final d_2 secondary;
    public static final d_2 tertiary;

    static {
        ComposableContent primaryContent = new ComposableContent(1, (byte) 0);
        primary = new d_2(primaryContent, false, -1498608049);
        ComposableContent secondaryContent = new ComposableContent(2, (byte) 0);
        secondary = new d_2(secondaryContent, false, 1942753720);
        ComposableContent tertiaryContent = new ComposableContent(3, (byte) 0);
        tertiary = new d_2(tertiaryContent, false, 378660846);
        ComposableContent accentContent = new ComposableContent(4, (byte) 0);
        accent = new d_2(accentContent, false, -474944681);
    }
}

/*
 * Builds, once at class load, an int table indexed by FlowType ordinal that switch statements read
 * as case numbers.
 */
package app.lite.flow;

import app.payment2.FlowType;

/** Ordinal lookup table used by switches over {@link FlowType}. */
public abstract class FlowTypeMapping {
    public static final int[] $SwitchMap$eg$FlowType;

    static {
        int[] mapping = new int[FlowType.values().length];
        try {
            FlowType type = FlowType.ForData;
            // Each store has its own try, so a NoSuchFieldError leaves only that entry at 0.
            // Filled, the table is [1, 3, 2] for ordinals 0, 1 and 2.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FlowType type = FlowType.ForData;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FlowType type = FlowType.ForData;
            mapping[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$eg$FlowType = mapping;
    }
}

/*
 * Immutable pair of a g3_2 sheet spec and a z0_2 insets value, both set once in the constructor.
 */
package bottomsheet;

import app.dispatch.g3_2;

import j1.z0_2;

public final class LayoutSpecs {
    public final z0_2 insets;
    public final g3_2 sheetSpec;

    public LayoutSpecs(g3_2 sheetSpec, z0_2 insets) {
        this.sheetSpec = sheetSpec;
        this.insets = insets;
    }
}

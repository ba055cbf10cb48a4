/*
 * Holds a single static ArityLambda built with 3, shared by every reader of defaultSpacing.
 */
package app.defaults;

import app.common.ArityLambda;

public abstract class Defaults {

    public static final ArityLambda defaultSpacing = new ArityLambda(3);
}

/*
 * Four static b1 values, each set at class load by its own q0_2.b(null) call.
 */
package defaults;

import no.b1;
import no.q0_2;

public abstract class Defaults {
    public static final b1 defaultA = q0_2.b(null);
    public static final b1 defaultB = q0_2.b(null);
    public static final b1 defaultC = q0_2.b(null);
    public static final b1 defaultD = q0_2.b(null);
}

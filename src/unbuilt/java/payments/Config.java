/*
 * Holds two static settings fixed when the class initializes; enabled is set in a static block, so
 * it is not a compile-time constant.
 */
package payments;

import app.presets.Placeholder;

public abstract class Config {
    public static final String apiVersion = Placeholder.DEFAULT.getValue();
    public static final boolean enabled;

    static {
        enabled = true;
    }
}

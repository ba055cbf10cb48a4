/*
 * Holds one LocalKey whose default comes from a DefaultProvider constructed with 19.
 */
package app.form.ui;

import app.compose.DefaultProvider;
import app.runtime.LocalKey;

public abstract class Presets {
    public static final LocalKey defaults;

    static {
        defaults = new LocalKey(new DefaultProvider(19));
    }
}

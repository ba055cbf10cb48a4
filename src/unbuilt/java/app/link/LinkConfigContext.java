/*
 * A Context wrapper that carries the night-mode Configuration LinkContent builds when the
 * requested theme differs from the base Context's. When its flag is on, getResources answers from
 * that configuration instead of the wrapped Context's.
 */
package app.link;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import wrapper.ThemedContextWrapper;

public final class LinkConfigContext extends ThemedContextWrapper {
    public final Context baseContext;
    public final boolean applyConfiguration;
    public final Configuration configuration;

    public LinkConfigContext(Context baseContext, boolean useConfig, Configuration configuration, Resources.Theme theme) {
        super(baseContext);
        this.baseContext = baseContext;
        this.applyConfiguration = useConfig;
        this.configuration = configuration;
        this.theme = theme;
    }

    @Override
    public final Resources getResources() {
        // Builds a new Resources on every call, from the base Context's assets and display metrics
        // plus the stored configuration. The flag is the DarkThemeLocal value read in LinkContent.
        if (this.applyConfiguration) {
            Resources resources = this.baseContext.getResources();
            return new Resources(resources.getAssets(), resources.getDisplayMetrics(), this.configuration);
        }
        return super.getResources();
    }
}

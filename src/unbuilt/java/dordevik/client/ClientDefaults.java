/*
 * Holds client-wide defaults built once when the class is loaded: a tagged config from a preset
 * source, a result cache from an ActionRouter, the default dispatcher and a preset scope.
 */
package dordevik.client;

import app.address.ActionRouter;

import app.presets.PresetScope;
import app.presets.Presets;
import app.presets.PresetSource;

import app.support.TaggedHolder;

import cache.ResultCache;

import com.google.android.gms.internal.play_billing.t1_2;

import coroutines.dispatch.CoroutineDispatcher;
import coroutines.dispatch.CoroutineScope;
import coroutines.launch.ScopeHolder;

import icons.CloseIcons;

public final class ClientDefaults {
    /**
     * All four fields are assigned in the static block, so class initialisation completes them
     * before any other code can read them.
     */
    public static final TaggedHolder clientConfig;
    public static final ResultCache resultCache;
    public static final CoroutineDispatcher dispatcher;
    public static final PresetScope coroutineScope;

    static {
        final PresetSource source = new PresetSource(t1_2.R("financial_connections_client_api_beta=v1"), 0);
        clientConfig = new TaggedHolder(source.build(), 5);
        final ActionRouter codeStorage = new ActionRouter(25);
        resultCache = CloseIcons.createCache(codeStorage);
        // Reading the scope holder makes sure it is initialized.
        final CoroutineScope defaultScope = ScopeHolder.GLOBAL;
        dispatcher = CoroutineDispatcher.DEFAULT;
        // coroutineScope is set from Presets.disabled, not from ScopeHolder.GLOBAL.
        coroutineScope = Presets.disabled;
    }
}

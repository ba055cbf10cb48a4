// Adapter: app.ui.compose.RuntimeHelpers is an invented name for androidx.compose.runtime's collectAsState, LaunchedEffect, CompositionLocalProvider and the node Updater.
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

public final class RuntimeHelpers {

    private RuntimeHelpers() {
    }

    /** collectAsState(); the state it returns is the MutableState produceState remembers, as the callers hold it */
    @SuppressWarnings("unchecked")
    public static <T> MutableState<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
        return (MutableState<T>) SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 1);
    }

    /** LaunchedEffect(key, block); block is the suspend lambda as a Function2 (scope, continuation) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void launchedEffect(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** CompositionLocalProvider(value, content) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void provideLocal(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    /** Updater.set(value, block) */
    @SuppressWarnings("rawtypes")
    public static void updateNode(Composer composer, Object value, Function2 block) {
        j1.p_2.I(composer, value, block);
    }

    /** Updater.update(block) with no value */
    @SuppressWarnings("rawtypes")
    public static void runNodeUpdate(Composer composer, Function1 block) {
        j1.p_2.E(composer, block);
    }
}

// Adapter: runtime.ComposerUtils is an invented name for androidx.compose.runtime top-level functions (Updater, SnapshotState, Effects).
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class ComposerUtils {

    private ComposerUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return j1.p_2.K(flags);
    }

    /** Updater.set */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void set(Composer composer, Object value, Function2 block) {
        // setNodeValue and update also end here, so update runs its block while inserting too,
        // unlike Compose's Updater.update, which skips the block then.
        j1.p_2.I(composer, value, block);
    }

    /** Updater.set */
    @SuppressWarnings("rawtypes")
    public static void setNodeValue(Composer composer, Object value, Function2 block) {
        set(composer, value, block);
    }

    /** Updater.set */
    @SuppressWarnings("rawtypes")
    public static void update(Composer composer, Object value, Function2 block) {
        set(composer, value, block);
    }

    /** Updater.update(block) with no value: runs the block on the node */
    @SuppressWarnings("rawtypes")
    public static void applyAction(Composer composer, kotlin.jvm.functions.Function1 block) {
        j1.p_2.E(composer, block);
    }

    /** mutableStateOf with the structural policy */
    public static <T> MutableState<T> mutableStateOf(T value) {
        return j1.p_2.A(value);
    }

    /** StateFlow.collectAsState() */
    public static <T> State<T> collectState(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /** Flow.collectAsState(initial, context) with the compiler's changed and default masks */
    public static <T extends R, R> State<R> collectStateWithInitial(Flow<? extends T> flow, R initial, CoroutineContext context,
            Composer composer, int changed, int defaults) {
        return SnapshotStateKt.collectAsState(flow, initial, context, composer, changed, defaults);
    }

    /** LaunchedEffect(key, block) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void launchedEffect(Composer composer, Object key, Function2 block) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** Updater.init */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void initNode(Composer composer, kotlin.jvm.functions.Function1 block) {
        if (composer.getInserting()) {
            composer.apply(kotlin.Unit.INSTANCE, (node, unit) -> {
                block.invoke(node);
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}

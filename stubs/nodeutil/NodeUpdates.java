// Adapter: nodeutil.NodeUpdates is an invented name for the composite key hash step of Layout (set when inserting or changed, then init).
package nodeutil;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NodeUpdates {

    private NodeUpdates() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void setKeyHash(int hash, Composer composer, Function2 setKeyHash, Composer initComposer, Function1 onInit) {
        if (composer.getInserting() || !Integer.valueOf(hash).equals(composer.rememberedValue())) {
            composer.updateRememberedValue(hash);
            composer.apply(hash, setKeyHash);
        }
        runtime.ComposerUtils.initNode(initComposer, onInit);
    }
}

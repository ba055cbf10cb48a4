// Adapter: app.layout.LayoutHelpers is an invented name for the node updates the release build inlines: setKeyHashAndApply is Updater.set(keyHash, SetCompositeKeyHash) then the apply block.
package app.layout;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LayoutHelpers {

    private LayoutHelpers() {
    }

    @SuppressWarnings("rawtypes")
    public static void setKeyHashAndApply(int keyHash, Composer composer, Function2 setKeyHash, Composer applyComposer, Function1 apply) {
        j1.p_2.I(composer, keyHash, setKeyHash);
        j1.p_2.E(applyComposer, apply);
    }
}

// Adapter: z2.h_2 is androidx.compose.ui.node.ComposeUiNode.Companion (the release build's name): node factory and setters.
package z2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class h_2 {

    public static final Function0<ComposeUiNode> b = ComposeUiNode.Companion.getConstructor();
    public static final Function2<ComposeUiNode, Modifier, Unit> d = ComposeUiNode.Companion.getSetModifier();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> e =
            ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, Integer, Unit> g = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /**
     * The release build's Compose UI checks here that the node is not deactivated
     * (ApplyOnDeactivatedNodeAssertion); the served Compose UI 1.7 has no such check, so the block does nothing.
     */
    public static final Function1<ComposeUiNode, Unit> h = node -> Unit.INSTANCE;

    private h_2() {
    }
}

// Adapter: node.ComposeNodeConstants is an invented name for androidx.compose.ui.node.ComposeUiNode.Companion: node factory and setters (as z2.h_2).
package node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeNodeConstants {

    public static final Function0<ComposeUiNode> factory = z2.h_2.b;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = z2.h_2.f;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = z2.h_2.e;
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = z2.h_2.g;
    public static final Function1<ComposeUiNode, Unit> attachAction = z2.h_2.h;
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = z2.h_2.d;

    private ComposeNodeConstants() {
    }
}

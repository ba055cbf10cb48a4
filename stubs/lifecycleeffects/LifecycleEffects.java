// Adapter: lifecycleeffects.LifecycleEffects is an invented name for lifecycle-runtime-compose's LifecycleEventEffect.
package lifecycleeffects;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LifecycleEffects {

    private LifecycleEffects() {
    }

    /** LifecycleEventEffect(event, owner, onEvent); a null owner is LocalLifecycleOwner's */
    public static void onEvent(Lifecycle.Event event, LifecycleOwner owner, Function0<Unit> onEvent, Composer composer, int changed) {
        LifecycleOwner resolved = owner != null ? owner
                : (LifecycleOwner) composer.consume(androidx.lifecycle.compose.LocalLifecycleOwnerKt.getLocalLifecycleOwner());
        androidx.lifecycle.compose.LifecycleEffectKt.LifecycleEventEffect(event, resolved, onEvent, composer, changed, 0);
    }
}

/*
 * Singleton pointer input handler that returns in.a0_2.a at once, ignoring the scope and the
 * continuation.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class NoOpPointerHandler implements PointerInputEventHandler {
    public static final NoOpPointerHandler INSTANCE = new NoOpPointerHandler();

    @Override
    public final Object invoke(t2.y_2 scope, mn.c_2 continuation) {
        return in.a0_2.a;
    }
}

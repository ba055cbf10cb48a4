/*
 * On each global layout pass, reads the view's insets and writes the outcome of q(8) on them into
 * the given state holder.
 */
package app.nav.host;

import app.util.f2_2;
import app.util.o0_2;
import app.util.v0_2;

import android.view.View;
import android.view.ViewTreeObserver;

import j1.z0_2;

import java.util.WeakHashMap;

public final class VisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final z0_2 visibleState;

    public VisibilityListener(View view, z0_2 visibleState) {
        this.view = view;
        this.visibleState = visibleState;
    }

    @Override
    public final void onGlobalLayout() {
        WeakHashMap weakHashMap = v0_2.a;
        f2_2 insets = o0_2.a(this.view);
        // When no insets are available, the view is treated as visible and the state is set to
        // true.
        boolean visible = insets != null ? insets.a.q(8) : true;
        this.visibleState.setValue(Boolean.valueOf(visible));
    }
}

/*
 * Implements Hilt's ViewComponentBuilder: view stores the required View, and build checks that it
 * was set before returning a new ViewComponentImpl.
 */
package app.payment3;

import android.view.View;

import app.di2.ViewComponentImpl;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

/** Builds the view component, which has no bindings of its own (Hilt's generated builder). */
public final class MultiModeHolder implements ViewComponentBuilder {
    public final int mode;
    public final boolean flag;
    public View view;

    public MultiModeHolder(int mode, boolean flag) {
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public ViewComponentBuilder view(View view) {
        // checkNotNull throws NullPointerException on a null view.
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public ViewComponent build() {
        // This throws IllegalStateException when view was never called, so view must come before
        // build.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewComponentImpl();
    }
}

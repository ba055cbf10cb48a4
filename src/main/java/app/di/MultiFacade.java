/*
 * Builder for the view-with-fragment component. view() stores the required View and rejects null,
 * and build() checks that a view was given before returning a new ViewComponentImpl. The mode and
 * tag fields are set once at construction.
 */
package app.di;

import android.view.View;

import app.di2.ViewComponentImpl;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

/** Builds the view-with-fragment component, which has no bindings of its own (Hilt's generated builder). */
public final class MultiFacade implements ViewWithFragmentComponentBuilder {
    public final int mode;
    public final char tag;
    public View view;

    public MultiFacade(int mode, char tag) {
        this.mode = mode;
        this.tag = tag;
    }

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        // Each build returns a fresh component, and the stored view is not handed to it.
        return new ViewComponentImpl();
    }
}

/*
 * Resolvable that returns provider.get() cast to ViewModelRef, whatever the id. The constructor
 * leaves provider null, so it must be set before resolve; ViewModelProvider sets it right after
 * construction.
 */
package app.di;

import app.binding.Resolvable;
import app.viewmodel.ViewModelRef;

import dagger.internal.Provider;

public final class ViewModelBinding implements Resolvable {

    public Provider provider;
    public final int $r8$classId;

    public ViewModelBinding(final int id) {
        this.$r8$classId = id;
    }

    @Override
    public final ViewModelRef resolve() {
        switch (this.$r8$classId) {
            case 0:
                return (ViewModelRef) provider.get();
            default:
                return (ViewModelRef) provider.get();
        }
    }
}

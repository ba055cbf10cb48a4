/*
 * Lazy binding for AppModule. Id 0 yields a ViewModelProvider and any other id an
 * AuthControllerCreator, each around module.self, so nothing in the module is read until get is
 * called.
 */
package app.di;

import dagger.internal.Provider;

public final class ModuleBindingProvider implements Provider {

    public final int $r8$classId;

    public final AppModule module;

    public ModuleBindingProvider(final AppModule module, final int typeId) {
        this.$r8$classId = typeId;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (this.$r8$classId) {
            case 0:
                return new ViewModelProvider(0, module.self);
            default:
                return new AuthControllerCreator(0, module.self);
        }
    }
}

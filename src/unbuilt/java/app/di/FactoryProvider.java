/*
 * Provider whose get builds a new object chosen by $r8$classId. Ids 0 and 1 wrap the AppComponent
 * in source as a ComponentHolder or a ServiceHolder.
 */
package app.di;

import dagger.internal.Provider;

import l8.e_2;

public final class FactoryProvider implements Provider {

    public final int $r8$classId;

    public final Object source;

    public FactoryProvider(final int typeId, final Object source) {
        this.$r8$classId = typeId;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.$r8$classId) {
            case 0:
                return new ComponentHolder(((AppComponent) source).self);
            case 1:
                return new ServiceHolder(((AppComponent) source).self);
            default:
                // Any other id expects source to be an e_2 and passes its b field, cast to e_2, to
                // a MultiFacade with 10.
                return new MultiFacade(10, (e_2) ((e_2) source).b);
        }
    }
}

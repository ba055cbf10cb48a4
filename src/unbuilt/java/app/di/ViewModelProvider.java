/*
 * Builds a new Resolvable on each build call from the graph object in source, chosen by
 * $r8$classId. Id 0 expects an AppModule and returns a MultiFacade. Id 1 expects an AppComponent2
 * and any other id a ServiceLocator, each returning a ViewModelBinding with id 0 or 1. Each result
 * wraps the graph's resolvableProvider in a ClaimProvider with 21 and then in DoubleCheck, so it
 * is resolved at most once per built Resolvable.
 */
package app.di;

import app.binding.BuilderProvider;
import app.binding.Resolvable;
import app.locator.ServiceLocator;

import claims.ClaimProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ViewModelProvider implements BuilderProvider {

    public final int $r8$classId;

    public final Object source;

    public ViewModelProvider(final int typeId, final Object source) {
        this.$r8$classId = typeId;
        this.source = source;
    }

    @Override
    public final Resolvable build() {
        switch (this.$r8$classId) {
            case 0: {
                // Reads module.resolvableProvider now, at build time. AppModule assigns it near
                // the end of its constructor, so build must not run before that constructor
                // finishes.
                AppModule module = (AppModule) this.source;
                MultiFacade facade = new MultiFacade(0, '\0');
                Provider provider = module.resolvableProvider;
                facade.provider = DoubleCheck.provider(new ClaimProvider(provider, 21));
                return facade;
            }
            case 1: {
                AppComponent2 component = (AppComponent2) this.source;
                ViewModelBinding binding = new ViewModelBinding(0);
                Provider provider = component.resolvableProvider;
                binding.provider = DoubleCheck.provider(new ClaimProvider(provider, 21));
                return binding;
            }
            default: {
                ServiceLocator locator = (ServiceLocator) this.source;
                ViewModelBinding binding = new ViewModelBinding(1);
                Provider provider = locator.resolvableProvider;
                binding.provider = DoubleCheck.provider(new ClaimProvider(provider, 21));
                return binding;
            }
        }
    }
}

/*
 * Builds a small object graph once, in the constructor, from seven inputs. Plain factories are
 * made first and passed into later ones, so the statement order follows their dependencies.
 * Results meant to be computed once are wrapped in DoubleCheck. Two FactoryProvider fields hand
 * out ComponentHolder and ServiceHolder objects around self. combinedServiceProvider, built last,
 * joins the form, collect and service providers.
 */
package app.di;

import android.content.Context;

import app.address.AddressConfig;
import app.address.BudgetRepository;
import app.budget.BudgetPlanCompanion;
import app.collect.CollectFactory;
import app.config.Configuration;
import app.data.DataFactory;
import app.factory3.DefaultHandler;
import app.factory3.HandlerFactory;
import app.feature.FeatureFactory;
import app.form.ui.FormFactory;
import app.loader.ConfigFactory;
import app.service.ServiceFactory;

import claims.ClaimFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import payments.utils.PlatformHelper;

public final class AppComponent {

    /**
     * Its initializer runs before the constructor body, so FactoryProvider objects created with
     * this see a non-null self whenever get is called.
     */
    public final AppComponent self = this;
    public final AddressConfig addressConfig;
    public final Provider budgetProvider;
    public final FactoryProvider componentHolderProvider;
    public final FactoryProvider serviceHolderProvider;
    public final FormFactory formFactory;
    public final FeatureFactory featureFactory;
    public final CollectFactory collectFactory;
    public final Factory contextInstance;
    public final HandlerFactory handlerFactory;
    public final DataFactory dataFactory;
    public final Provider serviceProvider;
    public final Factory addressConfigInstance;
    public final Provider formFactoryProvider;
    public final Provider collectProvider;
    public final Provider combinedServiceProvider;

    public AppComponent(
            DefaultHandler handler,
            Configuration configuration,
            BudgetPlanCompanion budgetPlan,
            PlatformHelper platformHelper,
            PlatformHelper secondaryPlatformHelper,
            Context context,
            AddressConfig addressConfig
    ) {
        this.addressConfig = addressConfig;
        // DoubleCheck makes repeated get calls on budgetProvider return one cached value.
        this.budgetProvider = DoubleCheck.provider(BudgetRepository.provider);
        this.componentHolderProvider = new FactoryProvider(0, this);
        this.serviceHolderProvider = new FactoryProvider(1, this);
        // Factories.providerE is a static shared object, but it is wrapped here in this
        // component's own DoubleCheck, so the cached result belongs to this instance.
        Provider scopedProviderE = DoubleCheck.provider(Factories.providerE);
        this.formFactory = new FormFactory(platformHelper, scopedProviderE, 3);
        this.featureFactory = new FeatureFactory(budgetPlan, 1);
        this.collectFactory = new CollectFactory(formFactory, featureFactory, 9);
        this.contextInstance = InstanceFactory.create(context);
        // Two HandlerFactory layers over the same handler: id 0 wraps the context instance, and id
        // 1 wraps that first layer.
        HandlerFactory baseHandlerFactory = new HandlerFactory(handler, contextInstance, 0);
        this.handlerFactory = new HandlerFactory(handler, baseHandlerFactory, 1);
        // The secondary PlatformHelper feeds this claim provider and the three providers at the
        // end; the first PlatformHelper goes only into formFactory.
        Provider platformProvider = DoubleCheck.provider(new ClaimFactory(3, secondaryPlatformHelper));
        this.dataFactory = new DataFactory(contextInstance, handlerFactory, platformProvider, 5);
        Provider scopedProviderD = DoubleCheck.provider(Factories.providerD);
        this.serviceProvider = DoubleCheck.provider(new ServiceFactory(collectFactory, dataFactory, scopedProviderD, featureFactory, 1));
        this.addressConfigInstance = InstanceFactory.create(addressConfig);
        ConfigFactory configFactory = new ConfigFactory(configuration, formFactory, featureFactory);
        // Must follow configFactory and addressConfigInstance. collectProvider and serviceProvider
        // must also exist before combinedServiceProvider is built two lines down.
        this.formFactoryProvider = DoubleCheck.provider(new FormFactory(secondaryPlatformHelper, configFactory, addressConfigInstance));
        this.collectProvider = DoubleCheck.provider(new CollectFactory(secondaryPlatformHelper, contextInstance, addressConfigInstance, 3));
        this.combinedServiceProvider = DoubleCheck.provider(new ServiceFactory(secondaryPlatformHelper, addressConfigInstance, formFactoryProvider, collectProvider, serviceProvider));
    }
}

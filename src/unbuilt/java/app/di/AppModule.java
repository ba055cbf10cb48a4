/*
 * Builds a larger graph than AppComponent in one constructor pass. The Application, the
 * CollectScope and savedState are wrapped as instance factories. Form, handler, feature, data,
 * collect and claim factories are then layered so each statement uses only values made above it.
 * Shared results are wrapped in DoubleCheck and cached per module. Two ModuleBindingProvider
 * objects created with this defer their work until get: one leads to a ViewModelProvider that
 * reads resolvableProvider, the other to an AuthControllerCreator. Those fields must therefore be
 * in place before either is used.
 */
package app.di;

import android.app.Application;

import androidx.lifecycle.a1_2;

import app.auth2.AuthFactory;
import app.binding.Holder;
import app.budget.BudgetPlanCompanion;
import app.builder.ServiceBuilder;
import app.collect.CollectFactory;
import app.collect.CollectScope;
import app.common.ArityLambda;
import app.config.Configuration;
import app.data.DataFactory;
import app.factory3.DefaultHandler;
import app.factory3.HandlerFactory;
import app.feature.FeatureFactory;
import app.form.ui.FormFactory;
import app.form.ui.FormProvider;
import app.interactor.ManageInteractorFactoryProvider;
import app.loader.ConfigFactory;
import app.service.ServiceFactory;

import claims.ClaimFactory;
import claims.ClaimProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import payments.utils.PlatformHelper;

import app.payment4.f_2;
import app.payment4.z_2;

public final class AppModule {

    /**
     * Set by its initializer before the constructor body, so binding providers created with this
     * during construction still see a non-null self.
     */
    public final AppModule self = this;
    public final Provider stateHandleProvider;
    public final Provider scopedProviderE;
    public final Factory applicationInstance;
    public final FormProvider applicationFormProvider;
    public final HandlerFactory baseHandlerFactory;
    public final ModuleBindingProvider builderBinding;
    public final Factory scopeInstance;
    public final FormProvider scopeFormProvider;
    public final ClaimFactory paymentClaimFactory;
    public final HandlerFactory handlerFactory;
    public final FeatureFactory featureFactory;
    public final FormProvider secondaryScopeFormProvider;
    public final DataFactory dataFactory;
    public final FormFactory formFactory;
    public final CollectFactory collectFactory;
    public final ManageInteractorFactoryProvider interactorFactoryProvider;
    public final CollectFactory dataCollectFactory;
    public final FormFactory combinedFormFactory;
    public final Provider serviceProvider;
    public final Provider configClaimProvider;
    public final DataFactory featureDataFactory;
    public final Provider scopedProviderD;
    public final Provider serviceBuilderProvider;
    public final Provider authProvider;
    public final ClaimFactory lookupClaimFactory;
    public final Provider creatorProvider;
    public final Provider configCollectProvider;
    public final Provider collectServiceProvider;
    public final Provider resolvableProvider;
    public final HandlerFactory extraHandlerFactory;
    public final Provider formCollectProvider;
    public final Provider appServiceProvider;
    public final Holder applicationHolder;

    public AppModule(
            DefaultHandler handler,
            Configuration configuration,
            z_2 lookup,
            f_2 paymentUtils,
            Configuration secondaryConfiguration,
            PlatformHelper platformHelper,
            z_2 secondaryLookup,
            BudgetPlanCompanion budgetPlan,
            PlatformHelper secondaryPlatformHelper,
            Application application,
            a1_2 savedState,
            CollectScope collectScope
    ) {
        // savedState feeds only stateHandleProvider, through a ClaimProvider with 12.
        Factory savedStateInstance = InstanceFactory.create(savedState);
        this.stateHandleProvider = DoubleCheck.provider(new ClaimProvider(savedStateInstance, 12));
        this.scopedProviderE = DoubleCheck.provider(Factories.providerE);
        this.applicationInstance = InstanceFactory.create(application);
        this.applicationFormProvider = new FormProvider(secondaryConfiguration, applicationInstance, 5);
        // Handler chain: baseHandlerFactory (id 0) wraps the handler with the application form
        // provider, while handlerFactory (id 1) and extraHandlerFactory (id 2) each wrap
        // baseHandlerFactory.
        this.baseHandlerFactory = new HandlerFactory(handler, applicationFormProvider, 0);
        // Created before resolvableProvider is assigned near the end. ModuleBindingProvider reads
        // nothing until get, and ViewModelProvider reads resolvableProvider only in build, so
        // neither may run before this constructor returns.
        this.builderBinding = new ModuleBindingProvider(this, 0);
        this.scopeInstance = InstanceFactory.create(collectScope);
        // Two FormProviders read the scope instance, with 4 here and with 6 further down. This one
        // also feeds scopeCollectFactory, serviceProvider and a ClaimProvider with 11.
        this.scopeFormProvider = new FormProvider(secondaryConfiguration, scopeInstance, 4);
        this.paymentClaimFactory = new ClaimFactory(9, paymentUtils);
        CollectFactory scopeCollectFactory = new CollectFactory(scopeFormProvider, paymentClaimFactory, 10);
        this.handlerFactory = new HandlerFactory(handler, baseHandlerFactory, 1);
        this.featureFactory = new FeatureFactory(budgetPlan, 1);
        this.secondaryScopeFormProvider = new FormProvider(secondaryConfiguration, scopeInstance, 6);
        FormProvider formProvider = applicationFormProvider;
        this.dataFactory = new DataFactory(formProvider, handlerFactory, secondaryScopeFormProvider, 5);
        this.formFactory = new FormFactory(secondaryPlatformHelper, scopedProviderE, 3);
        this.collectFactory = new CollectFactory(formFactory, featureFactory, 9);
        // Takes eight of the factories built so far, so it must come after dataFactory,
        // collectFactory and formFactory.
        this.interactorFactoryProvider = new ManageInteractorFactoryProvider(formProvider, handlerFactory, paymentClaimFactory, featureFactory, secondaryScopeFormProvider, dataFactory, collectFactory, formFactory, 1);
        this.dataCollectFactory = new CollectFactory(collectFactory, dataFactory, 14);
        // interactorCollectFactory and scopeCollectFactory merge into combinedFormFactory, which
        // serviceProvider then uses together with builderBinding.
        CollectFactory interactorCollectFactory = new CollectFactory(interactorFactoryProvider, dataCollectFactory, 11);
        this.combinedFormFactory = new FormFactory(scopeCollectFactory, interactorCollectFactory, 5);
        Provider applicationClaimProvider = DoubleCheck.provider(new ClaimProvider(formProvider, 20));
        // DoubleCheck caches this ServiceFactory with 4 per module, and builderBinding is handed
        // over without calling get.
        this.serviceProvider = DoubleCheck.provider(new ServiceFactory(builderBinding, scopeFormProvider, combinedFormFactory, applicationClaimProvider, 4));
        this.configClaimProvider = DoubleCheck.provider(new ClaimFactory(6, secondaryConfiguration));
        this.featureDataFactory = new DataFactory(applicationFormProvider, featureFactory, formFactory, 8);
        this.scopedProviderD = DoubleCheck.provider(Factories.providerD);
        ClaimProvider scopeClaimProvider = new ClaimProvider(scopeFormProvider, 11);
        FormProvider currentFormProvider = applicationFormProvider;
        ClaimProvider formClaimProvider = new ClaimProvider(currentFormProvider, 22);
        ClaimProvider configScopeClaimProvider = new ClaimProvider(secondaryConfiguration, scopeInstance, 10);
        // Ten inputs, all built above. configClaimProvider and scopedProviderD are DoubleCheck
        // wrapped, so the builder gets single cached instances of them.
        this.serviceBuilderProvider = DoubleCheck.provider(new ServiceBuilder(currentFormProvider, configClaimProvider, collectFactory, featureDataFactory, dataFactory, scopedProviderD, scopeClaimProvider, featureFactory, formClaimProvider, configScopeClaimProvider));
        this.authProvider = DoubleCheck.provider(new AuthFactory(interactorFactoryProvider, baseHandlerFactory, formFactory, dataCollectFactory, featureFactory, secondaryScopeFormProvider, 5));
        this.lookupClaimFactory = new ClaimFactory(8, secondaryLookup);
        // Second binding, id 1, leads to an AuthControllerCreator with id 0. It is wrapped twice:
        // first in a ClaimProvider with 19 plus DoubleCheck, then again with 2 for
        // creatorProvider.
        ModuleBindingProvider creatorBinding = new ModuleBindingProvider(this, 1);
        Provider creatorBindingProvider = DoubleCheck.provider(new ClaimProvider(creatorBinding, 19));
        this.creatorProvider = DoubleCheck.provider(new ClaimProvider(creatorBindingProvider, 2));
        ConfigFactory configFactory = new ConfigFactory(configuration, formFactory, featureFactory);
        // configuration, the first Configuration argument, is read only here, through
        // ConfigFactory; every other use takes secondaryConfiguration.
        this.configCollectProvider = DoubleCheck.provider(new CollectFactory(platformHelper, configFactory, handlerFactory, 4));
        this.collectServiceProvider = DoubleCheck.provider(new ServiceFactory(collectFactory, dataFactory, scopedProviderD, featureFactory, 1));
        // ViewModelProvider with id 0 wraps this in its build, so it must be assigned before any
        // Resolvable is built from this module.
        this.resolvableProvider = DoubleCheck.provider(new AuthFactory(collectFactory, dataFactory, dataCollectFactory, featureFactory, formFactory, scopedProviderD, 3));
        this.extraHandlerFactory = new HandlerFactory(handler, baseHandlerFactory, 2);
        this.formCollectProvider = DoubleCheck.provider(new CollectFactory(formFactory, featureFactory, 15));
        // The first PlatformHelper goes only to configCollectProvider; the second reaches
        // appServiceProvider directly here, through an ArityLambda with 25.
        Provider platformProvider = DoubleCheck.provider(new ArityLambda(25, secondaryPlatformHelper));
        // Depends on nine earlier values, including extraHandlerFactory and formCollectProvider,
        // so it stays last among the providers.
        this.appServiceProvider = DoubleCheck.provider(new AppServiceFactory(applicationInstance, paymentClaimFactory, handlerFactory, extraHandlerFactory, interactorFactoryProvider, formCollectProvider, featureFactory, platformProvider, dataCollectFactory, 2));
        this.applicationHolder = new Holder(applicationInstance, 2);
    }
}

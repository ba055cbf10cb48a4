/*
 * Builds the app's whole dependency graph in one constructor and exposes each node as a public
 * final field. Constructor arguments come in first through InstanceProvider.of. Factories are then
 * stacked on them, each taking providers and factories that are already built, so the order of the
 * statements follows the order of the dependencies. Many nodes are wrapped by CachedProvider.wrap
 * and shared by several later consumers. One cycle is broken by a DelegateProvider that is created
 * early and filled near the end: the screen factory needs a root factory that is itself built from
 * the screen providers.
 */
package app.di;

import android.app.Application;

import androidx.lifecycle.a1_2;

import app.analytics.AnalyticsFactory;

import app.assembly.CompositeFactory;

import app.auth2.AuthFactory;
import app.auth2.BudgetRepository;
import app.auth2.CardAddedInteractorFactoryProvider;
import app.auth2.InteractorFactory;

import app.billing.BillingFactory;

import app.budget.BudgetPlanCompanion;

import app.card.CreditCardUiState;

import app.checkout.state.CartHolder;
import app.checkout.state.CheckoutSession;
import app.checkout.state.EmptyCheckoutResult;
import app.checkout.state.OrderHolder;
import app.checkout.state.PaymentHolder;
import app.checkout.state.ReceiptHolder;
import app.checkout.state.SessionHolder;
import app.checkout.state.StateFactory;

import app.client.ClientFactory;

import app.collect.CollectFactory;
import app.collect.OwnerModule;
import app.collect.RootFactory;

import app.data.DataFactory;

import app.delivery.DeliveryFactory;

import app.details.DetailsFactory;

import app.factory3.DefaultHandler;
import app.factory3.ScopedFactory;

import app.finance.FinanceFactory;

import app.flow.FlowFactory;

import app.graph.GraphFactory;

import app.inject.CachedProvider;
import app.inject.DelegateProvider;
import app.inject.InstanceProvider;
import app.inject.LazyProvider;
import app.inject.SetProvider;
import app.inject.ValueProvider;

import app.location.LocationBinding;
import app.location.LocationFactory;

import app.navigation.NavigationFactory;

import app.net.NetworkModule;

import app.network.NetworkFactory;

import app.order.OrderFactory;

import app.payment4.CountryLookup;
import app.payment4.PaymentUtils;

import payments.utils.PlatformHelper;

import app.screen.ScreenFactory;

import selmenix.SheetValueProvider;

import app.source.SourceFactory;

import app.ui.UiFactory;

import app.wiring.WiringFactory;

import claims.ClaimsBinding;
import claims.ClaimsFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every field is final and assigned only in the constructor, so the graph cannot be rewired after
 * construction returns.
 */
public final class AppComponent2 {
  /**
   * Java runs field initializers before the rest of the constructor body, so this reference is
   * already set when the wiring below starts.
   */
  public final AppComponent2 self = this;
  /**
   * Every InstanceProvider field is made by InstanceProvider.of, either around a constructor
   * argument or around a holder object built in the constructor.
   */
  public final InstanceProvider ownerModuleProvider;
  public final InstanceProvider applicationProvider;
  /**
   * Every ValueProvider field holds a CachedProvider.wrap result, around either a StaticProviders
   * entry or a factory built in the constructor.
   */
  public final ValueProvider sharedStateProvider;
  public final ValueProvider platformDependencyProvider;
  public final FlowFactory platformFlowFactory;
  public final NetworkFactory networkFactory;
  public final CollectFactory networkCollectFactory;
  public final CompositeFactory applicationAssembly;
  public final ScopedFactory applicationScope;
  public final ScopedFactory nestedScope;
  public final ValueProvider scopeDependencyProvider;
  public final CompositeFactory scopedAssembly;
  public final ValueProvider assemblyDependencyProvider;
  public final ClaimsFactory budgetClaims;
  public final ClaimsFactory derivedClaims;
  public final ClaimsFactory applicationClaims;
  public final DelegateProvider delegateProvider;
  public final ScreenFactory screenFactory;
  public final ValueProvider screenProvider;
  public final CollectFactory applicationCollectFactory;
  public final CollectFactory stateCollectFactory;
  public final ClientFactory stateClientFactory;
  public final ValueProvider secondScreenProvider;
  public final ValueProvider componentClaimsProvider;
  public final ClaimsFactory componentClaims;
  public final ClaimsBinding paymentBinding;
  public final NavigationFactory navigationFactory;
  public final ValueProvider interactorProvider;
  public final CollectFactory interactorCollectFactory;
  public final ValueProvider applicationClaimsProvider;
  public final CompositeFactory claimsAssembly;
  public final ScopedFactory secondaryScope;
  public final ValueProvider platformDataProvider;
  public final ClaimsBinding countryBinding;
  public final ClaimsBinding budgetCardBinding;
  public final ClaimsBinding budgetFlowBinding;
  public final ClaimsFactory stateClaims;
  public final GraphFactory applicationGraph;
  public final CollectFactory scopedCollectFactory;
  public final CardAddedInteractorFactoryProvider cardAddedInteractors;
  public final DataFactory budgetData;
  public final ClientFactory cardClientFactory;
  public final ValueProvider sessionDependencyProvider;
  public final CompositeFactory sharedStateAssembly;
  public final ClaimsFactory alternateStateClaims;
  public final ClientFactory networkClientFactory;
  public final ClaimsFactory secondaryApplicationClaims;
  public final CollectFactory claimsCollectFactory;
  public final ClaimsBinding stateBinding;
  public final ClaimsFactory stateDetailClaims;
  public final ValueProvider wiringProvider;
  public final ValueProvider uiProvider;
  public final InteractorFactory interactorFactory;
  public final CollectFactory interactorResultCollectFactory;
  public final InstanceProvider lifecycleHandleProvider;
  public final ValueProvider componentClaimsCache;
  public final WiringFactory checkoutWiring;
  public final InstanceProvider receiptHolderProvider;
  public final InstanceProvider cartHolderProvider;
  public final InstanceProvider paymentHolderProvider;
  public final InstanceProvider sessionHolderProvider;
  public final StateFactory checkoutStateFactory;
  public final AnalyticsFactory checkoutAnalytics;
  public final ComponentProvider componentProvider;
  public final CompositeFactory componentAssembly;
  public final CardAddedInteractorFactoryProvider cardStateInteractors;
  public final AnalyticsFactory cardAnalytics;
  public final SheetValueProvider sheetValueProvider;
  public final ClientFactory claimsClientFactory;
  public final ClientFactory secondaryClaimsClientFactory;
  public final FinanceFactory financeFactory;
  public final ValueProvider detailsProvider;
  public final ValueProvider lifecycleClaimsProvider;
  public final CompositeFactory detailsAssembly;
  public final StateFactory collectionStateFactory;
  public final DetailsFactory scopeDetailsFactory;
  public final InteractorFactory screenInteractorFactory;
  public final AnalyticsFactory paymentAnalytics;
  public final CompositeFactory budgetAssembly;
  public final ValueProvider platformCollectProvider;
  public final ValueProvider navigationAssemblyProvider;
  public final ValueProvider stateInteractorProvider;

  /**
   * No parameter is stored as a field directly. Each one reaches the graph only as an argument to
   * InstanceProvider.of, a factory, a binding or a session built below, and several feed more than
   * one node.
   */
  public AppComponent2(DefaultHandler di_in, NetworkModule testNetworkModule, CountryLookup proxyLookup, PaymentUtils paymentsPlatformHelper, BudgetPlanCompanion mockStripeApi, PlatformHelper mockPaypalHelper, CountryLookup applePayCountryLookup, BudgetPlanCompanion mockApplePayWrapper, BudgetPlanCompanion testCardReader,
      PlatformHelper testBarcodeReader, EmptyCheckoutResult capturedCheckoutResult, Application application, a1_2 rescheduleAlarmsContinuation, OwnerModule seOwnerModule) {
    ownerModuleProvider = InstanceProvider.of(seOwnerModule);
    this.applicationProvider = InstanceProvider.of(application);
    // Each StaticProviders entry is wrapped once in this constructor. Five become fields, while
    // cartDependency stays a local used only by the cart session.
    this.sharedStateProvider = CachedProvider.wrap(StaticProviders.sharedState);
    platformDependencyProvider = CachedProvider.wrap(StaticProviders.platformDependency);
    // platformFlowFactory and networkFactory are the roots that most later nodes depend on, so
    // they are built before any collect, assembly or client factory that takes them.
    platformFlowFactory = new FlowFactory(mockPaypalHelper, platformDependencyProvider, 3);
    this.networkFactory = new NetworkFactory(mockStripeApi, 1);
    // flowNetworkProvider, near the end, builds another CollectFactory over these same two inputs,
    // so the two are distinct instances with different trailing integers.
    this.networkCollectFactory = new CollectFactory(platformFlowFactory, this.networkFactory, 9);
    InstanceProvider app = this.applicationProvider;
    applicationAssembly = new CompositeFactory(app, this.networkFactory, platformFlowFactory, 8);
    // All three scopes come from the same DefaultHandler. nestedScope and secondaryScope both sit
    // on applicationScope, so applicationScope has to be built before either of them.
    this.applicationScope = new ScopedFactory(di_in, app, 0);
    nestedScope = new ScopedFactory(di_in, this.applicationScope, 1);
    scopeDependencyProvider = CachedProvider.wrap(StaticProviders.scopeDependency);
    scopedAssembly = new CompositeFactory(this.applicationProvider, nestedScope, scopeDependencyProvider, 5);
    assemblyDependencyProvider = CachedProvider.wrap(StaticProviders.assemblyDependency);
    // budgetClaims is the base of a family of nodes built from it: derivedClaims, the repository
    // behind budgetClient, budgetData's neighbours, the three checkout claims and the two budget
    // claims client factories.
    this.budgetClaims = new ClaimsFactory(testCardReader, ownerModuleProvider, 13);
    derivedClaims = new ClaimsFactory(this.budgetClaims, 11);
    InstanceProvider appForClaims = this.applicationProvider;
    applicationClaims = new ClaimsFactory(appForClaims, 22);
    // This delegate is handed to the screen factory through DelegateBinding and only gets its
    // target at DelegateProvider.setDelegate. That target is a root factory that takes
    // screenProvider and uiProvider, both built from screenFactory, so the root factory cannot
    // exist when screenFactory is constructed.
    delegateProvider = new DelegateProvider();
    DelegateBinding delegateBinding = new DelegateBinding(delegateProvider, 0);
    // screenFactory takes both claims factories, both assemblies and the collect and network
    // factories, so it has to come after all of them.
    screenFactory = new ScreenFactory(appForClaims, this.sharedStateProvider, this.networkCollectFactory, applicationAssembly, scopedAssembly, assemblyDependencyProvider, derivedClaims, this.networkFactory, applicationClaims, delegateBinding);
    // screenProvider and secondScreenProvider are two separate CachedProvider.wrap results over
    // the same screenFactory. Only UiFactory receives secondScreenProvider, while screenProvider
    // goes to the card, wiring, interactor, analytics and root nodes.
    screenProvider = CachedProvider.wrap(screenFactory);
    InstanceProvider appForClients = this.applicationProvider;
    applicationCollectFactory = new CollectFactory(appForClients, this.networkFactory, 0);
    this.stateCollectFactory = new CollectFactory(this.networkCollectFactory, scopedAssembly, 14);
    // The casts fix the static argument types used to choose a ClientFactory constructor. The same
    // pattern recurs for budgetClient and the two claims client factories, while the other
    // ClientFactory calls pass their arguments uncast.
    stateClientFactory = new ClientFactory((ValueProvider) appForClients, (ValueProvider) platformFlowFactory, (LazyProvider) this.stateCollectFactory, 8);
    secondScreenProvider = CachedProvider.wrap(screenFactory);
    // ComponentProvider receives this component while every field assigned further down is still
    // null. Any of those fields must therefore be read after construction completes, not while
    // this constructor is still running.
    ComponentProvider claimsComponent = new ComponentProvider(this, 0);
    componentClaimsProvider = CachedProvider.wrap(new ClaimsFactory(claimsComponent, 19));
    componentClaims = new ClaimsFactory(componentClaimsProvider, 25);
    // paymentBinding wraps the PaymentUtils argument and is shared by navigationFactory,
    // cardAssembly, the budget-payment collect factory, scopeDetailsFactory and
    // navigationAssemblyProvider.
    paymentBinding = new ClaimsBinding(9, paymentsPlatformHelper);
    FlowFactory navigationFlow;
    NetworkFactory navigationNetwork;
    ValueProvider navigationDependency;
    // Java evaluates arguments left to right, so the three locals declared above are assigned
    // during this call. The next statement then passes InteractorFactory exactly the references
    // navigationFactory received.
    navigationFactory = new NavigationFactory(this.applicationProvider, nestedScope, paymentBinding, navigationNetwork = this.networkFactory, navigationDependency = scopeDependencyProvider, scopedAssembly, this.networkCollectFactory, navigationFlow = platformFlowFactory, 1);
    // The single interactorProvider wrapper feeds interactorCollectFactory here, and later
    // UiFactory and interactorResultCollectFactory.
    interactorProvider = CachedProvider.wrap(new InteractorFactory(navigationFactory, this.applicationScope, navigationFlow, this.stateCollectFactory, navigationNetwork, navigationDependency, 5));
    interactorCollectFactory = new CollectFactory(interactorProvider, assemblyDependencyProvider, 13);
    applicationClaimsProvider = CachedProvider.wrap(new ClaimsFactory(this.applicationProvider, 20));
    // UiFactory is the only consumer of claimsAssembly.
    claimsAssembly = new CompositeFactory(componentClaims, interactorCollectFactory, applicationClaimsProvider, 7);
    // secondaryScope is a sibling of nestedScope over the same applicationScope. The two are
    // passed together to cardAssembly, scopedCollectFactory, interactorFactory and
    // navigationAssemblyProvider.
    secondaryScope = new ScopedFactory(di_in, this.applicationScope, 2);
    platformDataProvider = CachedProvider.wrap(new DataFactory(25, mockPaypalHelper));
    InstanceProvider appForGraph = this.applicationProvider;
    ScopedFactory nested = nestedScope;
    ScopedFactory secondary = secondaryScope;
    NetworkFactory network = this.networkFactory;
    FlowFactory flow = platformFlowFactory;
    CollectFactory state = this.stateCollectFactory;
    // cardAssembly is a local and enters the graph only through cardInteractors, which in turn is
    // kept only inside budgetCardBinding.
    AssemblyFactory cardAssembly = new AssemblyFactory(mockApplePayWrapper, appForGraph, nested, secondary, paymentBinding, navigationFactory, network, flow, platformDataProvider, state);
    // countryBinding wraps the second CountryLookup argument and is used by cardInteractors,
    // screenFlow and claimsCollectFactory.
    countryBinding = new ClaimsBinding(8, applePayCountryLookup);
    ClaimsBinding country;
    ValueProvider screen;
    // The screen and country locals are assigned inside this call and reused at once by
    // screenFlow. Both bindings below also wrap the same BudgetPlanCompanion argument with
    // different trailing integers.
    CardAddedInteractorFactoryProvider cardInteractors = new CardAddedInteractorFactoryProvider(screen = screenProvider, cardAssembly, country = countryBinding, network, interactorCollectFactory, componentClaimsProvider, this.sharedStateProvider, flow);
    budgetCardBinding = new ClaimsBinding(mockApplePayWrapper, cardInteractors, 5);
    FlowFactory screenFlow = new FlowFactory(screen, country, 4);
    budgetFlowBinding = new ClaimsBinding(mockApplePayWrapper, screenFlow, 4);
    stateClaims = new ClaimsFactory(state, 17);
    applicationGraph = new GraphFactory(appForGraph, 2);
    AuthFactory authFactory = new AuthFactory(0);
    // The checkout receipt source, the cart and state sessions, the payment location and the
    // delivery factory all use scopedCollectFactory, so it is built before them.
    scopedCollectFactory = new CollectFactory(nested, secondary, 8);
    BudgetRepository budgetRepository = new BudgetRepository(this.budgetClaims, 0);
    // budgetClient is a local and enters the graph only as an argument to cardAddedInteractors,
    // along with authFactory and scopeCollect.
    ClientFactory budgetClient = new ClientFactory((ValueProvider) state, (ValueProvider) scopedCollectFactory, (LazyProvider) budgetRepository, 1);
    ScopedFactory scope = this.applicationScope;
    CollectFactory scopeCollect = new CollectFactory(appForGraph, scope, 2);
    cardAddedInteractors = new CardAddedInteractorFactoryProvider(authFactory, state, flow, appForGraph, scope, network, budgetClient, scopeCollect, 0);
    budgetData = new DataFactory(13, testCardReader);
    cardClientFactory = new ClientFactory(cardAddedInteractors, budgetData, network);
    sessionDependencyProvider = CachedProvider.wrap(StaticProviders.sessionDependency);
    sharedStateAssembly = new CompositeFactory(sessionDependencyProvider, this.sharedStateProvider, derivedClaims, 6);
    CollectFactory stateForClaims = this.stateCollectFactory;
    alternateStateClaims = new ClaimsFactory(stateForClaims, 24);
    NetworkFactory networkForClients = this.networkFactory;
    // networkClientFactory is the only node built from the NetworkModule argument. It feeds
    // bindingState, interactorFactory and platformCollectProvider.
    networkClientFactory = new ClientFactory(testNetworkModule, platformFlowFactory, networkForClients);
    InstanceProvider appForBinding = this.applicationProvider;
    secondaryApplicationClaims = new ClaimsFactory(appForBinding, 18);
    claimsCollectFactory = new CollectFactory(secondaryApplicationClaims, countryBinding, 7);
    NetworkFactory bindingNetwork;
    NavigationFactory navigation;
    ScopedFactory bindingScope;
    // bindingState is reachable only through stateBinding, which only UiFactory consumes. The
    // locals assigned in this argument list are reused by the WiringFactory behind wiringProvider.
    StateFactory bindingState = new StateFactory(appForBinding, networkClientFactory, navigation = navigationFactory, bindingScope = this.applicationScope, bindingNetwork = networkForClients, claimsCollectFactory);
    stateBinding = new ClaimsBinding(10, bindingState);
    stateDetailClaims = new ClaimsFactory(stateForClaims, 23);
    wiringProvider = CachedProvider.wrap(new WiringFactory(navigation, bindingScope, budgetData, bindingNetwork, screenProvider, 4));
    ClaimsFactory cardClaims = new ClaimsFactory(cardAddedInteractors, 26);
    CollectFactory screenCollect = new CollectFactory(screenProvider, this.sharedStateProvider, 5);
    // UiFactory takes more inputs than any other node built here, gathering claims, bindings,
    // clients, assemblies and cached providers from above. Its wrapper, uiProvider, is in turn one
    // input of the root factory at the end.
    uiProvider = CachedProvider.wrap(new UiFactory(applicationCollectFactory, stateClientFactory, platformFlowFactory, secondScreenProvider, this.stateCollectFactory, this.networkFactory, claimsAssembly, budgetCardBinding, budgetFlowBinding, stateClaims, applicationClaims, applicationGraph, cardClientFactory, this.applicationScope, this.budgetClaims, sharedStateAssembly, interactorProvider, alternateStateClaims, stateBinding, stateDetailClaims, wiringProvider, cardClaims,
        assemblyDependencyProvider, screenCollect));
    // interactorFactory is kept unwrapped as a field and is also passed to
    // interactorResultCollectFactory and to the DeliveryFactory behind the order holder.
    interactorFactory = new InteractorFactory(claimsCollectFactory, networkClientFactory, this.networkCollectFactory, scopedAssembly, nestedScope, secondaryScope, 4);
    interactorResultCollectFactory = new CollectFactory(interactorProvider, interactorFactory, 12);
    lifecycleHandleProvider = InstanceProvider.of(rescheduleAlarmsContinuation);
    componentClaimsCache = CachedProvider.wrap(new ClaimsFactory(componentClaimsProvider, 2));
    ClaimsFactory budget = this.budgetClaims;
    // The three checkout claims differ only in their trailing integer. Each combines the
    // EmptyCheckoutResult argument with budgetClaims, and all three go together into
    // checkoutWiring.
    ClaimsFactory firstCheckoutClaims = new ClaimsFactory(capturedCheckoutResult, budget, 5);
    ClaimsFactory secondCheckoutClaims = new ClaimsFactory(capturedCheckoutResult, budget, 6);
    ClaimsFactory thirdCheckoutClaims = new ClaimsFactory(capturedCheckoutResult, budget, 7);
    CollectFactory scopedCollect = scopedCollectFactory;
    checkoutWiring = new WiringFactory(firstCheckoutClaims, secondCheckoutClaims, thirdCheckoutClaims, this.stateCollectFactory, scopedCollect);
    // Each holder below wraps a source, session, location or delivery object built just for it and
    // passed nowhere else.
    SourceFactory receiptSource = new SourceFactory(25, scopedCollect);
    receiptHolderProvider = InstanceProvider.of(new ReceiptHolder(receiptSource));
    ValueProvider cartDependency = CachedProvider.wrap(StaticProviders.cartDependency);
    CheckoutSession cartSession = new CheckoutSession(navigationFactory, scopedCollectFactory, cartDependency);
    cartHolderProvider = InstanceProvider.of(new CartHolder(cartSession));
    LocationFactory paymentLocation = new LocationFactory(this.applicationProvider, navigationFactory, scopedCollectFactory, applicationClaims);
    paymentHolderProvider = InstanceProvider.of(new PaymentHolder(paymentLocation));
    CheckoutSession stateSession = new CheckoutSession(this.stateCollectFactory, navigationFactory, scopedCollectFactory);
    sessionHolderProvider = InstanceProvider.of(new SessionHolder(stateSession));
    DeliveryFactory delivery = new DeliveryFactory(this.applicationProvider, navigationFactory, interactorFactory, scopedCollectFactory);
    InstanceProvider orderHolderProvider = InstanceProvider.of(new OrderHolder(delivery));
    // orderHolderProvider exists only as a local, so this factory is its only consumer. It sits
    // here beside the wiring and the four holder fields.
    checkoutStateFactory = new StateFactory(checkoutWiring, receiptHolderProvider, cartHolderProvider, paymentHolderProvider, sessionHolderProvider, orderHolderProvider, 0);
    LocationBinding locationBinding = new LocationBinding(2, platformDependencyProvider, scopeDependencyProvider);
    InstanceProvider billingProvider = InstanceProvider.of(new BillingFactory(locationBinding));
    checkoutAnalytics = new AnalyticsFactory(capturedCheckoutResult, checkoutStateFactory, billingProvider, this.applicationScope);
    // This second ComponentProvider, like the first, gets the component before construction ends.
    // It feeds componentAssembly and detailsProvider.
    componentProvider = new ComponentProvider(this, 1);
    componentAssembly = new CompositeFactory(applicationClaimsProvider, componentClaimsProvider, componentProvider, 2);
    CollectFactory networkCollect = this.networkCollectFactory;
    CompositeFactory scoped = scopedAssembly;
    CompositeFactory networkAssembly = new CompositeFactory(networkCollect, scoped, assemblyDependencyProvider, 0);
    CreditCardUiState cardUiState = new CreditCardUiState();
    ScopedFactory cardScope;
    ValueProvider cardDependency;
    CollectFactory cardState;
    // cardUiState is one instance passed to both cardStateInteractors and cardAnalytics. The
    // cardState, cardScope and cardDependency locals set in this call give cardAnalytics the exact
    // references used here.
    cardStateInteractors = new CardAddedInteractorFactoryProvider(cardState = this.stateCollectFactory, applicationGraph, this.networkFactory, networkAssembly, cardScope = nestedScope, cardDependency = scopeDependencyProvider, secondaryApplicationClaims, cardUiState);
    cardAnalytics = new AnalyticsFactory(cardState, cardScope, cardDependency, cardUiState, 1);
    sheetValueProvider = new SheetValueProvider(3);
    ClaimsFactory budgetForClients = this.budgetClaims;
    ClaimsFactory primaryBudgetClaims = new ClaimsFactory(budgetForClients, 4);
    // Both claims client factories share one shape: budgetClaims, a ClaimsFactory derived from it,
    // and the state collect factory. They differ only in the derived claims' integer and in their
    // own trailing integer.
    claimsClientFactory = new ClientFactory((ValueProvider) budgetForClients, (LazyProvider) primaryBudgetClaims, (ValueProvider) cardState, 3);
    ClaimsFactory secondaryBudgetClaims = new ClaimsFactory(budgetForClients, 1);
    secondaryClaimsClientFactory = new ClientFactory((ValueProvider) budgetForClients, (LazyProvider) secondaryBudgetClaims, (ValueProvider) cardState, 0);
    // orderSession reuses the networkCollect and scoped locals from above and reaches the graph
    // only through orderProvider and then financeFactory.
    CheckoutSession orderSession = new CheckoutSession(this.applicationProvider, scoped, networkCollect);
    InstanceProvider orderProvider = InstanceProvider.of(new OrderFactory(orderSession));
    financeFactory = new FinanceFactory(this.applicationProvider, orderProvider, applicationClaims);
    ClaimsFactory budgetForDetails = this.budgetClaims;
    CollectFactory budgetPaymentCollect = new CollectFactory(budgetForDetails, paymentBinding, 10);
    CollectFactory navigationStateCollect = new CollectFactory(navigationFactory, this.stateCollectFactory, 11);
    // detailsFlow pairs budgetClaims with paymentBinding and navigation with state through two
    // collect factories, and is used only by detailsProvider.
    FlowFactory detailsFlow = new FlowFactory(budgetPaymentCollect, navigationStateCollect, 5);
    detailsProvider = CachedProvider.wrap(new DetailsFactory(componentProvider, budgetForDetails, detailsFlow, applicationClaimsProvider, 4));
    lifecycleClaimsProvider = CachedProvider.wrap(new ClaimsFactory(lifecycleHandleProvider, 12));
    detailsAssembly = new CompositeFactory(detailsProvider, applicationClaimsProvider, lifecycleClaimsProvider, 1);
    int capacity = SetProvider.DEFAULT_CAPACITY;
    // The list is sized for exactly the nine providers added below, and SetProvider receives them
    // in the order they are added. The second list passed alongside them is empty.
    List providers = new ArrayList<>(9);
    List collectionProviders = Collections.EMPTY_LIST;
    providers.add(checkoutAnalytics);
    providers.add(componentAssembly);
    providers.add(cardStateInteractors);
    providers.add(cardAnalytics);
    providers.add(sheetValueProvider);
    providers.add(claimsClientFactory);
    providers.add(secondaryClaimsClientFactory);
    providers.add(financeFactory);
    providers.add(detailsAssembly);
    SetProvider setProvider = new SetProvider(providers, collectionProviders);
    // setProvider reaches the graph only through setBinding, which goes into
    // collectionStateFactory and from there into the root factory.
    ClaimsBinding setBinding = new ClaimsBinding(1, setProvider);
    // collectGraph is a second GraphFactory, built over applicationCollectFactory and separate
    // from applicationGraph.
    GraphFactory collectGraph = new GraphFactory(applicationCollectFactory, 3);
    InstanceProvider lifecycleHandle = lifecycleHandleProvider;
    CollectFactory stateForAssembly = this.stateCollectFactory;
    collectionStateFactory = new StateFactory(setBinding, lifecycleHandle, stateForAssembly, this.networkFactory, platformFlowFactory, collectGraph);
    InstanceProvider appForDetails = this.applicationProvider;
    ValueProvider scopeDependency = scopeDependencyProvider;
    scopeDetailsFactory = new DetailsFactory(appForDetails, scopeDependency, paymentBinding, this.networkCollectFactory, 2);
    ValueProvider screenForInteractor;
    ValueProvider sharedState;
    // screenForInteractor and sharedState are assigned in this argument list and passed again to
    // paymentAnalytics, so the two nodes share the same screen and shared-state providers.
    screenInteractorFactory = new InteractorFactory(appForDetails, scopeDependency, this.budgetClaims, screenForInteractor = screenProvider, lifecycleHandle, sharedState = this.sharedStateProvider, 0);
    ClaimsFactory applicationClaimsBase = new ClaimsFactory(appForDetails, 0);
    ClaimsBinding applicationBinding = new ClaimsBinding(0, applicationClaimsBase);
    // countryFlow is the only use of the first CountryLookup argument.
    FlowFactory countryFlow = new FlowFactory(proxyLookup, appForDetails, 6);
    paymentAnalytics = new AnalyticsFactory(applicationBinding, countryFlow, screenForInteractor, sharedState);
    // budgetAssembly is the third node built from testCardReader, after budgetClaims and
    // budgetData.
    budgetAssembly = new CompositeFactory(testCardReader, appForDetails, ownerModuleProvider, stateForAssembly);
    // platformCollectProvider is the only node built from the testBarcodeReader argument.
    platformCollectProvider = CachedProvider.wrap(new CollectFactory(testBarcodeReader, networkClientFactory, nestedScope, 4));
    // networkDetailsProvider is a local passed only to the root factory below, so it has to exist
    // before setDelegate runs.
    ValueProvider networkDetailsProvider = CachedProvider.wrap(new DetailsFactory(this.networkCollectFactory, scopedAssembly, assemblyDependencyProvider, this.networkFactory, 1));
    // Completes the delegate handed to the screen factory above.
    DelegateProvider.setDelegate(delegateProvider,
        CachedProvider.wrap(new RootFactory(ownerModuleProvider, screenProvider, uiProvider, interactorResultCollectFactory, platformFlowFactory, this.networkFactory, lifecycleHandleProvider, componentClaimsCache, collectionStateFactory, scopeDetailsFactory, this.stateCollectFactory, sessionDependencyProvider, screenInteractorFactory, paymentAnalytics, this.sharedStateProvider, budgetData, wiringProvider, budgetAssembly, lifecycleClaimsProvider, platformCollectProvider,
        networkDetailsProvider)));
    // flowNetworkProvider is a new instance with its own wrapper, even though its inputs match
    // networkCollectFactory's, and only the assembly on the next line uses it.
    ValueProvider flowNetworkProvider = CachedProvider.wrap(new CollectFactory(platformFlowFactory, this.networkFactory, 15));
    // Neither of the last two providers is an input of the root factory, so they can sit after
    // setDelegate without affecting the delegate.
    navigationAssemblyProvider = CachedProvider.wrap(new AssemblyFactory(this.applicationProvider, paymentBinding, nestedScope, secondaryScope, navigationFactory, flowNetworkProvider, this.networkFactory, platformDataProvider, this.stateCollectFactory, 2));
    // stateInteractorProvider wraps the fourth InteractorFactory in this constructor, built from
    // inputs different from those of the other three.
    stateInteractorProvider = CachedProvider.wrap(new InteractorFactory(this.networkCollectFactory, scopedAssembly, this.stateCollectFactory, this.networkFactory, platformFlowFactory, assemblyDependencyProvider, 3));
  }
}

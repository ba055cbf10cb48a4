package app.di2;

import java.util.Collections;
import java.util.Map;

import app.util.CoroutineUtils;

import app.home.FixedExpenseScreens;

import app.lock.PinScreens;

import app.auth3.AuthScreensKt;

import app.expenses.ProductScreensKt;

import app.subscription2.SubscriptionScreens;

import app.inject.LazyKeyMap;

/** @see ViewModelComponent */
public final class ViewModelComponentImpl extends ViewModelComponentBase {
    /**
     * Holds one SwitchingProvider per view model key; each provider gets its own index.
     */
    public final AppComponent singletonImpl;
    public final SwitchingProvider provider1;
    public final SwitchingProvider provider2;
    public final SwitchingProvider provider3;
    public final SwitchingProvider provider4;
    public final SwitchingProvider provider5;
    public final SwitchingProvider provider6;
    public final SwitchingProvider provider7;
    public final SwitchingProvider provider8;
    public final SwitchingProvider provider9;
    public final SwitchingProvider provider10;
    public final SwitchingProvider provider11;
    public final SwitchingProvider provider12;
    public final SwitchingProvider provider13;
    public final SwitchingProvider provider14;
    public final SwitchingProvider provider15;
    public final SwitchingProvider provider16;
    public final SwitchingProvider provider17;
    public final SwitchingProvider provider18;
    public final SwitchingProvider provider19;
    public final SwitchingProvider provider20;
    public final SwitchingProvider provider21;

    public ViewModelComponentImpl(AppComponent singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        // Indices 0 to 20 must match the provider order in getHiltViewModelMap, or a key will
        // build the wrong view model.
        provider1 = new SwitchingProvider(singletonImpl, this, 0);
        provider2 = new SwitchingProvider(singletonImpl, this, 1);
        provider3 = new SwitchingProvider(singletonImpl, this, 2);
        provider4 = new SwitchingProvider(singletonImpl, this, 3);
        provider5 = new SwitchingProvider(singletonImpl, this, 4);
        provider6 = new SwitchingProvider(singletonImpl, this, 5);
        provider7 = new SwitchingProvider(singletonImpl, this, 6);
        provider8 = new SwitchingProvider(singletonImpl, this, 7);
        provider9 = new SwitchingProvider(singletonImpl, this, 8);
        provider10 = new SwitchingProvider(singletonImpl, this, 9);
        provider11 = new SwitchingProvider(singletonImpl, this, 10);
        provider12 = new SwitchingProvider(singletonImpl, this, 11);
        provider13 = new SwitchingProvider(singletonImpl, this, 12);
        provider14 = new SwitchingProvider(singletonImpl, this, 13);
        provider15 = new SwitchingProvider(singletonImpl, this, 14);
        provider16 = new SwitchingProvider(singletonImpl, this, 15);
        provider17 = new SwitchingProvider(singletonImpl, this, 16);
        provider18 = new SwitchingProvider(singletonImpl, this, 17);
        provider19 = new SwitchingProvider(singletonImpl, this, 18);
        provider20 = new SwitchingProvider(singletonImpl, this, 19);
        provider21 = new SwitchingProvider(singletonImpl, this, 20);
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
        // No view model here uses assisted injection.
        return Collections.emptyMap();
    }

    @Override
    public Map getHiltViewModelMap() {
        // The keys match getViewModelKeys in ActivityComponentImpl; here each key maps to its
        // provider and not to a flag.
        Map map = CoroutineUtils.newMapWithExpectedSize(21);
        // The unused static reads only load the classes behind the following keys.
        int defaultCount = FixedExpenseScreens.DefaultCount;
        map.put("im.h", provider1);
        int noneValue = PinScreens.noneValue;
        map.put("xm.m", provider2);
        int noneValue2 = PinScreens.noneValue;
        map.put("xm.q", provider3);
        int defaultFlags = AuthScreensKt.defaultFlags;
        map.put("jm.c", provider4);
        map.put("km.e", provider5);
        int initialTabIndex = ProductScreensKt.initialTabIndex;
        map.put("vm.g", provider6);
        map.put("mm.n", provider7);
        int defaultFlags2 = AuthScreensKt.defaultFlags;
        map.put("jm.i", provider8);
        map.put("nm.r", provider9);
        map.put("om.p0", provider10);
        int initialTabIndex2 = ProductScreensKt.initialTabIndex;
        map.put("vm.s", provider11);
        map.put("sm.o", provider12);
        map.put("tm.e", provider13);
        map.put("wm.e1", provider14);
        map.put("lm.r", provider15);
        map.put("pm.e", provider16);
        int defaultCount2 = FixedExpenseScreens.DefaultCount;
        map.put("im.n", provider17);
        int defaultIndex = SubscriptionScreens.defaultIndex;
        map.put("zm.j", provider18);
        map.put("an.b1", provider19);
        map.put("bn.g", provider20);
        map.put("dn.f", provider21);
        // An empty map falls back to the shared empty map; otherwise the caller gets a read-only
        // view.
        Map viewModelMap = map.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(map);
        return new LazyKeyMap(viewModelMap);
    }
}

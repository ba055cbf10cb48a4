package app.di2;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import app.scroll.ScrollOwner;

import app.payment3.MultiModeHolder;

import app.home.FixedExpenseScreens;

import app.lock.PinScreens;

import app.auth3.AuthScreensKt;

import app.expenses.ProductScreensKt;

import app.subscription2.SubscriptionScreens;

import app.util.CoroutineUtils;

import app.inject.LazyKeyMap;

import java.util.Collections;
import java.util.Map;

/**
 * Activity-scoped component; child builders get the application, retained and activity components.
 */
public final class ActivityComponentImpl extends ActivityComponentBase {
    public final AppComponent applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl self = this;

    public ActivityComponentImpl(AppComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        ScrollOwner builder = new ScrollOwner();
        builder.applicationComponent = applicationComponent;
        builder.activityRetainedComponent = activityRetainedComponent;
        builder.activityComponent = self;
        return builder;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(), new ViewModelComponentBuilderImpl(applicationComponent, activityRetainedComponent));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(applicationComponent, activityRetainedComponent);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // The view builder does not depend on this component's state.
        return new MultiModeHolder(18, false);
    }

    @Override
    public Map getViewModelKeys() {
        // The map is sized for 21 keys, and getHiltViewModelMap uses the same key list. Keep the
        // two lists in step when adding or removing a key.
        Map map = CoroutineUtils.newMapWithExpectedSize(21);
        // The unused static reads only load the classes behind the following keys.
        int defaultCount = FixedExpenseScreens.DefaultCount;
        // Each value is only a presence flag, so a key lookup tells whether a view model is bound.
        Boolean present = Boolean.TRUE;
        map.put("im.h", present);
        int noneValue = PinScreens.noneValue;
        map.put("xm.m", present);
        int noneValue2 = PinScreens.noneValue;
        map.put("xm.q", present);
        int defaultFlags = AuthScreensKt.defaultFlags;
        map.put("jm.c", present);
        map.put("km.e", present);
        int initialTabIndex = ProductScreensKt.initialTabIndex;
        map.put("vm.g", present);
        map.put("mm.n", present);
        int defaultFlags2 = AuthScreensKt.defaultFlags;
        map.put("jm.i", present);
        map.put("nm.r", present);
        map.put("om.p0", present);
        int initialTabIndex2 = ProductScreensKt.initialTabIndex;
        map.put("vm.s", present);
        map.put("sm.o", present);
        map.put("tm.e", present);
        map.put("wm.e1", present);
        map.put("lm.r", present);
        map.put("pm.e", present);
        int defaultCount2 = FixedExpenseScreens.DefaultCount;
        map.put("im.n", present);
        int defaultIndex = SubscriptionScreens.defaultIndex;
        map.put("zm.j", present);
        map.put("an.b1", present);
        map.put("bn.g", present);
        map.put("dn.f", present);
        // An empty map falls back to the shared empty map; otherwise the caller gets a read-only
        // view.
        Map viewModelKeys = map.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(map);
        return new LazyKeyMap(viewModelKeys);
    }
}

/*
 * Base Application class that holds Hilt's singleton component and injects the subclass's fields.
 * The component manager runs its lambda only when the component is first requested. That lambda
 * wraps this application in an ApplicationContextModule to build an AppComponent. onCreate
 * triggers the request through hiltInternalInject before it calls super.onCreate.
 */
package com.dalvitra.finanzas;

import android.app.Application;

import androidx.annotation.CallSuper;

import app.di2.AppComponent;
import app.di2.SingletonEntryPoint;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base class Hilt generates for {@link FinanzasApp}: it builds the app's singleton component
 * and injects the application's fields before onCreate runs.
 */
public abstract class Hilt_FinanzasApp extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new AppComponent(new ApplicationContextModule(Hilt_FinanzasApp.this)));

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        if (!injected) {
            // The flag is set before injecting, so a second call, from a subclass or a repeated
            // onCreate, injects nothing.
            injected = true;
            ((SingletonEntryPoint) generatedComponent()).injectFinanzasApp(UnsafeCasts.<FinanzasApp>unsafeCast(this));
        }
    }
}

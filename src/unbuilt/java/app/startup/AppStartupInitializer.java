package app.startup;

import base.BaseSingleton;

import startupbase.StartupComponent;

public final class AppStartupInitializer extends StartupComponent {
    public static final AppStartupInitializer instance;

    static {
        // reading the singleton makes sure its class is initialized first
        BaseSingleton baseSingleton = BaseSingleton.instance;
        // Created after the singleton read above, so the base class is ready before this instance
        // exists.
        instance = new AppStartupInitializer();
    }
}

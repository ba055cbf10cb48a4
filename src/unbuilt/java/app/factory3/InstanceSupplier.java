/*
 * Returns one of three values chosen by a fixed kind code: kind 0 gives the DurationProvider
 * singleton and kind 1 the DefaultSettings singleton, each passed through
 * CompareUtils.checkNotNull before return. Any other kind builds a new SyncConfig.
 */
package app.factory3;

import be.DefaultSettings;

import f7.CompareUtils;

import gn.ValueProvider;

import app.parcel2.SyncConfig;

import uf.DurationProvider;

public final class InstanceSupplier implements ValueProvider {
    public final int kind;

    public InstanceSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                DurationProvider provider = DurationProvider.INSTANCE;
                CompareUtils.checkNotNull(provider);
                return provider;
            }
            case 1: {
                DefaultSettings settings = DefaultSettings.INSTANCE;
                CompareUtils.checkNotNull(settings);
                return settings;
            }
            default:
                // Unlike kinds 0 and 1, every call here makes a fresh SyncConfig, so
                // Suppliers.secondary with kind 2 never returns the same object twice.
                return new SyncConfig();
        }
    }

    // Always supplies the duration provider.
    public InstanceSupplier(DefaultHandler handler) {
        this.kind = 0;
    }
}

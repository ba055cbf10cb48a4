/*
 * Collects the service that a service component is requested for, checks that it was given, and
 * builds the component from the singleton component. The caller sets that component on the public
 * field before calling build.
 */
package app.hilt;

import android.app.Service;

import app.di2.AppComponent;
import app.di2.ServiceComponentImpl;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/** Builds the service component under the singleton component (Hilt's generated builder). */
public final class PrefsRequest implements ServiceComponentBuilder {
    public AppComponent singletonComponent;
    public Service service;

    @Override
    public ServiceComponentBuilder service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        // The service is only checked here; the component is built from singletonComponent alone.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceComponentImpl(singletonComponent);
    }
}

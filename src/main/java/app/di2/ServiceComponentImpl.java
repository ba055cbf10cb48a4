/*
 * Service-scope Hilt component that keeps a reference to the app component and adds the messaging
 * service entry point. It declares no methods of its own.
 */
package app.di2;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import app.reminder.MessagingServiceEntryPoint;

/** @see ServiceComponent */
public final class ServiceComponentImpl implements MessagingServiceEntryPoint, ServiceComponent, GeneratedComponent {
    public final AppComponent singletonImpl;

    public ServiceComponentImpl(AppComponent singletonImpl) {
        this.singletonImpl = singletonImpl;
    }
}

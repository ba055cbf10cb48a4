/*
 * Declares an empty Hilt entry point in the service component, tied through its originating
 * element to DalvitraMessagingService, and exposing no accessors of its own.
 */
package app.reminder;

import com.dalvitra.finanzas.data.notifications.DalvitraMessagingService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DalvitraMessagingService.class)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface MessagingServiceEntryPoint {
}

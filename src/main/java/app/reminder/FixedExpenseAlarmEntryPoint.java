/*
 * Declares an empty Hilt entry point in the singleton component, tied through its originating
 * element to FixedExpenseAlarmReceiver, and exposing no accessors itself.
 */
package app.reminder;

import com.dalvitra.finanzas.data.notifications.FixedExpenseAlarmReceiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FixedExpenseAlarmReceiver.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface FixedExpenseAlarmEntryPoint {
}

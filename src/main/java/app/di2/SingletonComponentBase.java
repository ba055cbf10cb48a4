/*
 * Abstract app-wide Hilt component that joins the entry points used from outside the dependency
 * graph. These cover injecting the application, the fixed expense alarm, the update check worker,
 * the fragment context flag, and the builders for activity-retained and service components.
 * Concrete subclasses must supply all of these methods.
 */
package app.di2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import app.reminder.FixedExpenseAlarmEntryPoint;

import com.dalvitra.finanzas.data.update.UpdateCheckWorker;

public abstract class SingletonComponentBase implements SingletonEntryPoint, FixedExpenseAlarmEntryPoint, UpdateCheckWorker.UpdateCheckEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}

/*
 * Entry point through which the app-wide component fills FinanzasApp's injected fields. Its
 * annotations tie it to the singleton component and to that application class.
 */
package app.di2;

import com.dalvitra.finanzas.FinanzasApp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/** @see SingletonComponent */
@OriginatingElement(
    topLevelClass = FinanzasApp.class
)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface SingletonEntryPoint {
    void injectFinanzasApp(FinanzasApp finanzasApp);
}

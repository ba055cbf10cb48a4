/*
 * Contract for receiving an Android Context and supplying a ListSource host.
 */
package app.logging;

import android.content.Context;

import no.ListSource;

public interface ContextBinder {
   void attach(Context context);

   ListSource provideHost();
}

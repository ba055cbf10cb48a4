package app.connection;

import android.app.Activity;

import no.k0_2;

/**
 * Callers attach an Activity before connect; getStatus reports the state.
 */
public interface ServiceConnector {
    k0_2 getStatus();
    void attach(Activity activity);
    void connect();
}

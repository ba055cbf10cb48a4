package app.connection;

import android.app.Activity;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * Callers attach an Activity before connect; getEventFlow reports the payment events.
 */
public interface ServiceConnector {
    SharedFlow<PaymentEvent> getEventFlow();
    void attach(Activity activity);
    void connect();
}

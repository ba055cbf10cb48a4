/*
 * Abstract factory with two ways to produce a ParcelableMarker: one from an IntentConfig, the
 * other from an API key string, method details, a session event and a source. Both take the same
 * controller, delegate and logger.
 */
package payments;

import model.IntentConfig;
import model.ParcelableMarker;
import model.PaymentController;
import model.PaymentDelegate;
import model.PaymentLogger;
import model.PaymentMethodDetails;
import model.PaymentSource;
import model.SessionEvent;

public abstract class PaymentFactory {
    public abstract ParcelableMarker createIntent(IntentConfig config, PaymentController controller, PaymentDelegate delegate, PaymentLogger logs);

    public abstract ParcelableMarker createSession(
            String apiKey,
            PaymentMethodDetails details,
            PaymentController controller,
            PaymentDelegate delegate,
            SessionEvent event,
            PaymentSource source,
            PaymentLogger logs
    );
}

/*
 * On close, fetches the value kept under a fixed string key in the a1_2 store and branches on its
 * concrete type: a b_2 sets the static zn.a_2.d to false, an a_2 or a null value changes nothing,
 * and any other SessionState throws y_2.
 */
package app.analytics;

import androidx.fragment.app.y_2;
import androidx.lifecycle.a1_2;

import app.analytics.a_2;
import app.analytics.b_2;

public final class SessionCloser implements AutoCloseable {
    public final a1_2 store;

    public SessionCloser(a1_2 store) {
        this.store = store;
    }

    @Override
    public final void close() {
        // The cast needs the stored value to be null or a SessionState; anything else fails here
        // with ClassCastException before any branch runs.
        SessionState sessionState = (SessionState) this.store.a("STRIPE_ANALYTICS_LOCAL_SESSION");
        if (sessionState != null) {
            if (sessionState instanceof b_2) {
                zn.a_2.d = false;
                return;
            }
            if (!(sessionState instanceof a_2)) {
                throw new y_2();
            }
        }
    }
}

/*
 * Supplies one constant key name, "elements.polling.timed_out", through KeyName.
 */
package app.stripe2;

import rf.KeyName;

public final class PollingTimeoutKey implements KeyName {
    @Override
    public final String name() {
        return "elements.polling.timed_out";
    }
}

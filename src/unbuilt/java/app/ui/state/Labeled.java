/*
 * Contract for items that expose an enabled state, a string key and CustomerSettings text.
 */
package app.ui.state;

import settings.CustomerSettings;

public interface Labeled {
    boolean isEnabled();

    String getKey();

    CustomerSettings getText();
}

/*
 * Callback receiving a refresh flag, controller, modifier, item set, current field, composer and
 * change flags.
 */
package app.ui3;

import java.util.Set;

public interface SelectionCallback {
    void update(boolean isRefresh, Controller controller, z1.q_2 modifier, Set items,
                FieldIdentifier current, j1.f0_2 composer, int changed);
}

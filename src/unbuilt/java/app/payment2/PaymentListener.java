/*
 * Callback that receives a quick range and account context when a payment changes.
 */
package app.payment2;

import explore.AccountContext;
import explore.ExploreQuickRange;

public interface PaymentListener {
    void onPaymentChanged(ExploreQuickRange exploreQuickRange, AccountContext accountContext);
}

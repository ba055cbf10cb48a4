/*
 * Abstract Parcelable state whose subclasses supply the selected quick range and the account
 * context.
 */
package app.payment2;

import android.os.Parcelable;

import explore.AccountContext;
import explore.ExploreQuickRange;

public abstract class PaymentSnapshot implements Parcelable {
    public abstract ExploreQuickRange getQuickRange();

    public abstract AccountContext getAccount();
}

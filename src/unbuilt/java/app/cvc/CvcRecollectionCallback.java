/*
 * Zero-argument action bound to a CvcRecollectionActivity; it returns the result of one of two
 * activity methods, picked by the tag fixed at construction.
 */
package app.cvc;

import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity;

import app.functions.Action;

public final class CvcRecollectionCallback implements Action {
    public final int tag;
    public final CvcRecollectionActivity activity;

    public CvcRecollectionCallback(CvcRecollectionActivity activity, int tag) {
        this.tag = tag;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Tag 0 calls g(); every other tag, including negative ones, calls e().
        switch (this.tag) {
            case 0:
                return this.activity.g();
            default:
                return this.activity.e();
        }
    }
}

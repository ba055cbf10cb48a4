/*
 * Abstract Parcelable whose subclasses must supply an e_2 through getData.
 */
package app.payment.ui;

import android.os.Parcelable;

public abstract class ParcelableArgs implements Parcelable {
    public abstract e_2 getData();
}

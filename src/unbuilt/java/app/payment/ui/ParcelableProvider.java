/*
 * Abstract Parcelable whose subclasses must supply an rh.z0_2 through getDataSource.
 */
package app.payment.ui;

import android.os.Parcelable;

public abstract class ParcelableProvider implements Parcelable {
    public abstract rh.z0_2 getDataSource();
}

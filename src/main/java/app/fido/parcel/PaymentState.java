/*
 * Parcelable base that declares read-only accessors for a payment state's name, title, code,
 * payload, item set and two boolean flags.
 */
package app.fido.parcel;

import android.os.Parcelable;

import java.util.Set;

public abstract class PaymentState implements Parcelable {

    public abstract String getName();

    public abstract String getTitle();

    public abstract Integer getCode();

    public abstract Object getPayload();

    /**
     * Raw Set: callers get no element type and must cast.
     */
    public abstract Set getItems();

    public abstract boolean isEnabled();

    public abstract boolean isReady();
}

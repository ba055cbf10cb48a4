/*
 * Abstract form field whose label, hint and priority are written to and read back from a Parcel.
 */
package app.form;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class FormField implements ScreenStateType, Parcelable {
    public String label;
    public String hint;
    public int priority;

    /**
     * Reads must follow the order writeToParcel uses (label, hint, priority), or values land in
     * the wrong fields.
     */
    public FormField(Parcel parcel) {
        this.label = parcel.readString();
        this.hint = parcel.readString();
        this.priority = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.label);
        parcel.writeString(this.hint);
        parcel.writeInt(this.priority);
    }

    public FormField() {
    }
}

/*
 * Declares a Parcelable base type whose subclasses supply three screen entries: primary, secondary
 * and tertiary.
 */
package app.ui3;

import android.os.Parcelable;

public abstract class ScreenDestinations implements Parcelable {
    public abstract ScreenEntry primaryContent();

    public abstract ScreenEntry secondaryContent();

    public abstract ScreenEntry tertiaryContent();
}

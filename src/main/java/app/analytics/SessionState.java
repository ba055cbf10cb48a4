/*
 * Empty Parcelable marker; SessionCloser casts the value it reads from its store to this type.
 */
package app.analytics;

import android.os.Parcelable;

public interface SessionState extends Parcelable {
}

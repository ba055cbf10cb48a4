/*
 * Abstract Parcelable base type for form arguments; it declares no members of its own.
 */
package app.forms;

import android.os.Parcelable;

public abstract class FormArguments implements Parcelable {}

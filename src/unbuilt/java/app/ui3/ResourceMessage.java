/*
 * Describes a message as a resource id plus an optional list of format arguments, which toMessage
 * turns into a ResourceText.
 */
package app.ui3;

import collections.DefaultCurrency;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import resources.ResourceText;
import app.fido.safeparcel.AppUtils;

public interface ResourceMessage {
    List getFormatArgs();

    int getMessage();

    default ResourceText toMessage() {
        Collection formatArgs = getFormatArgs();
        Object[] args;
        // A null list, or a null array from toArray, becomes an empty array, so a message without
        // arguments still yields text.
        if (formatArgs == null || (args = formatArgs.toArray(new Object[0])) == null) {
            args = new Object[0];
        }
        // copyOf passes a new array of the same length, not the array built above.
        return AppUtils.resIdTextWithArgs(getMessage(), Arrays.copyOf(args, args.length), DefaultCurrency.INSTANCE);
    }
}

/*
 * Implements ResourceMessage with only a resource id and no format arguments; equality and hashing
 * use the id alone.
 */
package app.ui3;

import java.util.List;
import app.home.ComposeHelpers;

public final class WarningMessage implements ResourceMessage {
    public final int message;

    public WarningMessage(int message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof WarningMessage) {
            return this.message == ((WarningMessage) object).message;
        }
        return false;
    }

    @Override
    public final int getMessage() {
        return this.message;
    }

    @Override
    public final List getFormatArgs() {
        // Returning null makes toMessage use an empty argument array.
        return null;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the id, which keeps it consistent with equals; for example, id
        // 5 gives 155.
        return Integer.hashCode(this.message) * 31;
    }

    @Override
    public final String toString() {
        // Format arguments are always null here, so the text states that directly.
        return ComposeHelpers.concatIntBetween("Warning(message=", this.message, ", formatArgs=null)");
    }
}

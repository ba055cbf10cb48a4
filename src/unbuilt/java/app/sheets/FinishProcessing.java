/*
 * A ProcessingEvent that carries a LayoutCheck; equality, hash code and string form all depend on
 * onComplete alone.
 */
package app.sheets;

import app.collect.LayoutCheck;

public final class FinishProcessing extends ProcessingEvent {
    public final LayoutCheck onComplete;

    public FinishProcessing(LayoutCheck onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference is equal; otherwise o must be a FinishProcessing with an equal
        // onComplete, and null fails the instanceof test.
        if (this != o) {
            if (o instanceof FinishProcessing) {
                FinishProcessing other = (FinishProcessing) o;
                if (onComplete.equals(other.onComplete)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // onComplete must be non-null, because equals and hashCode call methods on it.
        return onComplete.hashCode();
    }

    @Override
    public final String toString() {
        return "FinishProcessing(onComplete=" + onComplete + ")";
    }
}

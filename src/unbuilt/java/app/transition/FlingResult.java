/*
 * Value pair of two float coefficients with field-wise equality, hashing and a text form.
 */
package app.transition;

import t6.DataClassHashing;

public final class FlingResult
{
    public final float distanceCoefficient;

    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient)
    {
        this.distanceCoefficient = distanceCoefficient;

        this.velocityCoefficient = velocityCoefficient;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof FlingResult)) {
            return false;
        }

        FlingResult other = (FlingResult) obj;

        // Float.compare makes NaN equal NaN while 0.0f and -0.0f differ. This keeps equals
        // consistent with Float.hashCode.
        if (Float.compare(this.distanceCoefficient, other.distanceCoefficient) != 0) {
            return false;
        }

        return Float.compare(this.velocityCoefficient, other.velocityCoefficient) == 0;
    }

    @Override
    public final int hashCode()
    {
        int hashCode = Float.hashCode(this.distanceCoefficient);

        // Example: field hashes h1 and h2 combine as h1 * 31 + h2.
        int i = hashCode * 31;

        return i + Float.hashCode(this.velocityCoefficient);
    }

    @Override
    public final String toString()
    {
        // The builder gets the class name and first field here; DataClassHashing.l then receives
        // it with velocityCoefficient and ')'.
        return DataClassHashing.l(new StringBuilder("FlingResult(distanceCoefficient=").append(this.distanceCoefficient).append(", velocityCoefficient="), this.velocityCoefficient, ')');
    }
}

/*
 * Pair of coefficients returned by SplineLookup.lookupSpline: the fraction of total distance
 * covered, and the slope of that curve. FlingDecayAnimation scales them into position and
 * velocity, and equality and hashing are by value.
 */
package compose.animation;

public final class FlingResult {

    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FlingResult)) return false;
        FlingResult that = (FlingResult)other;
        // Float.compare keeps equals consistent with Float.hashCode, including for NaN and signed
        // zero.
        if (Float.compare(this.distanceCoefficient, that.distanceCoefficient) != 0) return false;
        if (Float.compare(this.velocityCoefficient, that.velocityCoefficient) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, hashes 3 and 5 combine to 3 * 31 + 5 = 98.
        return Float.hashCode(this.distanceCoefficient) * 31 + Float.hashCode(this.velocityCoefficient);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FlingResult(distanceCoefficient=");
        sb.append(distanceCoefficient);
        sb.append(", velocityCoefficient=");
        sb.append(velocityCoefficient);
        sb.append(')');
        return sb.toString();
    }
}

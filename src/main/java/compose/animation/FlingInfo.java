/*
 * Immutable result of FlingCalculator.flingInfo: the starting velocity, the travel distance and
 * the duration in milliseconds. It provides value equality, hashing and a readable string form.
 */
package compose.animation;

import helpers.RequestFactory;

public final class FlingInfo {

    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(float velocity, float distance, long duration) {
        this.initialVelocity = velocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FlingInfo)) return false;
        FlingInfo that = (FlingInfo) other;
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0 as different from -0.0.
        if (Float.compare(this.initialVelocity, that.initialVelocity) != 0) return false;
        if (Float.compare(this.distance, that.distance) != 0) return false;
        if (this.duration != that.duration) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from initialVelocity's hash times 31, folds distance in through
        // RequestFactory.hashFloat, then adds the duration's hash.
        int result = RequestFactory.hashFloat(Float.hashCode(this.initialVelocity) * 31, this.distance, 31);
        return Long.hashCode(this.duration) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FlingInfo(initialVelocity=");
        sb.append(initialVelocity);
        sb.append(", distance=");
        sb.append(distance);
        sb.append(", duration=").append(duration).append(')');
        return sb.toString();
    }
}

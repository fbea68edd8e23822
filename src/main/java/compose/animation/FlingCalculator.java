/*
 * Computes how far and how long a fling travels from its starting velocity, using friction times a
 * coefficient scaled by screen density. decelerationLog is the shared first step for both
 * flingInfo and FlingDecayAnimation.
 */
package compose.animation;

import unit.Density;

public final class FlingCalculator {

    public final float friction;
    public final float physicalCoefficient;

    public FlingCalculator(float friction, Density density) {
        this.friction = friction;
        float density4160ppi = density.getDensity();
        float decelerationRate = FlingPhysics.decelerationRate;
        // Product of screen density and fixed constants; for example, density 2.0 gives 2.0 *
        // 386.0878 * 160 * 0.84, about 103780.
        this.physicalCoefficient = density4160ppi * 386.0878F * 160.0F * 0.84F;
    }

    public final FlingInfo flingInfo(float velocity) {
        double log = this.decelerationLog(velocity);
        double rate = FlingPhysics.decelerationRate;
        double decelMinus1 = rate - 1.0;
        double coefficient = this.friction * this.physicalCoefficient;
        float dist = (float)(Math.exp(rate / decelMinus1 * log) * coefficient);
        // The duration is truncated to whole milliseconds.
        long duration = (long)(Math.exp(log / decelMinus1) * (double)1000);
        return new FlingInfo(velocity, dist, duration);
    }

    public final double decelerationLog(float velocity) {
        float[] table = SplineLookup.splineTable;
        float coefficient = this.friction * this.physicalCoefficient;
        return Math.log((double)(Math.abs(velocity) * 0.35F) / coefficient);
    }
}

/*
 * Decay animation for flings that hands the physics to a FlingCalculator built from the platform
 * scroll friction and the given density. Every query recomputes the fling from the initial
 * velocity. Total distance and duration come from the calculator, and progress along the fling
 * comes from SplineLookup.
 */
package compose.animation;

import unit.Density;

import anim.DecayAnimation;

public final class FlingDecayAnimation implements DecayAnimation {

    public final FlingCalculator calculator;

    public FlingDecayAnimation(Density density) {
        this.calculator = new FlingCalculator(FlingConfigKt.scrollFriction, density);
    }

    @Override
    public final long durationNanos(float initialVelocity) {
        double log = this.calculator.decelerationLog(initialVelocity);
        double decelMinus1 = FlingPhysics.decelerationRate - 1.0;
        long duration = (long)(Math.exp(log / decelMinus1) * (double)1000);
        // The calculator's duration is in whole milliseconds, so multiplying by one million gives
        // nanoseconds.
        return duration * 1000000L;
    }

    @Override
    public final float absVelocityThreshold() {
        return 0.0f;
    }

    @Override
    public final float targetValue(float initialValue, float velocity) {
        FlingCalculator calc = this.calculator;
        double log = calc.decelerationLog(velocity);
        double rate = FlingPhysics.decelerationRate;
        double coefficient = calc.friction * calc.physicalCoefficient;
        float dist = (float)(Math.exp(rate / (rate - 1.0) * log) * coefficient);
        // The calculator works from |velocity|, so the velocity's sign supplies the direction.
        return Math.signum(velocity) * dist + initialValue;
    }

    @Override
    public final float velocityAt(long playTimeNanos, float initialVelocity) {
        // Integer division truncates to whole milliseconds, so 1,999,999 ns gives 1 ms. With a 500
        // ms duration and 250 ms played, the normalized time is 0.5; a duration of zero or less
        // counts as finished (1.0).
        long playTimeMillis = playTimeNanos / 1000000L;
        FlingInfo info = this.calculator.flingInfo(initialVelocity);
        long duration = info.duration;
        float playTimeNormalized = duration > 0L ? (float)playTimeMillis / duration : 1.0f;
        FlingResult res = SplineLookup.lookupSpline(playTimeNormalized);
        // Slope times distance over duration is a rate per millisecond, and the factor 1000 turns
        // it into a rate per second.
        return Math.signum(info.initialVelocity) * res.velocityCoefficient * info.distance / duration * 1000.0F;
    }

    @Override
    public final float valueAt(float initialValue, float initialVelocity, long playTimeNanos) {
        long playTimeMillis = playTimeNanos / 1000000L;
        FlingInfo info = this.calculator.flingInfo(initialVelocity);
        long duration = info.duration;
        float playTimeNormalized = duration > 0L ? (float)playTimeMillis / duration : 1.0f;
        return Math.signum(info.initialVelocity) * info.distance * SplineLookup.lookupSpline(playTimeNormalized).distanceCoefficient + initialValue;
    }
}

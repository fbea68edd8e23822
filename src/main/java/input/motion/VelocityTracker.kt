/*
 * Estimates a one-axis velocity from timestamped values. addSample overwrites a 20-slot ring of
 * reused Sample objects, and computeVelocity walks that ring from newest to oldest, keeping
 * samples within the age limits. It then fits them with AddressSection.polyFitLeastSquares (Lsq2)
 * or the impulse method, converts to per-second units and clamps the result. In differential mode
 * each value is a change, not a position, and only Impulse is allowed.
 */
package input.motion

import common.StringResources
import numeric.AddressSection
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.sign

internal class VelocityTracker(private val differential: Boolean = false, private val strategy: Strategy = Strategy.Lsq2) {
    private var index = 0
    private val minPoints = when (strategy) {
        Strategy.Lsq2 -> 3
        Strategy.Impulse -> 2
    }

    private val samples = arrayOfNulls<Sample>(HISTORY_SIZE)

    private val values = FloatArray(HISTORY_SIZE)
    private val times = FloatArray(HISTORY_SIZE)
    private val scratch = FloatArray(3)

    init {
        // check throws IllegalStateException for differential Lsq2.
        check(!(differential && strategy == Strategy.Lsq2)) {
            "Lsq2 not (yet) supported for differential axes"
        }
    }

    /**
     * The one-argument form picks Impulse, so differential = true passes the init check.
     */
    constructor(differential: Boolean) : this(differential, Strategy.Impulse)

    fun addSample(time: Long, data: Float) {
        // Advancing before writing keeps index on the newest sample; the first sample lands in
        // slot 1.
        index = (index + 1) % HISTORY_SIZE
        samples[index].let {
            if (it == null) {
                samples[index] = Sample(time, data)
            } else {
                it.time = time
                it.value = data
            }
        }
    }

    fun computeVelocity(maximumVelocity: Float): Float {
        // The negated comparison rejects NaN as well as zero and negatives.
        if (!(maximumVelocity > 0f)) {
            StringResources.fail("maximumVelocity should be a positive value. You specified=$maximumVelocity")
        }

        val youngestSample = samples[index] ?: return 0f
        var sampleCount = 0

        // Sample the gap of the next point is measured from
        var olderSample: Sample = youngestSample

        var previousIndex = index
        while (sampleCount < HISTORY_SIZE) {
            val previousSample = samples[previousIndex] ?: break

            val age = (youngestSample.time - previousSample.time).toFloat()
            val gap = abs(previousSample.time - olderSample.time).toFloat()
            // For Lsq2 or differential the next gap is between neighbouring samples; for plain
            // Impulse it stays measured from the youngest, so it equals age.
            olderSample = if (strategy == Strategy.Lsq2 || differential) previousSample else youngestSample

            // Example: for Lsq2 samples at 100, 90, 80 and 30, the sample at 30 has a gap of 50 >
            // 40, which ends the walk.
            if (age > HORIZON_MILLISECONDS || gap > MAX_SAMPLE_AGE_MILLISECONDS) break

            values[sampleCount] = previousSample.value
            // Times are stored newest first as non-positive offsets from the youngest sample.
            times[sampleCount] = -age

            previousIndex = if (previousIndex == 0) HISTORY_SIZE else previousIndex
            previousIndex--
            sampleCount++
        }

        if (sampleCount < minPoints) return 0f

        fun lsq2Velocity(): Float {
            return try {
                // The fit writes into scratch, and index 1 is taken as the velocity; an
                // IllegalArgumentException gives 0.
                AddressSection.polyFitLeastSquares(times, values, sampleCount, scratch)
                scratch[1]
            } catch (e: IllegalArgumentException) {
                0f
            }
        }

        fun impulseVelocity(): Float {
            var work = 0f
            var endTime = times[sampleCount - 1]
            // Walks consecutive pairs from oldest to newest; a pair with equal times is skipped
            // but still advances endTime.
            for (i in sampleCount - 1 downTo 1) {
                val startTime = times[i - 1]
                if (endTime != startTime) {
                    val values = values

                    // A differential value is a delta, so the newer value over the interval is the
                    // velocity of that segment.
                    val v = ((if (differential) -values[i - 1] else values[i] - values[i - 1]) / (endTime - startTime))
                    // Velocity implied by the work accumulated so far
                    val signWork = work.sign
                    val previousWork = work.absoluteValue
                    val velocitySquared = previousWork * 2
                    val newVelocity = v - (signWork * kotlin.math.sqrt(velocitySquared))

                    val newWork = v.absoluteValue
                    work += newWork * newVelocity

                    // Halving the first segment makes its implied velocity exact: v = 2 gives work
                    // 4, halved to 2, and sqrt(2 * 2) = 2.
                    if (i == (sampleCount - 1)) {
                        work *= 0.5f
                    }
                }
                endTime = startTime
            }

            return work.sign * kotlin.math.sqrt(work.absoluteValue * 2)
        }

        val velocityPxPerMs = when (strategy) {
            Strategy.Lsq2 -> lsq2Velocity()
            Strategy.Impulse -> impulseVelocity()
        }

        val velocityPxPerSecond = velocityPxPerMs * 1000

        // Zero and NaN give 0; otherwise the result is clamped, so 3000 with a maximum of 2000
        // gives 2000 and -3000 gives -2000.
        val sign = when {
            velocityPxPerSecond == 0f -> 0f
            velocityPxPerSecond.isNaN() -> 0f
            velocityPxPerSecond > 0f -> velocityPxPerSecond.coerceAtMost(maximumVelocity)
            else -> velocityPxPerSecond.coerceAtLeast(-maximumVelocity)
        }

        return sign
    }

    companion object {
        private const val HISTORY_SIZE = 20
        private const val HORIZON_MILLISECONDS = 100
        private const val MAX_SAMPLE_AGE_MILLISECONDS = 40
    }
}

/*
 * Cuts a stack trace longer than maxLength down to its first and last frames, and returns shorter
 * traces unchanged.
 */
package app.stacktrace;

public final class HeadTailTrimmer implements StackTraceTransformer {
    public final int maxLength;

    public HeadTailTrimmer(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public final StackTraceElement[] transform(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= maxLength) {
            return stackTrace;
        }

        // For maxLength 5 and 10 frames, half is 2 and firstHalf is 3, so frames 0-2 and 8-9 are
        // kept; an odd limit gives the extra frame to the head.
        int half = maxLength / 2;
        int firstHalf = maxLength - half;
        StackTraceElement[] result = new StackTraceElement[maxLength];

        System.arraycopy(stackTrace, 0, result, 0, firstHalf);
        System.arraycopy(stackTrace, stackTrace.length - half, result, firstHalf, half);

        return result;
    }
}

/*
 * StackTraceTransformer that shortens traces longer than limit by running the given transformers
 * and, if the result still exceeds limit, cutting it to limit frames with a HeadTailTrimmer built
 * for that limit.
 */
package app.stacktrace;

public final class StackTraceChain implements StackTraceTransformer {
    public final int limit;
    public final StackTraceTransformer[] transformers;
    public final HeadTailTrimmer trimmer;

    public StackTraceChain(int limit, StackTraceTransformer... transformers) {
        this.limit = limit;
        this.transformers = transformers;
        this.trimmer = new HeadTailTrimmer(limit);
    }

    @Override
    public final StackTraceElement[] transform(StackTraceElement[] stackTrace) {
        StackTraceElement[] result = stackTrace;
        // Traces already within limit are returned as they are, and no transformer is called.
        if (result.length <= limit) {
            return result;
        }

        for (StackTraceTransformer transformer : transformers) {
            if (result.length <= limit) {
                break;
            }
            result = transformer.transform(stackTrace);
        }

        // This last step means any result longer than limit comes back with exactly limit frames.
        if (result.length > limit) {
            result = trimmer.transform(result);
        }

        return result;
    }
}

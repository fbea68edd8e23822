/*
 * Shortens a stack trace by dropping back-to-back repeats of a run of frames, as recursion
 * produces, and keeps at most maxRepeats copies of each run; if nothing is dropped, the input
 * array itself is returned.
 */
package app.stacktrace;

import java.util.HashMap;
import java.util.Map;

public final class RepeatCollapser implements StackTraceTransformer {
    public final int maxRepeats;

    /**
     * A default of 1 keeps only the first occurrence of a repeated run.
     */
    public RepeatCollapser() {
        this(1);
    }

    public RepeatCollapser(int maxRepeats) {
        this.maxRepeats = maxRepeats;
    }

    @Override
    public final StackTraceElement[] transform(StackTraceElement[] stackTrace) {
        // last index at which each element was seen
        Map<StackTraceElement, Integer> lastOccurrences = new HashMap<>();
        // Sized to the input because the output is never longer.
        StackTraceElement[] result = new StackTraceElement[stackTrace.length];

        int repeatCount = 1;
        int collapsedIndex = 0;
        int originalIndex = 0;
        while (originalIndex < stackTrace.length) {
            StackTraceElement element = stackTrace[originalIndex];
            Integer lastOccurrence = lastOccurrences.get(element);

            // CHECK FOR REPEATED PATTERN
            if (lastOccurrence != null) {
                // The run length is the distance back to the last time this frame appeared.
                int patternLength = originalIndex - lastOccurrence;
                // A run is only tested when a full copy of it fits before the end of the trace.
                if (originalIndex + patternLength <= stackTrace.length) {
                    boolean isRepeat = true;

                    // COMPARE LINE BY LINE
                    for (int offset = 0; offset < patternLength; offset++) {
                        if (!stackTrace[lastOccurrence + offset].equals(stackTrace[originalIndex + offset])) {
                            isRepeat = false;
                            break;
                        }
                    }

                    if (isRepeat) {
                        int length = originalIndex - lastOccurrence;
                        // With maxRepeats 1, in A B A B A B C the run A B is found again at index
                        // 2 and at index 4 and skipped both times, giving A B C; with maxRepeats 2
                        // the first repeat is kept, giving A B A B C.
                        if (repeatCount < maxRepeats) {
                            System.arraycopy(stackTrace, originalIndex, result, collapsedIndex, length);
                            collapsedIndex += length;
                            repeatCount++;
                        }
                        // Moving the last occurrence forward lets the next repeat of the same run
                        // be compared against the copy just passed.
                        lastOccurrences.put(element, originalIndex);
                        originalIndex += length;
                        continue;
                    }
                }
            }

            // copy the element
            result[collapsedIndex++] = stackTrace[originalIndex];
            // Any single copied frame breaks the run, so the repeat count starts over.
            repeatCount = 1;
            lastOccurrences.put(element, originalIndex);
            originalIndex++;
        }

        // A trimmed copy is returned only when frames were removed; otherwise the original array
        // comes back.
        if (collapsedIndex < stackTrace.length) {
            StackTraceElement[] finalResult = new StackTraceElement[collapsedIndex];
            System.arraycopy(result, 0, finalResult, 0, collapsedIndex);
            return finalResult;
        }

        return stackTrace;
    }
}

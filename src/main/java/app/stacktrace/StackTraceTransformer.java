/*
 * Contract shared by the stack trace steps: take an array of frames and return the frames to use
 * instead.
 */
package app.stacktrace;

public interface StackTraceTransformer {
    StackTraceElement[] transform(StackTraceElement[] rawTrace);
}

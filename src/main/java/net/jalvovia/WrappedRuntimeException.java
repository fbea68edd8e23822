/*
 * Unchecked exception with the four usual constructor forms, each passing its arguments to the
 * matching RuntimeException constructor.
 */
package net.jalvovia;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException() {
    }

    public WrappedRuntimeException(String msg) {
        super(msg);
    }

    public WrappedRuntimeException(String msg, Throwable t) {
        super(msg, t);
    }

    public WrappedRuntimeException(Throwable t) {
        super(t);
    }
}

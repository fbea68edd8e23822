/*
 * Lazy provider that calls its delegate once and caches the result, using double-checked locking.
 */
package functional;

import java.io.Serializable;

public final class MemoizingSupplier<T> implements Provider<T>, Serializable {

    public final Provider<T> delegate;
    /**
     * The fields are volatile and written after value, so a reader that sees true also sees the
     * stored value. Being transient, they reset after deserialization and force a new call.
     */
    public transient volatile boolean initialized;
    public transient T value;

    public MemoizingSupplier(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    // If the delegate throws, initialized stays false and the next get tries
                    // again. A null result is cached like any other value.
                    T t = delegate.get();
                    value = t;
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public String toString() {
        Object stuffToToString = initialized
                        ? "<supplier that returned " + value + ">"
                        : delegate;
        return "Suppliers.memoize(" + stuffToToString + ")";
    }

}

/*
 * A provider that computes once and then drops its delegate. delegate must be assigned before the
 * first get, or requireNonNull throws.
 */
package functional;

import java.util.Objects;

public final class OnceSupplier<T> implements Provider<T> {

    public volatile Provider<T> delegate;
    public volatile boolean initialized;
    public T value;

    @Override
    public T get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    Provider<T> source = this.delegate;
                    Objects.requireNonNull(source);
                    T t = source.get();
                    value = t;
                    initialized = true;
                    // Clearing the delegate releases it once the value is cached. toString relies
                    // on this null to know it should report the result.
                    delegate = null;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public String toString() {
        Object stuffToToString = delegate;
        // Before delegate is assigned, this branch also runs and reports a returned null.
        if (stuffToToString == null) {
            stuffToToString = "<supplier that returned " + value + ">";
        }
        return "Suppliers.memoize(" + stuffToToString + ")";
    }

}

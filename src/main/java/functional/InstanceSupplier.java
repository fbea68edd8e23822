/*
 * A provider that returns the one instance it was built with. Equality, hashing and text are based
 * on that instance.
 */
package functional;

import java.io.Serializable;
import java.util.Arrays;

@SuppressWarnings("serial")
public final class InstanceSupplier<T> implements Provider<T>, Serializable {

    public final T instance;

    public InstanceSupplier(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof InstanceSupplier) {
            InstanceSupplier<?> that = (InstanceSupplier<?>) obj;
            // Objects.equals treats two null instances as equal.
            return java.util.Objects.equals(this.instance, that.instance);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For a one-element array this gives 31 plus the instance hash; for example, a null
        // instance gives 31.
        return Arrays.hashCode(new Object[] {instance});
    }

    @Override
    public String toString() {
        return "Suppliers.ofInstance(" + instance + ")";
    }

}

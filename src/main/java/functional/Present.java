package functional;

/**
 * An Optional that holds a reference and reports it as present.
 */
public final class Present<T> extends Optional<T> {

    public final T reference;

    public Present(T reference) {
        this.reference = reference;
    }

    @Override
    public T get() {
        return reference;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof Present<?>) {
            Present<?> other = (Present<?>) object;
            // Calls equals on reference, so a null reference throws NullPointerException here, and
            // the same happens in hashCode.
            return this.reference.equals(other.reference);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is the constant 0x598df91c plus the reference hash, and int overflow simply
        // wraps around.
        return 0x598df91c + reference.hashCode();
    }

    @Override
    public String toString() {
        return "Optional.of(" + reference + ")";
    }
}

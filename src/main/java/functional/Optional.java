/*
 * Serializable abstract base with get and isPresent; the Present subclass below reports true.
 */
package functional;

import java.io.Serializable;

public abstract class Optional<T> implements Serializable {

    public abstract T get();

    public abstract boolean isPresent();

}

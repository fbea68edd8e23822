/*
 * Supplier subtype with no added methods, used by the supplier classes here.
 */
package functional;

import java.util.function.Supplier;

public interface Provider<T> extends Supplier<T> {}

/*
 * Function subtype with no added methods, kept as a named type.
 */
package functional;

import java.util.function.Function;

public interface ValueFunction<T, R> extends Function<T, R> {}

/*
 * Wraps ComposableFactory.FIRST, the index 0 instance that draws the placeholder, in one
 * ComposableLambda built at class initialisation and shared as lambda1.
 */
package app.chat.compose;

import androidx.compose.runtime.internal.ComposableLambda;

@SuppressWarnings({"InstantiationOfUtilityClass"})
public final class ComposableCacheE {

    public static final ComposableCacheE $this = new ComposableCacheE();

    public static final ComposableLambda lambda1 = new ComposableLambda(
            -2045311586,
            false,
            ComposableFactory.FIRST
    );

}

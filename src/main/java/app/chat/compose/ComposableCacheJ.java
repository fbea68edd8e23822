/*
 * Wraps ComposableFactory.SECOND, the index 1 instance that draws the tinted icon, in one
 * ComposableLambda built at class initialisation and exposed as lambda1.
 */
package app.chat.compose;

import androidx.compose.runtime.internal.ComposableLambda;

@SuppressWarnings({"InstantiationOfUtilityClass"})
public final class ComposableCacheJ {
    public static final ComposableCacheJ $this = new ComposableCacheJ();

    public static final ComposableLambda lambda1 = new ComposableLambda(
            -392398001,
            false,
            ComposableFactory.SECOND
    );

}

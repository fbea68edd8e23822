/*
 * Wraps SubcomposeImageSlot.INSTANCE in one ComposableLambda built at class initialisation with a
 * fixed key and false, shared through lambda1.
 */
package app.chat.compose;

import androidx.compose.runtime.internal.ComposableLambda;

@SuppressWarnings({"InstantiationOfUtilityClass"})
public final class ComposableCacheH {
    public static final ComposableCacheH $this = new ComposableCacheH();
    public static final ComposableLambda lambda1 = new ComposableLambda(
            -1207235421,
            false,
            SubcomposeImageSlot.INSTANCE
    );
}

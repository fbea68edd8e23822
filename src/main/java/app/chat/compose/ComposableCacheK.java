/*
 * Wraps ComposableFactory.THIRD, whose branch only runs the skip check and draws nothing, in one
 * ComposableLambda built at class initialisation as lambda1.
 */
package app.chat.compose;

import androidx.compose.runtime.internal.ComposableLambda;

@SuppressWarnings({"InstantiationOfUtilityClass"})
public final class ComposableCacheK {

    public static final ComposableCacheK $this = new ComposableCacheK();

    public static final ComposableLambda lambda1 = new ComposableLambda(
            733439191,
            false,
            ComposableFactory.THIRD
    );

}

/*
 * Builds a single ComposableLambda once, at class initialisation, with a fixed key, false and
 * ComposableSingletons.cardContent as body, and shares it through the static field lambda1.
 */
package app.chat.compose;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds the cached composable lambda built from {@link ComposableSingletons}.
 */
@SuppressWarnings({"InstantiationOfUtilityClass"})
public final class ComposableCacheC {
    public static final ComposableCacheC $this = new ComposableCacheC();

    public static final ComposableLambda lambda1 = new ComposableLambda(
            1263704561,
            false,
            ComposableSingletons.cardContent
    );
}

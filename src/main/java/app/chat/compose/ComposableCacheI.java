/*
 * Builds five ComposableLambda objects when the class is initialised, around the
 * ComposableSingletons fields itemSpacer12B, itemSpacer6C, itemSpacer6D, itemSpacer6E and
 * itemSpacer6F, in that order as lambda1 to lambda5. Each has its own fixed key and false, and all
 * are static, so every reader shares the same five instances.
 */
package app.chat.compose;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds cached composable lambdas built from {@link ComposableSingletons}.
 */
@SuppressWarnings({"InstantiationOfUtilityClass"})
public final class ComposableCacheI {
    public static final ComposableCacheI $this = new ComposableCacheI();

    public static final ComposableLambda lambda1 = new ComposableLambda(
            -1009215214,
            false,
            ComposableSingletons.itemSpacer12B
    );
    public static final ComposableLambda lambda2 = new ComposableLambda(
            -1934946615,
            false,
            ComposableSingletons.itemSpacer6C
    );
    public static final ComposableLambda lambda3 = new ComposableLambda(
            -1002077824,
            false,
            ComposableSingletons.itemSpacer6D
    );
    public static final ComposableLambda lambda4 = new ComposableLambda(
            1993682673,
            false,
            ComposableSingletons.itemSpacer6E
    );
    public static final ComposableLambda lambda5 = new ComposableLambda(
            1695212392,
            false,
            ComposableSingletons.itemSpacer6F
    );
}

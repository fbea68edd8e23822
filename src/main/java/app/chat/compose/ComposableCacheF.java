/*
 * Builds three ComposableLambda objects at class initialisation, each with its own fixed key and
 * false, around the ComposableSingletons fields itemSpacer12A, itemSpacer6A and itemSpacer6B,
 * exposed in that order as lambda1 to lambda3.
 */
package app.chat.compose;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds cached composable lambdas built from {@link ComposableSingletons}.
 */
@SuppressWarnings({"InstantiationOfUtilityClass"})
public final class ComposableCacheF {
    public static final ComposableCacheF $this = new ComposableCacheF();

    public static final ComposableLambda lambda1 = new ComposableLambda(
            650182612,
            false,
            ComposableSingletons.itemSpacer12A
    );
    public static final ComposableLambda lambda2 = new ComposableLambda(
            836156861,
            false,
            ComposableSingletons.itemSpacer6A
    );
    public static final ComposableLambda lambda3 = new ComposableLambda(
            -1679270234,
            false,
            ComposableSingletons.itemSpacer6B
    );
}

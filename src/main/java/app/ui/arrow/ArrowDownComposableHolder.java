/*
 * Singleton holder that builds, once during static initialization, a ComposableLambdaImpl wrapping
 * the shared ArrowDownIconLambda instance.
 */
package app.ui.arrow;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ArrowDownComposableHolder {
    public static final ComposableLambdaImpl composable;
    public static final ArrowDownComposableHolder INSTANCE = new ArrowDownComposableHolder();

    static {
        ArrowDownIconLambda lambda = ArrowDownIconLambda.INSTANCE;
        // Built once per class load, so every reader of composable gets the same object.
        composable = new ComposableLambdaImpl(-822663430, false, lambda);
    }
}

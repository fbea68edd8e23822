/*
 * Singleton holder that wraps DefaultMessageContent.INSTANCE in a ComposableLambdaImpl during
 * static initialization, so every caller shares one composable.
 */
package app.ui.arrow;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ChevronComposableHolder {
    public static final ComposableLambdaImpl composable;
    public static final ChevronComposableHolder INSTANCE = new ChevronComposableHolder();

    static {
        DefaultMessageContent defaultMessageContent = DefaultMessageContent.INSTANCE;
        // Runs once when the class loads; later reads of composable reuse this object.
        composable = new ComposableLambdaImpl(1908237832, false, defaultMessageContent);
    }
}

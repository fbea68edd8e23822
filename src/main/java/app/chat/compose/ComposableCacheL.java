/*
 * Builds two ComposableLambda objects at class initialisation, lambda1 around
 * ComposableSingletons.okButton and lambda2 around ComposableSingletons.cancelButton, each with
 * its own fixed key; INSTANCE is the single object of this class made here.
 */
package app.chat.compose;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableCacheL {
    public static final ComposableCacheL INSTANCE = new ComposableCacheL();
    public static final ComposableLambda lambda1 = new ComposableLambda(
            -600614690,
            false,
            ComposableSingletons.okButton
    );
    public static final ComposableLambda lambda2 = new ComposableLambda(
            261218912,
            false,
            ComposableSingletons.cancelButton
    );
}

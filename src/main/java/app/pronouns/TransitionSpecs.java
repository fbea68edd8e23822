/*
 * Holds a shared instance and two composable lambdas that are created once when the class loads.
 * Each lambda wraps a content block from WelcomeComposables under its own fixed integer key.
 */
package app.pronouns;

import androidx.compose.runtime.internal.ComposableLambda;

public final class TransitionSpecs {
    public static final TransitionSpecs instance = new TransitionSpecs();

    public static final ComposableLambda fadeIn = new ComposableLambda(-1870422579, false, WelcomeComposables.INSTANCE.getAgeNoteContent());

    public static final ComposableLambda fadeOut = new ComposableLambda(590111488, false, WelcomeComposables.INSTANCE.getSearchIconContent());
}

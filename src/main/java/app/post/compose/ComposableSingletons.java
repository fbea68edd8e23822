/*
 * Holds five composable lambdas created once when the class loads. The first wraps
 * ScaffoldContent.INSTANCE, and the rest wrap spacer members of SpacerItemComposable. Each has its
 * own fixed integer key and a false flag, and callers read these static fields instead of building
 * new wrappers.
 */
package app.post.compose;

import e0.ComposableLambdaImpl;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final ComposableLambdaImpl contentSlotOne =
            new ComposableLambdaImpl(-346282677, false, ScaffoldContent.INSTANCE);
    public static final ComposableLambdaImpl contentSlotTwo =
            new ComposableLambdaImpl(-253683274, false, SpacerItemComposable.spacerLargeFirst);
    public static final ComposableLambdaImpl contentSlotThree =
            new ComposableLambdaImpl(754549615, false, SpacerItemComposable.spacerSmallFirst);
    public static final ComposableLambdaImpl contentSlotFour =
            new ComposableLambdaImpl(1630958903, false, SpacerItemComposable.spacerSmallSecond);
    public static final ComposableLambdaImpl contentSlotFive =
            new ComposableLambdaImpl(674632289, false, SpacerItemComposable.spacerLargeSecond);
}

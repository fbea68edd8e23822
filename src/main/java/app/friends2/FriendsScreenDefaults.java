/*
 * Single shared holder for a ComposableLambda that wraps LazyItemContent, created once in the
 * static initializer so every use sees the same instance.
 */
package app.friends2;

public final class FriendsScreenDefaults {

    public static final FriendsScreenDefaults INSTANCE =
            new FriendsScreenDefaults();

    public static final composition.ComposableLambda composableLambda;

    static {
        LazyItemContent p = LazyItemContent.INSTANCE;

        // 586408637 is the composition key of this lambda
        composableLambda =
                new composition.ComposableLambda(
                        586408637,
                        false,
                        p
                );
    }
}

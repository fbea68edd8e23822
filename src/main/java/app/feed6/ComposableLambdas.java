/*
 * Holds three shared e0.a_2 instances, created once when the class loads. Each one is built from a
 * fixed integer key, false and a value from a FeedComposables getter.
 */
package app.feed6;

public final class ComposableLambdas {
    public static final ComposableLambdas INSTANCE = new ComposableLambdas();
    public static final e0.a_2 lambda1 = new e0.a_2(-560211336, false, FeedComposables.INSTANCE.getSEARCH_CARD());
    public static final e0.a_2 lambda2 = new e0.a_2(1256264278, false, FeedComposables.INSTANCE.getLAZY_ITEM_SPACER());
    public static final e0.a_2 lambda3 = new e0.a_2(788584575, false, FeedComposables.INSTANCE.getLAZY_ITEM_SPACER_DEFAULT());
}

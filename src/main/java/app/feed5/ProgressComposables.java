/*
 * Holds five composable lambdas created once when the class loads. Each wraps one ReportLazyItems
 * member with its own fixed integer key and a false flag. Callers read these static fields rather
 * than building new wrappers on each composition.
 */
package app.feed5;

import e0.ComposableLambdaImpl;

public final class ProgressComposables {
    public static final ProgressComposables INSTANCE = new ProgressComposables();
    /**
     * Each key is a distinct literal, so no two slots share one.
     */
    public static final ComposableLambdaImpl slotOne =
            new ComposableLambdaImpl(-2134976712, false, ReportLazyItems.headerItem);
    public static final ComposableLambdaImpl slotTwo =
            new ComposableLambdaImpl(-1320805279, false, ReportLazyItems.reportInfoItem);
    public static final ComposableLambdaImpl slotThree =
            new ComposableLambdaImpl(1618469933, false, ReportLazyItems.reportTextItem);
    public static final ComposableLambdaImpl slotFour =
            new ComposableLambdaImpl(1467411812, false, ReportLazyItems.spacerItem);
    public static final ComposableLambdaImpl slotFive =
            new ComposableLambdaImpl(-879825051, false, ReportLazyItems.defaultSpacerItem);
}

/*
 * Holds six shared ComposableLambda instances, created once when the class loads. Each one wraps a
 * single PagerItemContent entry, so callers can share one object per entry instead of building a
 * new lambda each time.
 */
package app.notification;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableSingletons {
    /**
     * This is the only instance made here; the slots are static and can be read without it.
     */
    public static final ComposableSingletons instance = new ComposableSingletons();
    public static final ComposableLambda firstSlot;
    public static final ComposableLambda secondSlot;
    public static final ComposableLambda thirdSlot;
    public static final ComposableLambda fourthSlot;
    public static final ComposableLambda fifthSlot;
    public static final ComposableLambda sixthSlot;

    static {
        PagerItemContent pagerItemContent = PagerItemContent.ItemEmpty;
        // Each slot pairs a distinct integer constant and false with a different PagerItemContent
        // entry; the six integer constants are all different from one another.
        firstSlot = new ComposableLambda(692972880, false, pagerItemContent);
        PagerItemContent pagerItemContent2 = PagerItemContent.ItemNothingToReport;
        secondSlot = new ComposableLambda(1318740565, false, pagerItemContent2);
        PagerItemContent pagerItemContent3 = PagerItemContent.ItemSpacer;
        thirdSlot = new ComposableLambda(-538412098, false, pagerItemContent3);
        PagerItemContent pagerItemContent4 = PagerItemContent.ItemPrevious;
        fourthSlot = new ComposableLambda(-487368483, false, pagerItemContent4);
        PagerItemContent pagerItemContent5 = PagerItemContent.ItemNewest;
        fifthSlot = new ComposableLambda(13069922, false, pagerItemContent5);
        PagerItemContent pagerItemContent6 = PagerItemContent.ItemNothingToReportAlt;
        sixthSlot = new ComposableLambda(-1401572789, false, pagerItemContent6);
    }
}

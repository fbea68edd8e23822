/*
 * Holds five static e0.a_2 objects, one for each SearchSectionItems constant used here, created
 * once when the class is initialized. Each takes an int key, false and the matching section item,
 * and the five keys are all different.
 */
package app.search;

public final class ScreenComposables {
    public static final e0.a_2 exploreItem;
    public static final e0.a_2 recentItem;
    public static final e0.a_2 topSpacer;
    public static final e0.a_2 accountsItem;
    public static final e0.a_2 bottomSpacer;
    /**
     * The single shared ScreenComposables, set up during the same static initialization as the
     * five fields.
     */
    public static final ScreenComposables instance = new ScreenComposables();

    static {
        SearchSectionItems searchSectionItems = SearchSectionItems.ExploreItem;
        exploreItem = new e0.a_2(-558290850, false, searchSectionItems);
        SearchSectionItems searchSectionItems2 = SearchSectionItems.RecentItem;
        recentItem = new e0.a_2(-1459433401, false, searchSectionItems2);
        SearchSectionItems searchSectionItems3 = SearchSectionItems.TopSpacer;
        topSpacer = new e0.a_2(-1632623619, false, searchSectionItems3);
        SearchSectionItems searchSectionItems4 = SearchSectionItems.AccountsItem;
        accountsItem = new e0.a_2(1155173865, false, searchSectionItems4);
        SearchSectionItems searchSectionItems5 = SearchSectionItems.BottomSpacer;
        bottomSpacer = new e0.a_2(-1068510190, false, searchSectionItems5);
    }
}

/*
 * Maps a SearchScreenState to a new one for one of four search intents. The value of kind picks
 * the branch and also fixes the concrete type that source is cast to, so a mismatched kind and
 * source fails with a ClassCastException. Each branch builds the new state through
 * SearchScreenState.copy$default and passes only the values its intent carries. Any kind other
 * than 0, 1 or 2 is handled as RemovePostError.
 */
package app.search;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class FilterMapper implements Function1 {
    public final int kind;
    public final SearchIntent source;

    public FilterMapper(SearchIntent action, int i) {
        this.kind = i;
        this.source = action;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        SearchScreenState state = (SearchScreenState) obj;
        switch (i) {
            case 0:
                // Kind 0 filters two fixed word lists against the ShowSearchSuggestions query,
                // keeping each entry for which Dh.K_2.t returns true with the query and false.
                // Both kept lists go into the new state.
                String[] strArr = {"Test", "Test3", "Test2"};
                ArrayList arrayList = new ArrayList();
                for (Object str : (Iterable) Yf.C_2.h(strArr)) {
                    if (Dh.K_2.t((String) str, ((ShowSearchSuggestions) this.source).searchQuery, false)) {
                        arrayList.add(str);
                    }
                }
                Iterable iterable = (Iterable) Yf.C_2.h(new String[]{"Username", "Test", "Jordan"});
                ArrayList arrayList2 = new ArrayList();
                for (Object obj2 : iterable) {
                    if (Dh.K_2.t((String) obj2, ((ShowSearchSuggestions) this.source).searchQuery, false)) {
                        arrayList2.add(obj2);
                    }
                }
                state = SearchScreenState.copy$default(state, null, null, null, arrayList, arrayList2, false, null, null, null, false, false, false, null, null, false, 524263);
                break;
            case 1:
                ShowReactions showReactions = (ShowReactions) this.source;
                state = SearchScreenState.copy$default(state, null, null, null, null, null, false, null, null, null, false, false, false, null, showReactions.postId, showReactions.isReactionBottomSheetVisible, 327679);
                break;
            case 2:
                // Kind 2 passes only the selected filter, as the first state argument.
                state = SearchScreenState.copy$default(state, ((SelectFilter) this.source).filter, null, null, null, null, false, null, null, null, false, false, false, null, null, false, 524286);
                break;
            default:
                state = SearchScreenState.copy$default(state, null, null, null, null, null, false, null, null, null, false, false, false, ((RemovePostError) this.source).error, null, false, 491519);
                break;
        }
        return state;
    }
}

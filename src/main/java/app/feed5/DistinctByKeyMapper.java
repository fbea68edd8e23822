/*
 * Turns a fetched page into a new screen state. Mode 0 dedupes a ReactionUser list into a
 * ThreadScreenState, and any other mode dedupes a FeedResult list into a FeedScreenState. Both
 * modes read the page's next cursor from items to set the next-page flag. items must be an Ok
 * whose value is itself an Ok holding the DTO.
 */
package app.feed5;

import app.feed.model.CommentListDto;
import app.feed.model.FeedListDto;
import app.feed.model.FeedResult;
import app.feed.model.ReactionUser;
import app.feed6.FeedScreenState;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import kotlin.jvm.functions.Function1;
import result.Ok;
import result.Result;

public final class DistinctByKeyMapper implements Function1 {
    /**
     * 0 selects the thread-comment path, and every other value falls to the feed path.
     */
    public final int mode;
    public final Result items;
    public final List source;

    public DistinctByKeyMapper(List list, Result result, int i) {
        this.mode = i;
        this.source = list;
        this.items = result;
    }

    @Override
    public final Object invoke(Object obj) {
        // both modes keep the first entry per key and copy the list into the screen state
        switch (this.mode) {
            case 0: {
                ThreadScreenState threadScreenState = (ThreadScreenState) obj;
                Iterable iterable = this.source;
                HashSet hashSet = new HashSet();
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : iterable) {
                    ReactionUser reactionUser = (ReactionUser) obj2;
                    // HashSet.add returns false for a key it has already seen, so later duplicates
                    // are dropped while source order is kept. A null element and an element with a
                    // null reactionId share the null key. Example: ids a, b, a, null, null give a,
                    // b, null.
                    if (hashSet.add(reactionUser != null ? reactionUser.reactionId : null)) {
                        arrayList.add(obj2);
                    }
                }
                // Throws ClassCastException if items, or its value, is not an Ok, and again if the
                // inner value is not a CommentListDto.
                Ok ok = (Ok) ((Ok) this.items).value;
                // The next-page flag is true when the comment page has a non-blank next cursor.
                return ThreadScreenState.withCommentsPage(threadScreenState, arrayList, !Dh.K_2.D(((CommentListDto) ok.value).next));
            }
            default: {
                FeedScreenState feedScreenState = (FeedScreenState) obj;
                Iterable iterable2 = this.source;
                HashSet hashSet2 = new HashSet();
                ArrayList arrayList2 = new ArrayList();
                for (Object obj3 : iterable2) {
                    FeedResult feedResult = (FeedResult) obj3;
                    // The feed path applies the same first-wins rule keyed by id. For example, ids
                    // 7, 7, 9 keep the first 7 and the 9.
                    if (hashSet2.add(feedResult != null ? feedResult.id : null)) {
                        arrayList2.add(obj3);
                    }
                }
                // Reads the feed page's next cursor through the same double Ok unwrapping as mode
                // 0.
                String str = ((FeedListDto) ((Ok) ((Ok) this.items).value).value).next;
                // The flag is false when next is null or when D holds for it. Only the
                // deduplicated list and this flag come from the page. Every other argument to
                // copyMasked is a literal, including the mask value.
                return FeedScreenState.copyMasked(feedScreenState, false, null, false, false, false, null, null, null,
                        false, null, null, null, null, null, false, null, arrayList2, null, null, null,
                        !(str == null || Dh.K_2.D(str)), false, false, false, false, null, 527957959);
            }
        }
    }
}

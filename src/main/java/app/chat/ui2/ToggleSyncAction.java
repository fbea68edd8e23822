/*
 * Requests the next page of a hashtag search when checked turns true. flag remembers the last
 * value of checked that was seen. The body compares the two, may send SearchHashtag with true for
 * the screen's hashtag, and then copies checked into flag. Each call runs on a fresh copy made by
 * a and never suspends.
 */
package app.chat.ui2;

import W.F1_2;
import W.o0_2;
import Xf.V_2;
import Xf.x_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.j_2;
import java.util.Collection;
import kotlin.jvm.functions.Function2;

public final class ToggleSyncAction extends j_2 implements Function2 {
    public final F1_2 checked;
    public final HashtagScreen dispatcher;
    public final o0_2 flag;
    public final SearchHashtagScreenState owner;
    public final HashtagSearchViewModel viewModel;

    public ToggleSyncAction(SearchHashtagScreenState searchHashtagScreenState, HashtagSearchViewModel hashtagSearchViewModel, HashtagScreen hashtagScreen, F1_2 checkedState, o0_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.owner = searchHashtagScreenState;
        this.viewModel = hashtagSearchViewModel;
        this.dispatcher = hashtagScreen;
        this.checked = checkedState;
        this.flag = mutableState;
    }

    @Override
    public final Continuation a(Continuation completion, Object value) {
        return new ToggleSyncAction(this.owner, this.viewModel, this.dispatcher, this.checked, this.flag, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleSyncAction) a((Continuation) obj2, obj)).l(V_2.a);
    }

    @Override
    public final Object l(Object result) {
        CoroutineSingletons skip = CoroutineSingletons.COROUTINE_SUSPENDED;
        x_2.M(result);
        // Nothing is sent when checked equals flag, or while owner reports loadMore or isLoading.
        if (((Boolean) this.checked.getValue()).booleanValue() != ((Boolean) this.flag.getValue()).booleanValue() && !this.owner.loadMore && !this.owner.isLoading) {
            Collection collection = (Collection) this.owner.feeds;
            // Example: flag false, checked true, three feeds, no loading and isNextPageAvailable
            // true sends one SearchHashtag. A null or empty feed list, or checked turning false,
            // sends nothing.
            if (collection != null && !collection.isEmpty() && this.owner.isNextPageAvailable && ((Boolean) this.checked.getValue()).booleanValue()) {
                this.viewModel.sendIntent(new SearchHashtag(this.dispatcher.hashtag, true));
            }
        }
        // This runs whether or not a request was sent. A change seen during loading is recorded,
        // so no request follows it until checked changes again.
        this.flag.setValue(this.checked.getValue());
        return V_2.a;
    }
}

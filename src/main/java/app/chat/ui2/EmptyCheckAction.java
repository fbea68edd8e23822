/*
 * Starts a hashtag search when the screen has no feeds yet but the text field holds something.
 * invoke makes a fresh copy tied to the given continuation and runs its body at once. The body
 * never suspends: it reads owner.getFeeds() and textState, and it may send one SearchHashtag
 * intent with false.
 */
package app.chat.ui2;

import Dh.K_2;
import W.o0_2;
import Xf.V_2;
import Xf.x_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.j_2;
import java.util.Collection;
import kotlin.jvm.functions.Function2;

public final class EmptyCheckAction extends j_2 implements Function2 {
    public final SearchHashtagScreenState owner;
    public final o0_2 textState;
    public final HashtagSearchViewModel viewModel;

    public EmptyCheckAction(SearchHashtagScreenState searchHashtagScreenState, HashtagSearchViewModel hashtagSearchViewModel, o0_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.owner = searchHashtagScreenState;
        this.viewModel = hashtagSearchViewModel;
        this.textState = mutableState;
    }

    @Override
    public final Continuation a(Continuation completion, Object value) {
        return new EmptyCheckAction(this.owner, this.viewModel, this.textState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmptyCheckAction) a((Continuation) obj2, obj)).l(V_2.a);
    }

    @Override
    public final Object l(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        x_2.M(result);
        Collection collection = (Collection) this.owner.getFeeds();
        // A null feed collection counts as empty, the same as a list with no items. A single feed
        // item is enough to stop the search.
        if (collection == null || collection.isEmpty()) {
            if (K_2.e0((String) this.textState.getValue()).toString().length() > 0) {
                // The length test runs on K_2.e0 of the text, but the intent carries the raw
                // textState value unchanged.
                this.viewModel.sendIntent(new SearchHashtag((String) this.textState.getValue(), false));
            }
        }
        return V_2.a;
    }
}

/*
 * Turns a reaction Result into PostViewModel updates. An Err is wrapped in a ResultMapper and
 * passed to reduceState. An Ok is unwrapped to an AddReactionResponse; its actor becomes a
 * ReactionUser, userId is marked seen, and an OnAddReaction is emitted carrying the foreign id (or
 * ""), a chosen display string and the description. Each branch returns the suspension marker when
 * the called method suspends, and otherwise the value held in unit.
 */
package app.feed.action;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.content.SeenPostTracker;
import app.editusername.ResultMapper;
import app.feed.model.ReactionUser;
import app.reactions.AddReactionResponse;
import app.store.BaseStore;
import result.Err;
import result.Ok;
import result.Result;

public final class SuggestedUserUpdater implements Jh.k_2 {
    public final PostViewModel client;
    public final String defaultName;
    public final String description;
    public final boolean hasName;
    public final boolean isPinned;
    public final boolean isSuggested;
    public final String label;
    public final String userId;

    public SuggestedUserUpdater(PostViewModel postViewModel, String str, boolean z, boolean z2, String str2, boolean z3, String str3, String str4) {
        this.client = postViewModel;
        this.userId = str;
        this.isSuggested = z;
        this.isPinned = z2;
        this.defaultName = str2;
        this.hasName = z3;
        this.label = str3;
        this.description = str4;
    }

    @Override
    public final Object g(Object obj, Continuation continuation) {
        Result result = (Result) obj;
        boolean z = result instanceof Err;
        Object unit = Xf.V_2.a;
        BaseStore postViewModel = this.client;
        if (z) {
            Object reduceState = postViewModel.reduceState(new ResultMapper(result, 22), continuation);
            return reduceState == CoroutineSingletons.COROUTINE_SUSPENDED ? reduceState : unit;
        }
        if (!(result instanceof Ok)) {
            // A Result that is neither Err nor Ok ends in an exception rather than a silent
            // return.
            throw new Xf.q_2();
        }
        // The Ok's value is assumed to be itself an Ok wrapping the response, and any other shape
        // fails the cast. A null response ends the call with no emission.
        AddReactionResponse addReactionResponse = (AddReactionResponse) ((Ok) ((Ok) result).value).value;
        if (addReactionResponse == null) {
            return unit;
        }
        String str = addReactionResponse.foreignId;
        if (str == null) {
            str = "";
        }
        ReactionUser reactionUser = new ReactionUser(addReactionResponse.actor, null, null, null, null, null, null, null, null, null, null, null, null, null, 16382, null);
        String str2 = this.userId;
        if (str2 != null) {
            SeenPostTracker.markAsSeen(str2);
        }
        // The first true flag wins. isSuggested picks userId, otherwise isPinned picks
        // defaultName, otherwise hasName picks label. If every flag is false, or the picked value
        // is null, the text becomes "". For example, isSuggested=false and isPinned=true gives
        // defaultName.
        String str3 = this.isSuggested ? str2 : this.isPinned ? this.defaultName : this.hasName ? this.label : null;
        if (str3 == null) {
            str3 = "";
        }
        Object emitValue = postViewModel.emitValue(continuation, new OnAddReaction(str, new Xf.B_2(str3, this.description, reactionUser)));
        return emitValue == CoroutineSingletons.COROUTINE_SUSPENDED ? emitValue : unit;
    }
}

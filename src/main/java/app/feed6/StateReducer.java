/*
 * Reduces a FeedScreenState to a copy made by FeedScreenState.copy, carrying a submit result
 * derived from the view model's current state and the captured FeedResult. Mode 0 wraps the
 * existing submitResult with EmptyState.withValue. Any other mode builds a new EmptyState labelled
 * "success" around the FeedResult. In both modes, the carried field is null whenever the view
 * model's current submitResult is null.
 */
package app.feed6;

import app.compose.util2.EmptyState;
import app.feed.model.FeedResult;
import kotlin.jvm.functions.Function1;

public final class StateReducer implements Function1 {
    public final int mode;
    public final FeedViewModel viewModel;
    public final FeedResult user;

    public StateReducer(FeedViewModel viewModel, FeedResult user, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.user = user;
    }

    @Override
    public final Object invoke(Object receiverObj) {
        int mode = this.mode;
        FeedScreenState state = (FeedScreenState) receiverObj;
        switch (mode) {
            case 0: {
                // submitResult is read from the view model's live state, not from the state passed
                // in, so the receiver's own value is never consulted.
                FeedScreenState current = (FeedScreenState) this.viewModel.stateHolder.state.getValue();
                EmptyState result = current.submitResult;
                return FeedScreenState.copy(state,false, null,
                        false,false,false,null,
                        null, null, false,null,null,
                        null, null, null, false, null,
                        null,null,
                        result != null ? EmptyState.withValue(result, this.user) : null,
                        null, false, false, false, false,false, null, 534773759);
            }
            default: break;
        }
        // Every mode other than 0 falls through to here, so any unexpected mode value gets the
        // "success" result.
        FeedScreenState current = (FeedScreenState) this.viewModel.stateHolder.state.getValue();
        return FeedScreenState.copy(state,
                false, null, false,false,
                false,null,null,null,
                false, null,null,null,
                null, null, false, null,
                null, null, current.submitResult != null ? new EmptyState("success", this.user) : null,null,
                false,  false, false,false,false,null, 501219327);
    }
}

/*
 * Reduces a FeedScreenState using one TabEvent. It returns the result of
 * FeedScreenState.copy$default, called on the given state with values taken from the event.
 * classId picks the event type: ids 0 to 4 handle ShowCreatePost, ShowReactions, RemovePostError,
 * UpdateDetailState and SetDropdownVisibility, and any other id handles SelectFilter. The input
 * state is passed in and is not modified here.
 */
package app.feed6;

import kotlin.jvm.functions.Function1;

public final class ReduceStateAction implements Function1 {
    public final int $r8$classId;
    public final TabEvent event;

    public ReduceStateAction(TabEvent tabEvent, int i) {
        this.$r8$classId = i;
        this.event = tabEvent;
    }

    @Override
    public final Object invoke(Object p0) {
        int classId = this.$r8$classId;
        FeedScreenState state = (FeedScreenState) p0;
        // Each case casts event to the type that matches its id. A mismatched pair, such as a
        // ShowCreatePost built with id 2, throws ClassCastException when invoked.
        switch (classId) {
            case 0:
                // Apart from the event's values, every positional argument is a false or null
                // placeholder. The final integer is fixed per case and differs between cases.
                return FeedScreenState.copy$default(state, false, null, false, false, false, null, null, null,
                        ((ShowCreatePost) this.event).isVisible, null, null, null, null, null, false, null, null, null,
                        null, null, false, false, false, false, false, null, 536869887);
            case 1: {
                ShowReactions showReactions = (ShowReactions) this.event;
                return FeedScreenState.copy$default(state, false, null, false, false, false, null, null, null, false,
                        null, showReactions.postId, null, null, null, false, null, null, null, null, null, false, false,
                        false, false, showReactions.isVisible, null, 402644991);
            }
            case 2:
                return FeedScreenState.copy$default(state, false, null, false, false, false,
                        ((RemovePostError) this.event).error, null, null, false, null, null, null, null, null, false,
                        null, null, null, null, null, false, false, false, false, false, null, 536870783);
            case 3: {
                // This is the only case that takes several fields from one event: detail, title,
                // message and actions.
                UpdateDetailState update = (UpdateDetailState) this.event;
                return FeedScreenState.copy$default(state, false, null, false, false, false, null, null, null, false,
                        update.detail, null, update.title, update.message, update.actions, false, null, null, null,
                        null, null, false, false, false, false, false, null, 530461439);
            }
            case 4:
                return FeedScreenState.copy$default(state, ((SetDropdownVisibility) this.event).isVisible, null, false,
                        false, false, null, null, null, false, null, null, null, null, null, false, null, null, null,
                        null, null, false, false, false, false, false, null, 536870909);
            default:
                return FeedScreenState.copy$default(state, false, ((SelectFilter) this.event).filter, false, false,
                        false, null, null, null, false, null, null, null, null, null, false, null, null, null, null,
                        null, false, false, false, false, false, null, 536870905);
        }
    }
}

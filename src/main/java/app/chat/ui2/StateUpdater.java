/*
 * A state-reducing function whose kind selects the event applied to a SearchHashtagScreenState.
 * Kind 0 applies a ShowReactions, and any other value applies a RemovePostError. Each case returns
 * the result of copy$default.
 */
package app.chat.ui2;

import kotlin.jvm.functions.Function1;

public final class StateUpdater implements Function1 {
    public final int kind;
    /**
     * Must be a ShowReactions when kind is 0 and a RemovePostError otherwise, or the cast in
     * invoke throws ClassCastException.
     */
    public final ItemEvent source;

    public StateUpdater(ItemEvent searchAction, int i) {
        this.kind = i;
        this.source = searchAction;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SearchHashtagScreenState using = (SearchHashtagScreenState) obj;
                ShowReactions deliver = (ShowReactions) this.source;
                // In this case the event supplies the post id and whether the reaction sheet is
                // visible.
                return SearchHashtagScreenState.copy$default(using, false, false, null, false, false, null, null, false, false, deliver.postId, deliver.isReactionBottomSheetVisible, 5119);
            default:
                SearchHashtagScreenState using2 = (SearchHashtagScreenState) obj;
                RemovePostError removePostError = (RemovePostError) this.source;
                // In this case the event supplies the error, and copy$default receives a different
                // mask from the other case.
                return SearchHashtagScreenState.copy$default(using2, false, false, removePostError.error, false, false, null, null, false, false, null, false, 8183);
        }
    }
}

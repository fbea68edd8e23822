/*
 * Maps a tap on a comment or reply to an event for the view model. Kinds 0 and 2 emit
 * ShowCommentDialog, while kind 1 and every other kind emit ShowActions. Kinds 0 and 1 tolerate a
 * null item by sending nulls. Kind 2 and the default read item fields directly and throw
 * NullPointerException when it is null.
 */
package app.feed5;

import app.feed.model.ReactionUser;
import kotlin.jvm.functions.Function0;
import Xf.V_2;

public final class StatusUpdateLambda implements Function0 {
    public final int kind;
    public final PostCommentsViewModel viewModel;
    public final ReactionUser item;

    public StatusUpdateLambda(PostCommentsViewModel viewModel, ReactionUser item, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ReactionUser reaction = this.item;
                // The id and the actor name fall back to null independently, so a reaction without
                // user data still opens the dialog, just with a null name.
                String reactionId = reaction != null ? reaction.reactionId : null;
                String actorName = (reaction == null || reaction.actor == null || reaction.actor.userData == null) ? null : reaction.actor.userData.spUsername;
                this.viewModel.emitEvent(new ShowCommentDialog(null, reactionId, actorName, true, 1, null));
                break;
            case 1:
                ReactionUser reaction2 = this.item;
                Integer actorId = (reaction2 == null || reaction2.actor == null || reaction2.actor.userData == null) ? null : reaction2.actor.userData.userId;
                String postBody = (reaction2 != null && reaction2.data != null) ? reaction2.data.text : null;
                String reactionId2 = reaction2 != null ? reaction2.reactionId : null;
                String friendStatus = (reaction2 == null || reaction2.actor == null || reaction2.actor.userData == null) ? null : reaction2.actor.userData.friendStatus;
                // The reaction's own id fills the fifth slot and the sixth stays null. The default
                // case instead puts parent in the fifth slot and the own id in the sixth. The two
                // boolean flags and the trailing 612 versus 324 also differ between the cases.
                this.viewModel.emitEvent(new ShowActions(true, actorId, null, postBody, reactionId2, null, false, friendStatus, true, false, 612, null));
                break;
            case 2:
                ReactionUser reaction3 = this.item;
                // Unlike kind 0, this targets the parent id rather than the reaction's own id.
                String parentId = reaction3.parent;
                String actorName2 = (reaction3.actor == null || reaction3.actor.userData == null) ? null : reaction3.actor.userData.spUsername;
                this.viewModel.emitEvent(new ShowCommentDialog(null, parentId, actorName2, true, 1, null));
                break;
            default:
                ReactionUser reaction4 = this.item;
                String parentId2 = reaction4.parent;
                String targetId = reaction4.reactionId;
                String bodyText = reaction4.data != null ? reaction4.data.text : null;
                Integer actorId2 = (reaction4.actor == null || reaction4.actor.userData == null) ? null : reaction4.actor.userData.userId;
                String friendStatus2 = (reaction4.actor == null || reaction4.actor.userData == null) ? null : reaction4.actor.userData.friendStatus;
                this.viewModel.emitEvent(new ShowActions(true, actorId2, null, bodyText, parentId2, targetId, false, friendStatus2, false, true, 324, null));
                break;
        }
        return V_2.a;
    }
}

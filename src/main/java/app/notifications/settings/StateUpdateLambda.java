/*
 * Turns one notification-settings toggle intent into a full settings update request and hands it
 * to the view model. Each of the ten handled intent types carries an enabled flag. l finds the
 * matching type, copies the other nine values from the settings in the view model's current state
 * and puts the flag in its own slot. It then passes the finished request to
 * NotificationViewModel.updateNotificationSettings. invoke builds a fresh instance through a and
 * runs l on it at once, so input and holder are fixed per instance and nothing is kept between
 * runs.
 */
package app.notifications.settings;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import Jh.r0_2;

import Xf.V_2;

import app.notifications.settings2.NotificationSettingsResponseDto;
import app.notifications.settings2.NotificationSettingsUpdateRequestDto;

public final class StateUpdateLambda extends dg.j_2 implements Function2 {
    // Fields
    public final NotificationIntent input;
    /**
     * Source of every copied value, read through uiState, and the object passed along with the
     * finished request at the end of l.
     */
    public final NotificationViewModel holder;

    /**
     * Both references are stored as given and never reassigned. a copies them into each new
     * instance.
     */
    public StateUpdateLambda(NotificationIntent input, NotificationViewModel holder, Continuation continuation) {
        super(2, continuation);
        this.input = input;
        this.holder = holder;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        // obj is ignored. The new instance shares input and holder, so every run starts from the
        // same intent and view model with its own continuation.
        return new StateUpdateLambda(this.input, this.holder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The cast fails with a ClassCastException for a first argument that is not a
        // CoroutineScope. Past that, a does not use the value.
        StateUpdateLambda instance = (StateUpdateLambda) this.a((Continuation) continuation,
                (CoroutineScope) scope);
        V_2 unit = V_2.a;
        // l runs immediately on the new instance and its result is dropped. invoke returns the
        // same value that l returns on every branch that does not throw.
        instance.l(unit);
        return unit;
    }

    // Builds an update request from the current settings, replacing only the value toggled by the intent
    @Override
    public final Object l(Object obj) {
        // value holds the enabled flag of whichever intent type matched, and settings is reused as
        // scratch for each read. requestDto is assigned in every branch that does not throw, so it
        // is always set by the time the request is sent below.
        boolean value;
        NotificationSettingsUpdateRequestDto requestDto;
        NotificationSettingsResponseDto settings;
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        Xf.x_2.M(obj);
        // The instanceof checks run in this order and the first match wins. For survey invitations
        // the flag goes into the ninth argument, the slot every other branch fills from
        // settings.invitationForSurveys, and the remaining nine values are copied.
        if (input instanceof ClickOnInvitationForSurveys) {
            value = ((ClickOnInvitationForSurveys) input).enabled;
            r0_2 uiState = this.holder.uiState;
            // notificationSettingsResponseDto can be null. Each read then yields null for that
            // field instead of failing, so the request carries null for every value except the
            // toggled one.
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToPost = settings != null ? settings.newReactionToPost : null;
            // The state is read again for each field rather than once, so each copied value is
            // taken from the state current at its own read.
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newCommentOnPost = settings != null ? settings.newCommentOnPost : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToComment = settings != null ? settings.newReactionToComment : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newFollower = settings != null ? settings.newFollower : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newChatMessage = settings != null ? settings.newChatMessage : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToMessage = settings != null ? settings.newReactionToMessage : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnReportedPosts = settings != null ? settings.updatesOnReportedPosts : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnNewFeatures = settings != null ? settings.updatesOnNewFeatures : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnPostPendingReview = settings != null ? settings.updatesOnPostPendingReview : null;
            // Argument order used by every branch: newReactionToPost, newCommentOnPost,
            // newReactionToComment, newFollower, newChatMessage, newReactionToMessage,
            // updatesOnReportedPosts, updatesOnNewFeatures, invitationForSurveys,
            // updatesOnPostPendingReview. Boolean.valueOf boxes the primitive flag to match the
            // copied Boolean values. Example: with settings null and enabled true, the request is
            // nine nulls with true in the ninth place.
            requestDto = new NotificationSettingsUpdateRequestDto(
                    newReactionToPost,
                    newCommentOnPost,
                    newReactionToComment,
                    newFollower,
                    newChatMessage,
                    newReactionToMessage,
                    updatesOnReportedPosts,
                    updatesOnNewFeatures,
                    Boolean.valueOf(value),
                    updatesOnPostPendingReview);
        } else if (input instanceof ClickOnNewFollower) {
            // New follower: the flag fills the fourth argument. The other nine, including
            // invitationForSurveys, come from the current settings.
            value = ((ClickOnNewFollower) input).enabled;
            r0_2 uiState = this.holder.uiState;
            // Unlike the branch above, invitationForSurveys is read first here because it is
            // copied, not replaced. The same holds in every later branch.
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean invitationForSurveys = settings != null ? settings.invitationForSurveys : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToPost = settings != null ? settings.newReactionToPost : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newCommentOnPost = settings != null ? settings.newCommentOnPost : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToComment = settings != null ? settings.newReactionToComment : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newChatMessage = settings != null ? settings.newChatMessage : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToMessage = settings != null ? settings.newReactionToMessage : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnReportedPosts = settings != null ? settings.updatesOnReportedPosts : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnNewFeatures = settings != null ? settings.updatesOnNewFeatures : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnPostPendingReview = settings != null ? settings.updatesOnPostPendingReview : null;
            // Only the fourth argument differs from a plain copy of the settings. Example: with
            // all ten settings true and enabled false, the request is true, true, true, false,
            // then six more true values.
            requestDto = new NotificationSettingsUpdateRequestDto(
                    newReactionToPost,
                    newCommentOnPost,
                    newReactionToComment,
                    Boolean.valueOf(value),
                    newChatMessage,
                    newReactionToMessage,
                    updatesOnReportedPosts,
                    updatesOnNewFeatures,
                    invitationForSurveys,
                    updatesOnPostPendingReview);
        } else if (input instanceof ClickOnNewReactionToPost) {
            // Reaction to post: the flag fills the first argument, and the other nine values are
            // copied from the current settings in the usual order.
            value = ((ClickOnNewReactionToPost) input).enabled;
            r0_2 uiState = this.holder.uiState;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean invitationForSurveys = settings != null ? settings.invitationForSurveys : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newCommentOnPost = settings != null ? settings.newCommentOnPost : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToComment = settings != null ? settings.newReactionToComment : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newFollower = settings != null ? settings.newFollower : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newChatMessage = settings != null ? settings.newChatMessage : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToMessage = settings != null ? settings.newReactionToMessage : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnReportedPosts = settings != null ? settings.updatesOnReportedPosts : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnNewFeatures = settings != null ? settings.updatesOnNewFeatures : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnPostPendingReview = settings != null ? settings.updatesOnPostPendingReview : null;
            // The flag leads the argument list. Example: with settings null and enabled false, the
            // request starts with false and has null in the other nine places.
            requestDto = new NotificationSettingsUpdateRequestDto(
                    Boolean.valueOf(value),
                    newCommentOnPost,
                    newReactionToComment,
                    newFollower,
                    newChatMessage,
                    newReactionToMessage,
                    updatesOnReportedPosts,
                    updatesOnNewFeatures,
                    invitationForSurveys,
                    updatesOnPostPendingReview);
        } else if (input instanceof ClickOnNewCommentOnPost) {
            // Comment on post: the flag fills the second argument. The rest, including
            // newReactionToPost in first place, are copied as they stand.
            value = ((ClickOnNewCommentOnPost) input).enabled;
            r0_2 uiState = this.holder.uiState;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean invitationForSurveys = settings != null ? settings.invitationForSurveys : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToPost = settings != null ? settings.newReactionToPost : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToComment = settings != null ? settings.newReactionToComment : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newFollower = settings != null ? settings.newFollower : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newChatMessage = settings != null ? settings.newChatMessage : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToMessage = settings != null ? settings.newReactionToMessage : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnReportedPosts = settings != null ? settings.updatesOnReportedPosts : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnNewFeatures = settings != null ? settings.updatesOnNewFeatures : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnPostPendingReview = settings != null ? settings.updatesOnPostPendingReview : null;
            // Example: with newCommentOnPost currently true and enabled false, only the second
            // value changes to false, and the other nine repeat whatever the state held at their
            // reads.
            requestDto = new NotificationSettingsUpdateRequestDto(
                    newReactionToPost,
                    Boolean.valueOf(value),
                    newReactionToComment,
                    newFollower,
                    newChatMessage,
                    newReactionToMessage,
                    updatesOnReportedPosts,
                    updatesOnNewFeatures,
                    invitationForSurveys,
                    updatesOnPostPendingReview);
        } else if (input instanceof ClickOnNewReactionToComment) {
            // Reaction to comment: the flag fills the third argument, and the other nine values
            // are copied from the current settings.
            value = ((ClickOnNewReactionToComment) input).enabled;
            r0_2 uiState = this.holder.uiState;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean invitationForSurveys = settings != null ? settings.invitationForSurveys : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToPost = settings != null ? settings.newReactionToPost : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newCommentOnPost = settings != null ? settings.newCommentOnPost : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newFollower = settings != null ? settings.newFollower : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newChatMessage = settings != null ? settings.newChatMessage : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToMessage = settings != null ? settings.newReactionToMessage : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnReportedPosts = settings != null ? settings.updatesOnReportedPosts : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnNewFeatures = settings != null ? settings.updatesOnNewFeatures : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnPostPendingReview = settings != null ? settings.updatesOnPostPendingReview : null;
            // The third argument carries the flag. Moving it to another position would write the
            // flag into a different setting while the toggled one kept its old value.
            requestDto = new NotificationSettingsUpdateRequestDto(
                    newReactionToPost,
                    newCommentOnPost,
                    Boolean.valueOf(value),
                    newFollower,
                    newChatMessage,
                    newReactionToMessage,
                    updatesOnReportedPosts,
                    updatesOnNewFeatures,
                    invitationForSurveys,
                    updatesOnPostPendingReview);
        } else if (input instanceof ClickOnNewChatMessage) {
            // Chat message: the flag fills the fifth argument. newChatMessage is the one field not
            // read from the state in this branch.
            value = ((ClickOnNewChatMessage) input).enabled;
            r0_2 uiState = this.holder.uiState;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean invitationForSurveys = settings != null ? settings.invitationForSurveys : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToPost = settings != null ? settings.newReactionToPost : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newCommentOnPost = settings != null ? settings.newCommentOnPost : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToComment = settings != null ? settings.newReactionToComment : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newFollower = settings != null ? settings.newFollower : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToMessage = settings != null ? settings.newReactionToMessage : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnReportedPosts = settings != null ? settings.updatesOnReportedPosts : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnNewFeatures = settings != null ? settings.updatesOnNewFeatures : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnPostPendingReview = settings != null ? settings.updatesOnPostPendingReview : null;
            // Example: with settings null and enabled true, the request is four nulls, true, then
            // five more nulls.
            requestDto = new NotificationSettingsUpdateRequestDto(
                    newReactionToPost,
                    newCommentOnPost,
                    newReactionToComment,
                    newFollower,
                    Boolean.valueOf(value),
                    newReactionToMessage,
                    updatesOnReportedPosts,
                    updatesOnNewFeatures,
                    invitationForSurveys,
                    updatesOnPostPendingReview);
        } else if (input instanceof ClickOnNewReactionToMessage) {
            // Reaction to message: the flag fills the sixth argument, and the nine others come
            // from the current settings.
            value = ((ClickOnNewReactionToMessage) input).enabled;
            r0_2 uiState = this.holder.uiState;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean invitationForSurveys = settings != null ? settings.invitationForSurveys : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToPost = settings != null ? settings.newReactionToPost : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newCommentOnPost = settings != null ? settings.newCommentOnPost : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToComment = settings != null ? settings.newReactionToComment : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newFollower = settings != null ? settings.newFollower : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newChatMessage = settings != null ? settings.newChatMessage : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnReportedPosts = settings != null ? settings.updatesOnReportedPosts : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnNewFeatures = settings != null ? settings.updatesOnNewFeatures : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnPostPendingReview = settings != null ? settings.updatesOnPostPendingReview : null;
            // Sixth position holds the flag. The invitationForSurveys value copied earlier still
            // goes ninth, as in every branch.
            requestDto = new NotificationSettingsUpdateRequestDto(
                    newReactionToPost,
                    newCommentOnPost,
                    newReactionToComment,
                    newFollower,
                    newChatMessage,
                    Boolean.valueOf(value),
                    updatesOnReportedPosts,
                    updatesOnNewFeatures,
                    invitationForSurveys,
                    updatesOnPostPendingReview);
        } else if (input instanceof ClickOnUpdatesOnReportedPosts) {
            // Reported posts: the flag fills the seventh argument. updatesOnReportedPosts is
            // skipped when copying, and the remaining nine are read from the state.
            value = ((ClickOnUpdatesOnReportedPosts) input).enabled;
            r0_2 uiState = this.holder.uiState;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean invitationForSurveys = settings != null ? settings.invitationForSurveys : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToPost = settings != null ? settings.newReactionToPost : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newCommentOnPost = settings != null ? settings.newCommentOnPost : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToComment = settings != null ? settings.newReactionToComment : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newFollower = settings != null ? settings.newFollower : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newChatMessage = settings != null ? settings.newChatMessage : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToMessage = settings != null ? settings.newReactionToMessage : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnNewFeatures = settings != null ? settings.updatesOnNewFeatures : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnPostPendingReview = settings != null ? settings.updatesOnPostPendingReview : null;
            // Example: with all ten settings false and enabled true, only the seventh value of the
            // request is true.
            requestDto = new NotificationSettingsUpdateRequestDto(
                    newReactionToPost,
                    newCommentOnPost,
                    newReactionToComment,
                    newFollower,
                    newChatMessage,
                    newReactionToMessage,
                    Boolean.valueOf(value),
                    updatesOnNewFeatures,
                    invitationForSurveys,
                    updatesOnPostPendingReview);
        } else if (input instanceof ClickOnUpdatesOnNewFeatures) {
            // New features: the flag fills the eighth argument, just before the copied
            // invitationForSurveys.
            value = ((ClickOnUpdatesOnNewFeatures) input).enabled;
            r0_2 uiState = this.holder.uiState;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean invitationForSurveys = settings != null ? settings.invitationForSurveys : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToPost = settings != null ? settings.newReactionToPost : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newCommentOnPost = settings != null ? settings.newCommentOnPost : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToComment = settings != null ? settings.newReactionToComment : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newFollower = settings != null ? settings.newFollower : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newChatMessage = settings != null ? settings.newChatMessage : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean newReactionToMessage = settings != null ? settings.newReactionToMessage : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnReportedPosts = settings != null ? settings.updatesOnReportedPosts : null;
            settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
            Boolean updatesOnPostPendingReview = settings != null ? settings.updatesOnPostPendingReview : null;
            // Eighth argument carries the flag. The ninth and tenth come from invitationForSurveys
            // and updatesOnPostPendingReview as read above.
            requestDto = new NotificationSettingsUpdateRequestDto(
                    newReactionToPost,
                    newCommentOnPost,
                    newReactionToComment,
                    newFollower,
                    newChatMessage,
                    newReactionToMessage,
                    updatesOnReportedPosts,
                    Boolean.valueOf(value),
                    invitationForSurveys,
                    updatesOnPostPendingReview);
        } else {
            // Post pending review, the last handled type: the flag fills the tenth and final
            // argument, and all nine earlier slots are copied from the current settings.
            if (input instanceof ClickOnUpdatesOnPostPendingReview) {
                value = ((ClickOnUpdatesOnPostPendingReview) input).enabled;
                r0_2 uiState = this.holder.uiState;
                settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
                Boolean invitationForSurveys = settings != null ? settings.invitationForSurveys : null;
                settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
                Boolean newReactionToPost = settings != null ? settings.newReactionToPost : null;
                settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
                Boolean newCommentOnPost = settings != null ? settings.newCommentOnPost : null;
                settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
                Boolean newReactionToComment = settings != null ? settings.newReactionToComment : null;
                settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
                Boolean newFollower = settings != null ? settings.newFollower : null;
                settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
                Boolean newChatMessage = settings != null ? settings.newChatMessage : null;
                settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
                Boolean newReactionToMessage = settings != null ? settings.newReactionToMessage : null;
                settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
                Boolean updatesOnReportedPosts = settings != null ? settings.updatesOnReportedPosts : null;
                settings = ((NotificationState) uiState.u.getValue()).notificationSettingsResponseDto;
                Boolean updatesOnNewFeatures = settings != null ? settings.updatesOnNewFeatures : null;
                // Example: with settings null and enabled true, the request is nine nulls followed
                // by true.
                requestDto = new NotificationSettingsUpdateRequestDto(
                        newReactionToPost,
                        newCommentOnPost,
                        newReactionToComment,
                        newFollower,
                        newChatMessage,
                        newReactionToMessage,
                        updatesOnReportedPosts,
                        updatesOnNewFeatures,
                        invitationForSurveys,
                        Boolean.valueOf(value));
            } else {
                // Any intent of an unhandled type ends here. No request is built and
                // updateNotificationSettings is not called.
                throw new Xf.q_2();
            }
        }
        // This runs only after some branch has set requestDto. The request goes out together with
        // holder through the static updateNotificationSettings. This method does not itself write
        // the new flag into uiState.
        NotificationViewModel.updateNotificationSettings(holder, requestDto);
        // Returned on every path that does not throw. invoke returns this same value to its
        // caller.
        return V_2.a;
    }
}

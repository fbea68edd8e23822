/*
 * Supplies composable bodies for two different screens through one class: kind 0 wraps profile
 * content in a PROFILE chat screen type, and kind 1 lays out a comment-thread list. Each
 * constructor fixes kind and fills the shared fields with objects for its screen, so screenState,
 * handler, extraState, onAction and onSecondaryAction hold profile types for kind 0 and thread
 * types for kind 1. invoke casts those fields back according to kind, and both branches skip
 * building content under the same changed-bits test.
 */
package app.profile;

import app.callbacks.ProfileActionCallback;
import app.chat.compose.ChatScreenType;
import app.comments.CommentActionCallback;
import app.feed.action.PostActionsState;
import app.feed5.CommentsListContent;
import app.feed5.CommentsScreenViewModel;
import app.feed5.PostCommentsViewModel;
import app.feed5.ThreadScreenState;
import cafe.adriel.voyager.navigator.Navigator;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileScreenComposable implements Function2 {

    /**
     * Fixed to 0 by the profile constructor and to 1 by the thread constructor; the casts in
     * invoke are valid only for the field types that the same constructor stored.
     */
    public final int kind;

    public final C.L_2 listState;

    public final Object screenState;

    public final boolean enabled;

    public final Function onAction;

    /**
     * Holds a NavigateOnEventAction for kind 0 and a CommentsScreenViewModel for kind 1.
     */
    public final Object handler;

    public final Function onSecondaryAction;

    public final PostActionsState postActionsState;

    public final Navigator navigator;

    /**
     * Holds an S.n_2 for kind 0 and a PostCommentsViewModel for kind 1.
     */
    public final Object extraState;

    public final W.o0_2 mutableState;

    public ProfileScreenComposable(ProfileState profileState, boolean enabled, ProfileActionCallback onAction, Navigator navigator, S.n_2 extraState, C.L_2 listState, W.o0_2 mutableState, NavigateOnEventAction navigateOnEventAction, ProfileActionCallback onSecondaryAction, PostActionsState postActionsState) {
        this.kind = 0;
        this.screenState = profileState;
        this.enabled = enabled;
        this.onAction = onAction;
        this.navigator = navigator;
        this.extraState = extraState;
        this.listState = listState;
        this.mutableState = mutableState;
        this.handler = navigateOnEventAction;
        this.onSecondaryAction = onSecondaryAction;
        this.postActionsState = postActionsState;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.kind) {
            case 0: {
                W.r_2 composer = (W.r_2) obj;
                // If changed masked with 11 equals 2 and composer.G() is true, only composer.V()
                // is called; the thread branch applies the same test.
                if ((((Number) changed).intValue() & 11) == 2 && composer.G()) {
                    composer.V();
                } else {
                    ChatScreenType chatScreenType = ChatScreenType.PROFILE;
                    ProfileActionCallback onAction = (ProfileActionCallback) this.onAction;
                    NavigateOnEventAction navigateOnEventAction = (NavigateOnEventAction) this.handler;
                    ProfileActionCallback onSecondaryAction = (ProfileActionCallback) this.onSecondaryAction;
                    ProfileState profileState = (ProfileState) this.screenState;
                    S.n_2 extraState = (S.n_2) this.extraState;
                    // ProfileScreenContent receives every captured value. e0.b_2.d wraps it, and
                    // the result is the third argument to Gh.I_2.d together with
                    // ChatScreenType.PROFILE.
                    Gh.I_2.d(chatScreenType, null, e0.b_2.d(1847070857, composer, new ProfileScreenContent(profileState, this.enabled, onAction, this.navigator, extraState, this.listState, this.mutableState, navigateOnEventAction, onSecondaryAction, this.postActionsState)), composer, 390, 2);
                }
                return Unit.INSTANCE;
            }
            default: {
                W.r_2 composer = (W.r_2) obj;
                if ((((Number) changed).intValue() & 11) == 2 && composer.G()) {
                    composer.V();
                } else {
                    // Lays out the list with the same modifier, alignment and trailing arguments
                    // as ProfileContentComposable; only the content object differs.
                    i0.r_2 modifier = androidx.compose.foundation.layout.c_2.f(i0.o_2.c, 1.0f);
                    i0.e_2.a.getClass();
                    i0.h_2 alignment = i0.b_2.o;
                    CommentsListContent commentsListContent = new CommentsListContent((ThreadScreenState) this.screenState, this.enabled, (CommentActionCallback) this.onAction, (CommentsScreenViewModel) this.handler, (CommentActionCallback) this.onSecondaryAction, this.postActionsState, this.navigator, (PostCommentsViewModel) this.extraState, this.mutableState);
                    Wc.y_2.h(modifier, this.listState, null, false, null, alignment, null, false, commentsListContent, composer, 196614, 220);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Assigns the fields in a different order from the profile constructor; what each field holds
     * is decided by kind 1, not by parameter position.
     */
    public ProfileScreenComposable(C.L_2 listState, ThreadScreenState threadScreenState, boolean enabled, CommentActionCallback onAction, CommentsScreenViewModel commentsScreenViewModel, CommentActionCallback onSecondaryAction, PostActionsState postActionsState, Navigator navigator, PostCommentsViewModel postCommentsViewModel, W.o0_2 mutableState) {
        this.kind = 1;
        this.listState = listState;
        this.screenState = threadScreenState;
        this.enabled = enabled;
        this.onAction = onAction;
        this.handler = commentsScreenViewModel;
        this.onSecondaryAction = onSecondaryAction;
        this.postActionsState = postActionsState;
        this.navigator = navigator;
        this.extraState = postCommentsViewModel;
        this.mutableState = mutableState;
    }
}

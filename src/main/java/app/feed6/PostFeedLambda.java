/*
 * Builds the feed-notification screen. On each invocation it calls SearchScreenKt.showDialog with
 * a PostSubmitLambda made from all thirteen captured values. When the captured state allows
 * creating posts, it then adds a "Create Post" action button. The button's two callbacks both wrap
 * onAction, and each is created anew only when composer.g(onAction) is true or composer.Q() yields
 * W.n_2.a; otherwise the value from composer.Q() is reused. When the flag and composer.G() test
 * fails, composer.V() runs instead and nothing is built.
 */
package app.feed6;
import kotlin.jvm.functions.Function0;

import app.account3.IntentDispatcher;
import app.chat.ui.SearchScreenKt;
import app.chat.ui2.ActionDispatcher;
import app.chat.ui2.ComposableLambdas;
import chat.ui2.MessageListKt;
import app.chat.ui2.Navigator;
import kotlin.Unit;
import app.feed.action.PostActionsState;
import app.profile.ContentSubmitAdapter;
import app.screens.ScreenType;
import app.scrolling.ListScrollState;
import app.slots.WrapperSlot;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PostFeedLambda implements Function2 {

    public final FeedScreenState state;
    public final Function1 onAction;
    public final long timestamp;
    public final boolean enabled;
    public final double progress;
    public final ListScrollState scrollState;
    public final WrapperSlot listSlot;
    public final W.o0_2 dialogState;
    public final Navigator navigator;
    public final FetchItemRequest fetchRequest;
    public final PostActionsState postActions;
    public final Function1 onSecondaryAction;
    public final WrapperSlot footerSlot;

    public PostFeedLambda(double progress, long timestamp, WrapperSlot listSlot, WrapperSlot footerSlot, ListScrollState listScrollState, W.o0_2 dialogState, Navigator navigator, ActionDispatcher onAction, ActionDispatcher onSecondaryAction, FetchItemRequest fetchRequest, FeedScreenState feedScreenState, PostActionsState postActionsState, boolean enabled) {
        this.state = feedScreenState;
        this.onAction = onAction;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.progress = progress;
        this.scrollState = listScrollState;
        this.listSlot = listSlot;
        this.dialogState = dialogState;
        this.navigator = navigator;
        this.fetchRequest = fetchRequest;
        this.postActions = postActionsState;
        this.onSecondaryAction = onSecondaryAction;
        this.footerSlot = footerSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.r_2 composer = (W.r_2) obj;
        // Same bypass test as the post content body: skipped only when the flags masked with 11
        // equal 2 and composer.G() is true.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.G()) {
            ScreenType screenType = ScreenType.FEED_NOTIFICATION;
            Function1 onAction = this.onAction;
            ActionDispatcher actionDispatcher = (ActionDispatcher) onAction;
            ActionDispatcher secondaryDispatcher = (ActionDispatcher) this.onSecondaryAction;
            long timestamp = this.timestamp;
            FeedScreenState feedScreenState = this.state;
            boolean enabled = this.enabled;
            double progress = this.progress;
            ListScrollState listScrollState = this.scrollState;
            WrapperSlot listSlot = this.listSlot;
            W.o0_2 dialogState = this.dialogState;
            Navigator navigator = this.navigator;
            FetchItemRequest fetchRequest = this.fetchRequest;
            PostActionsState postActionsState = this.postActions;
            WrapperSlot footerSlot = this.footerSlot;
            // The captured fields are copied into locals above only to feed this constructor call,
            // which receives every one of them.
            SearchScreenKt.showDialog(screenType, null, ComposableLambdas.composableLambda(-121369742, composer, new PostSubmitLambda(progress, timestamp, listSlot, footerSlot, listScrollState, dialogState, navigator, actionDispatcher, secondaryDispatcher, fetchRequest, feedScreenState, postActionsState, enabled)), composer, 390, 2);
            // The button is emitted only when canCreatePost is true; otherwise the dialog content
            // is the only output of this run.
            if (this.state.canCreatePost) {
                // Each remembered callback sits between a composer.b0 call with its own key and a
                // composer.s(false) call, and both blocks always run in the same order when this
                // branch is taken.
                composer.b0(6318633);
                boolean changed = composer.g(onAction);
                Object remembered = composer.Q();
                W.g0_2 empty = W.n_2.a;
                // A new ContentSubmitAdapter is made only when composer.g reports onAction as
                // changed or the stored value is W.n_2.a. The new adapter is passed to
                // composer.l0; otherwise the stored adapter object is reused.
                if (changed || remembered == empty) {
                    remembered = new ContentSubmitAdapter((ActionDispatcher) onAction, 1);
                    composer.l0(remembered);
                }
                lg.r_2 onSubmit = (lg.r_2) remembered;
                composer.s(false);
                composer.b0(6328275);
                boolean changedAgain = composer.g(onAction);
                Object rememberedValue = composer.Q();
                // The second callback follows the same rule, built as an IntentDispatcher around
                // onAction with the code 27 as given.
                if (changedAgain || rememberedValue == empty) {
                    rememberedValue = new IntentDispatcher((ActionDispatcher) onAction, 27);
                    composer.l0(rememberedValue);
                }
                Function0 onClick = (Function0) rememberedValue;
                composer.s(false);
                // Both onSubmit and onClick are derived from onAction, so a new onAction leads to
                // both callbacks being rebuilt on the next run.
                MessageListKt.actionButton("Create Post", null, null, null, 0, 0, 0, onSubmit, null, null, onClick, composer, 6, 0, 894);
            }
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}

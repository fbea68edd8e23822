/*
 * Handles one screen event per invocation. invoke passes the event to a(), which stores it in
 * result on a fresh instance, and l() then dispatches on the event's runtime type. Search and
 * post-visibility events push a screen unless a screen of that type is already current. A remove
 * event sends a RemovePostActionsLoading intent, and three events set the loading, error or dialog
 * observable values. The guideline event clears the navigator, its parent and its grandparent,
 * then replaces the grandparent's screen; any other type throws IllegalEnumException.
 */
package app.feed6;

import app.chat.ui.ChatComposables;
import app.chat.ui2.Navigator;
import app.compose.util2.IllegalEnumException;
import kotlin.ResultKt;
import kotlin.Unit;
import app.feed.action.RemovePostActionsLoading;
import app.feed.model.InappropriateContentAlertDto;
import app.intents.IntentHandler;
import app.onboarding.CommunityGuidelinesDialog;
import app.search.SearchScreen;
import app.feed5.PostActions;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResultObserverContinuation extends dg.j_2 implements Function2 {
    /**
     * Mutable because a() sets it after constructing the instance; l() reads the event back from
     * here.
     */
    public Object result;
    public final Navigator navigator;
    public final IntentHandler intentHandler;
    public final W.o0_2 loadingState;
    public final W.o0_2 errorState;
    public final W.o0_2 dialogState;

    public ResultObserverContinuation(Navigator navigator, IntentHandler intentHandler, W.o0_2 loadingState, W.o0_2 errorState, W.o0_2 dialogState, Continuation continuation) {
        super(2, continuation);
        this.navigator = navigator;
        this.intentHandler = intentHandler;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.dialogState = dialogState;
    }

    @Override
    public final Continuation a(Continuation continuation, Object value) {
        Navigator navigator = this.navigator;
        IntentHandler intentHandler = this.intentHandler;
        W.o0_2 loadingState = this.loadingState;
        W.o0_2 errorState = this.errorState;
        W.o0_2 dialogState = this.dialogState;
        ResultObserverContinuation instance = new ResultObserverContinuation(navigator, intentHandler, loadingState, errorState, dialogState, continuation);
        instance.result = value;
        return instance;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        FeedScreenDefaults event = (FeedScreenDefaults) value;
        ResultObserverContinuation instance = (ResultObserverContinuation) a((Continuation) continuation, event);
        Unit unit = Unit.INSTANCE;
        instance.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwIfFailure(value);
        FeedScreenDefaults event = (FeedScreenDefaults) this.result;
        boolean b = event instanceof FeedScreenDefaults2;
        Navigator navController = this.navigator;
        if (b) {
            SearchScreen searchScreen = new SearchScreen();
            Object current = navController.currentScreen();
            // The push is skipped while a SearchScreen is current, so repeated search events do
            // not stack search screens.
            if (!(current instanceof SearchScreen)) {
                navController.push(searchScreen);
            }
        } else if (event instanceof FeedScreenDefaults3) {
            // Only the event's postId is carried into the RemovePostActionsLoading intent.
            FeedScreenDefaults3 removePost = (FeedScreenDefaults3) event;
            ((Function1) this.intentHandler).invoke(new RemovePostActionsLoading(removePost.postId, null, null, 6, null));
        } else if (event instanceof ShowMultiTaskingError) {
            W.o0_2 observableValue = this.loadingState;
            Boolean bool = Boolean.TRUE;
            observableValue.setValue(bool);
        } else if (event instanceof InappropriateContentErrorDialog) {
            InappropriateContentErrorDialog contentDialog = (InappropriateContentErrorDialog) event;
            InappropriateContentAlertDto alert = contentDialog.alert;
            // The alert object itself is stored rather than a flag, so whatever observes
            // errorState receives the alert details.
            this.errorState.setValue(alert);
        } else if (event instanceof ShowCommunityGuidelineDialog) {
            W.o0_2 observableValue = this.dialogState;
            Boolean bool = Boolean.TRUE;
            observableValue.setValue(bool);
        } else if (event instanceof CommunityGuidelineDialog) {
            // Clearing walks up the chain one level at a time. A level is reached only through a
            // non-null parent link, so a navigator with no parent is the only one cleared.
            ChatComposables.clearNavigator(navController);
            Navigator parent = navController.parent;
            if (parent != null) {
                ChatComposables.clearNavigator(parent);
            }
            if (parent != null) {
                Navigator grandParent = parent.parent;
                if (grandParent != null) {
                    ChatComposables.clearNavigator(grandParent);
                }
            }
            // The guidelines dialog is placed only on the grandparent; with fewer than two parent
            // levels, the chain is cleared and nothing replaces it.
            if (parent != null) {
                Navigator grandParent = parent.parent;
                if (grandParent != null) {
                    grandParent.replace(new CommunityGuidelinesDialog());
                }
            }
        } else if (event instanceof PostVisibilityStateChanged) {
            PostVisibilityStateChanged visibilityChanged = (PostVisibilityStateChanged) event;
            PostActions threadScreen = new PostActions(visibilityChanged.post);
            Object current = navController.currentScreen();
            // The check is by type only, so a current PostActions screen blocks the push even when
            // a different post arrives.
            if (!(current instanceof PostActions)) {
                navController.push(threadScreen);
            }
        } else {
            // Reached for any event type not matched by the branches above.
            throw new IllegalEnumException();
        }
        return Unit.INSTANCE;
    }
}

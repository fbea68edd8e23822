/*
 * Switches the home screen's tab navigator to the tab named by the screen state's currentTab, then
 * launches a refresh on the view model. invoke builds a copy through a with the same three
 * captured objects and the caller's continuation, runs that copy's body once and returns Unit. The
 * body acts only for "profile", "chat" and "feed"; any other name does nothing.
 */
package app.home;

import app.feed7.ChatTab;
import app.feed7.FeedTab;
import app.feed7.ProfileTab;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final public class FeedRouteSuspendLambda extends SuspendLambda implements Function2 {

    /**
     * currentTab is read from this state when the body runs, so the tab chosen is the one current
     * at that moment, not when the lambda was built.
     */
    final public HomeScreenState homeScreen;
    final public V7.e_2 holder;
    final public MainViewModel viewModel;

    public FeedRouteSuspendLambda(
            HomeScreenState homeScreenState,
            V7.e_2 tabNavigator,
            MainViewModel mainViewModel,
            Continuation completion) {
        super(2, completion);
        this.homeScreen = homeScreenState;
        this.holder = tabNavigator;
        this.viewModel = mainViewModel;
    }

    @Override
    final public Object invoke(
            Object object,
            Object object2) {
        CoroutineScope coroutineScope = (CoroutineScope) object;
        // invoke does not run this instance's body; it runs the fresh copy from a, so every call
        // starts with its own state.
        FeedRouteSuspendLambda feedRouteSuspendLambda
                = (FeedRouteSuspendLambda) a(
                (Continuation) object2,
                coroutineScope);
        Unit unit = Unit.INSTANCE;
        feedRouteSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    /**
     * Builds the copy that invoke runs, reusing the same screen state, holder and view model but
     * bound to the new continuation; the scope argument x is not stored.
     */
    @Override
    public Continuation a(
            Continuation continuation,
            Object x) {
        V7.e_2 tabNavigator = this.holder;
        MainViewModel mainViewModel = this.viewModel;
        FeedRouteSuspendLambda feedRouteSuspendLambda = new FeedRouteSuspendLambda(
                this.homeScreen,
                tabNavigator,
                mainViewModel,
                continuation);
        return feedRouteSuspendLambda;
    }

    @Override
    final public Object invokeSuspend(Object obj) {
        CoroutineSingletons
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // currentTab must not be null, because hashCode is called on it before any comparison.
        String str = homeScreen.currentTab;
        // The switch picks a case by the string's hash, and equals then confirms the text. For
        // example, "chat" hashes to 3052376 and "feed" to 3138974. A different string with one of
        // these hashes fails equals and reaches the inner break.
        switch (str.hashCode()) {
            case -309425751:
                if (str.equals("profile")) {
                    V7.e_2 tabNavigator = holder;
                    ProfileTab tab = ProfileTab.instance;
                    // The tab is handed over before the refresh coroutine is built and launched,
                    // so the switch is requested first.
                    tabNavigator.a.h(tab);
                    MainViewModel mainViewModel = viewModel;
                    // getClass throws NullPointerException here if the view model is null, before
                    // the refresh coroutine is built.
                    mainViewModel.getClass();
                    RefreshLauncherCoroutine refreshLauncherCoroutine
                            = new RefreshLauncherCoroutine(
                            mainViewModel, null);
                    // The chat and feed cases repeat these steps, and only the tab object differs
                    // between the three branches.
                    k5.h_2.V(mainViewModel,
                            null,
                            null,
                            refreshLauncherCoroutine,
                            3);
                    break;
                }
                // Reached when the hash matched "profile" but the text did not, so nothing is
                // switched or refreshed.
                break;
            case 3052376:
                if (str.equals("chat")) {
                    V7.e_2 tabNavigator2 = holder;
                    ChatTab tab = ChatTab.instance;
                    tabNavigator2.a.h(tab);
                    MainViewModel mainViewModel2 = viewModel;
                    mainViewModel2.getClass();
                    RefreshLauncherCoroutine refreshLauncherCoroutine2
                            = new RefreshLauncherCoroutine(
                            mainViewModel2, null);
                    k5.h_2.V(mainViewModel2,
                            null,
                            null,
                            refreshLauncherCoroutine2,
                            3);
                    break;
                }
                break;
            case 3138974:
                if (str.equals("feed")) {
                    V7.e_2 tabNavigator3 = holder;
                    FeedTab tab = FeedTab.instance;
                    tabNavigator3.a.h(tab);
                    MainViewModel mainViewModel3 = viewModel;
                    mainViewModel3.getClass();
                    RefreshLauncherCoroutine refreshLauncherCoroutine3
                            = new RefreshLauncherCoroutine(
                            mainViewModel3, null);
                    k5.h_2.V(mainViewModel3,
                            null,
                            null,
                            refreshLauncherCoroutine3,
                            3);
                    break;
                }
                break;
        }
        // Every path, including an unknown tab name, ends by returning Unit.
        return Unit.INSTANCE;
    }
}

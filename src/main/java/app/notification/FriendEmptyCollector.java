/*
 * Starts loading the first page of read notifications once every unread page has arrived and the
 * end of the unread section is on screen. It reads NotificationScreenState and the visible items
 * of the LazyListState, and it sends LoadMoreReadNotification through onEmpty. The check stops
 * firing as soon as the read list holds any item.
 */
package app.notification;

import app.ui.wrappers.LazyListItemInfo;
import app.ui.wrappers.LazyListMeasuredItem;
import app.ui.wrappers.LazyListState;
import kotlin.collections.CollectionsKt;
import dg.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class FriendEmptyCollector extends SuspendLambda implements Function2 {
    public final NotificationScreenState state;
    public final LazyListState host;
    public final Function1 onEmpty;

    public FriendEmptyCollector(NotificationScreenState notificationScreenState, LazyListState lazyListState, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.state = notificationScreenState;
        this.host = lazyListState;
        this.onEmpty = function1;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Each new instance shares the same state, list state and callback, so every run checks
        // the same objects.
        return new FriendEmptyCollector(this.state, this.host, this.onEmpty, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FriendEmptyCollector friendEmptyCollector = (FriendEmptyCollector) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        friendEmptyCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        NotificationScreenState notificationScreenState = this.state;
        // All unread items are loaded but no read ones yet: start the read list once the end is visible.
        if (notificationScreenState.isAllUnreadLoaded && !notificationScreenState.isReadLoading && notificationScreenState.readNotifications.isEmpty()) {
            LazyListItemInfo lastVisibleItem = (LazyListItemInfo) CollectionsKt.lastOrNull(this.host.getLayoutInfo().visibleItemsInfo);
            // With no visible items the index counts as 0, which never reaches the threshold of
            // unread + 1, since that is at least 1. With 3 unread, a last visible index of 4 or
            // more sends the request.
            if ((lastVisibleItem != null ? ((LazyListMeasuredItem) lastVisibleItem).index : 0) >= notificationScreenState.unreadNotifications.size() + 1) {
                this.onEmpty.invoke(LoadMoreReadNotification.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}

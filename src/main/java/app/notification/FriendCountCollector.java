/*
 * Loads the next page of read notifications when the list has scrolled near its end. Run as a
 * suspend block on a CoroutineScope, it reads NotificationScreenState and the visible items of the
 * LazyListState. It sends LoadMoreReadNotification through onEmpty once the last visible row
 * reaches the last read item. It does nothing while a read page is loading or after every read
 * page has arrived.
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

public final class FriendCountCollector extends SuspendLambda implements Function2 {
    public final NotificationScreenState state;
    public final LazyListState host;
    public final Function1 onEmpty;

    public FriendCountCollector(NotificationScreenState notificationScreenState, LazyListState lazyListState, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.state = notificationScreenState;
        this.host = lazyListState;
        this.onEmpty = function1;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // create passes the same state, list state and callback to each new instance, so every run
        // checks the same objects.
        return new FriendCountCollector(this.state, this.host, this.onEmpty, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FriendCountCollector friendCountCollector = (FriendCountCollector) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        friendCountCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        NotificationScreenState notificationScreenState = this.state;
        if (!notificationScreenState.isReadLoading && !notificationScreenState.isAllReadLoaded) {
            // An empty visible list gives null, which skips the request; each visible item must be
            // a LazyListMeasuredItem, or the cast throws.
            LazyListItemInfo lastVisibleItem = (LazyListItemInfo) CollectionsKt.lastOrNull(this.host.getLayoutInfo().visibleItemsInfo);
            Integer lastIndex;
            if (lastVisibleItem != null) {
                LazyListMeasuredItem measuredItem = (LazyListMeasuredItem) lastVisibleItem;
                lastIndex = new Integer(measuredItem.index);
            } else {
                lastIndex = null;
            }
            // Read items follow the unread ones plus two extra rows.
            int offset = notificationScreenState.unreadNotifications.size() + 2;
            // Triggers when lastIndex is at least read + unread + 1. With 5 unread and 10 read,
            // the offset is 7 and the threshold is 16, so a last visible index of 16 or more
            // requests the next page.
            if (lastIndex != null && lastIndex.intValue() >= notificationScreenState.readNotifications.size() + offset - 1) {
                this.onEmpty.invoke(LoadMoreReadNotification.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}

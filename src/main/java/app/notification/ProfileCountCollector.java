/*
 * Requests the next page of unread notifications as the list is scrolled. Run as a suspend block
 * on a CoroutineScope, it reads NotificationScreenState and the last visible item of the
 * LazyListState, and it sends LoadMoreUnReadNotification through onEmpty. It skips the check while
 * an unread page is loading or once every unread page has arrived.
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

public final class ProfileCountCollector extends SuspendLambda implements Function2 {
    public final NotificationScreenState state;
    public final LazyListState host;
    public final Function1 onEmpty;

    public ProfileCountCollector(NotificationScreenState notificationScreenState, LazyListState lazyListState, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.state = notificationScreenState;
        this.host = lazyListState;
        this.onEmpty = function1;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // create passes the same state, list state and callback to each new instance, so every run
        // checks the same objects.
        return new ProfileCountCollector(this.state, this.host, this.onEmpty, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProfileCountCollector profileCountCollector = (ProfileCountCollector) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        profileCountCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        NotificationScreenState notificationScreenState = this.state;
        if (!notificationScreenState.isUnreadLoading && !notificationScreenState.isAllUnreadLoaded) {
            // No visible items gives null, which skips the request; visible items must be
            // LazyListMeasuredItem instances, or the cast throws.
            LazyListItemInfo lastVisibleItem = (LazyListItemInfo) CollectionsKt.lastOrNull(this.host.getLayoutInfo().visibleItemsInfo);
            Integer lastIndex;
            if (lastVisibleItem != null) {
                LazyListMeasuredItem measuredItem = (LazyListMeasuredItem) lastVisibleItem;
                lastIndex = new Integer(measuredItem.index);
            } else {
                lastIndex = null;
            }
            // Request the next unread page once the last visible row reaches the end of the unread items.
            if (lastIndex != null && lastIndex.intValue() >= notificationScreenState.unreadNotifications.size()) {
                this.onEmpty.invoke(LoadMoreUnReadNotification.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}

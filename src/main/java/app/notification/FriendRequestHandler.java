/*
 * Reacts to the Result of a friend-request call by updating NotificationsViewModel state. variant
 * picks the outcome: 0 marks the user as FRIENDS on success, and any other value marks
 * DECLINED_REQUEST. A failure in either case is handed to a StateReducer built from the result.
 * emit returns COROUTINE_SUSPENDED when the view model update suspends, and Unit otherwise.
 */
package app.notification;

import app.auth.flow.StateReducer;
import app.friends2.FriendStatus;
import core.IllegalEnumException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import result.Err;
import result.Ok;
import result.Result;

public final class FriendRequestHandler implements FlowCollector {

    /**
     * 0 selects the accept outcome; every other value falls to the default branch.
     */
    public final int variant;
    public final NotificationsViewModel repository;
    /**
     * Id of the user whose friend status is changed on success.
     */
    public final int userId;

    public FriendRequestHandler(NotificationsViewModel notificationsViewModel, int userId, int variant) {
        this.variant = variant;
        this.repository = notificationsViewModel;
        this.userId = userId;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object updated;
        switch (this.variant) {
            case 0:
                Result result = (Result) obj;
                if (result instanceof Err) {
                    updated = this.repository.update(new StateReducer(result, 8), continuation);
                } else {
                    // A Result that is neither Err nor Ok throws IllegalEnumException.
                    if (!(result instanceof Ok)) {
                        throw new IllegalEnumException();
                    }
                    FriendStatus friendStatus = FriendStatus.FRIENDS;
                    this.repository.getClass();
                    updated = this.repository.update(new StatusUpdateMapper(this.userId, friendStatus, 0), continuation);
                }
                // Passes the suspension marker through so the collecting coroutine waits for the
                // update; a finished update yields Unit.
                return updated == CoroutineSingletons.COROUTINE_SUSPENDED ? updated : Unit.INSTANCE;
            default:
                Result result2 = (Result) obj;
                if (result2 instanceof Err) {
                    // Works like case 0, except for the reducer constant and the status written on
                    // success.
                    updated = this.repository.update(new StateReducer(result2, 15), continuation);
                } else {
                    if (!(result2 instanceof Ok)) {
                        throw new IllegalEnumException();
                    }
                    FriendStatus friendStatus2 = FriendStatus.DECLINED_REQUEST;
                    this.repository.getClass();
                    updated = this.repository.update(new StatusUpdateMapper(this.userId, friendStatus2, 0), continuation);
                }
                return updated == CoroutineSingletons.COROUTINE_SUSPENDED ? updated : Unit.INSTANCE;
        }
    }
}

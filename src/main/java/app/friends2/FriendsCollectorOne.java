/*
 * Suspend lambda that, when started, reads a value held in an AnimatedFloatState and, if it is
 * true, sends LoadMoreFriends through the given callback. It finishes without suspending and
 * returns Unit.
 */
package app.friends2;

import runtime.AnimatedFloatState;

public final class FriendsCollectorOne extends dg.SuspendLambda implements kotlin.jvm.functions.Function2 {

        public final AnimatedFloatState state;
        public final kotlin.jvm.functions.Function1 onClick;

        public FriendsCollectorOne(AnimatedFloatState animatedFloatState, kotlin.jvm.functions.Function1 function1, kotlin.coroutines.Continuation continuation) {
            super(2, continuation);
            this.state = animatedFloatState;
            this.onClick = function1;
        }

        @Override
        public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object obj) {
            // Each start gets a fresh copy that shares the same state and callback; the scope
            // argument is not kept.
            return new FriendsCollectorOne(this.state, this.onClick, continuation);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            scopes.CoroutineScope scope =
                    (scopes.CoroutineScope) p1;

            // Returns the result of l directly instead of a fixed Unit.
            return ((FriendsCollectorOne) a(
                    (kotlin.coroutines.Continuation) p2,
                    scope
            )).l(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object l(Object obj) {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            // The held value is cast to Boolean, so any other type throws ClassCastException;
            // false leaves the callback uncalled.
            if (((Boolean) this.state.getValue()).booleanValue()) {
                this.onClick.invoke(LoadMoreFriends.INSTANCE);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

/*
 * Handles one FriendsListEffect. An OpenChatScreen effect pushes a MessageActions destination for
 * its channel through the navigator, unless navigator.c() already returns a MessageActions. Any
 * other effect type throws IllegalEnumException.
 */
package app.friends2;

import app.chat.messages.MessageActions;

public final class FriendsCollectorTwo extends dg.SuspendLambda implements kotlin.jvm.functions.Function2 {

    /**
     * Navigator that receives the chat destination; every copy made in a shares it.
     */
    public final navigation.Navigator stateFlow;
    public Object value;

    public FriendsCollectorTwo(
            navigation.Navigator stateFlow,
            kotlin.coroutines.Continuation continuation
    ) {
        super(2, continuation);
        this.stateFlow = stateFlow;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object value) {
        // A new instance for each effect keeps that effect in its own value field.
        FriendsCollectorTwo collector =
                new FriendsCollectorTwo(stateFlow, continuation);

        collector.value = value;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        FriendsListEffect effect = (FriendsListEffect) p1;
        FriendsCollectorTwo collector =
                (FriendsCollectorTwo) a(
                        (kotlin.coroutines.Continuation) p2,
                        effect
                );

        collector.l(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object l(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons =
                kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure(obj);

        FriendsListEffect effect =
                (FriendsListEffect) value;

        // OpenChatScreen is the only effect handled, so a new effect type needs its own branch
        // here or it will throw.
        if (!(effect instanceof OpenChatScreen)) {
            throw new core.IllegalEnumException();
        }

        MessageActions actions =
                new MessageActions(((OpenChatScreen) effect).channelId);

        navigation.Navigator navigator = stateFlow;

        // Avoid pushing the chat screen twice.
        if (!(navigator.c() instanceof MessageActions)) {
            // An effect for channel 5 pushes MessageActions(5) unless c() already returns some
            // MessageActions, whatever that object's channel is.
            navigator.f(actions);
        }

        return kotlin.Unit.INSTANCE;
    }

}

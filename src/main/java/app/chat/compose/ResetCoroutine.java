/*
 * Runs a one-shot coroutine body that calls reset() on the captured Controller and finishes with
 * Unit without suspending. invoke builds a fresh copy through create and runs invokeSuspend at
 * once, so the reset happens before invoke returns.
 */
package app.chat.compose;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import controls.Controller;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;

/**
 * Resets the given {@link Controller}.
 */
public final class ResetCoroutine extends SuspendLambda implements Function2 {
    public final Controller controller;

    /**
     * Create a new instance.
     * @param controller the controller to reset
     * @param continuation a continuation
     */
    public ResetCoroutine(Controller controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Each run gets its own instance bound to the new continuation; only the controller
        // reference is carried over.
        return new ResetCoroutine(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ResetCoroutine) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before reset() is reached; invoke passes Unit,
        // which does not throw.
        ResultKt.throwOnFailure(obj);
        this.controller.reset();
        return Unit.INSTANCE;
    }
}

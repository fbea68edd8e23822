/*
 * Replaces the text held in a TextFieldValue state with the captured name while carrying over the
 * old selection. invoke makes a fresh instance through create and runs invokeSuspend at once,
 * which does its work without suspending.
 */
package app.chat.compose;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import input.TextFieldValue;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import androidx.compose.runtime.MutableState;

/**
 * Replaces the text of a {@link TextFieldValue} state, keeping its selection.
 */
public final class SetNameCoroutine extends SuspendLambda implements Function2 {
    public final String name;
    public final MutableState nameState;

    /**
     * Create a new instance.
     * @param name the new text
     * @param nameState the state to update
     * @param continuation a continuation
     */
    public SetNameCoroutine(String name, MutableState nameState, Continuation continuation) {
        super(2, continuation);
        this.name = name;
        this.nameState = nameState;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SetNameCoroutine(this.name, this.nameState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((SetNameCoroutine) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The selection must be read before setValue, because afterwards the state holds the new
        // value; a state holding anything but a TextFieldValue throws ClassCastException.
        long selection = ((TextFieldValue) this.nameState.getValue()).selection;
        // Only the text and selection come from this code; the nulls and the 4 are fixed, so no
        // other part of the old value is passed along.
        this.nameState.setValue(new TextFieldValue(this.name, selection, null, 4, null));
        return Unit.INSTANCE;
    }
}

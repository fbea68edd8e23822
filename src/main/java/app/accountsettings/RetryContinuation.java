/*
 * Resumption frame for PersonalDetailEffectHandler.handleEvent. It saves the resumed value, flags
 * label and calls handleEvent again with a null event and itself; unlike ResolveContinuation it
 * keeps no Result entry.
 */
package app.accountsettings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public int label;
    public Object value;
    public final PersonalDetailEffectHandler owner;
    public PersonalDetailEffectHandler result;

    public RetryContinuation(PersonalDetailEffectHandler handler, Continuation cont) {
        super(cont);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sets the sign bit and keeps label's lower bits, so 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleEvent(null, this);
    }
}

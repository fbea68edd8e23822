/*
 * Resumption frame for PersonalDetailEffectHandler.handleEvent that holds the handler plus slots
 * for the suspended call's progress. On resume it stores the incoming value, sets the sign bit of
 * label and re-enters handleEvent with a null event and itself.
 */
package app.accountsettings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import result.Result;

public final class ResolveContinuation extends ContinuationImpl {
    public Result entry;
    public int label;
    public final PersonalDetailEffectHandler owner;
    public PersonalDetailEffectHandler result;
    public Object value;

    public ResolveContinuation(PersonalDetailEffectHandler handler, Continuation cont) {
        super(cont);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Only the top bit changes, so label 1 becomes Integer.MIN_VALUE | 1 and its lower bits
        // stay intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleEvent(null, this);
    }
}

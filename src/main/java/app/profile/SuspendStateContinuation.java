/*
 * Holds the suspended state of ActionFlowCollector.collectAction. On resumption, invokeSuspend
 * saves the result, sets the top bit of label, and re-enters collectAction with a null first
 * argument and this continuation; lastOwner is not written here.
 */
package app.profile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateContinuation extends ContinuationImpl {

    public ActionFlowCollector lastOwner;
    public final ActionFlowCollector owner;
    public Object result;
    public int label;

    public SuspendStateContinuation(ActionFlowCollector actionFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = actionFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectAction(null, this);
    }
}

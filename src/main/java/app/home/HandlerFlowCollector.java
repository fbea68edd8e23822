/*
 * Wraps an upstream flow so that each collection passes the downstream collector through a new
 * StringFilterCollector and collects upstream into it. The result is the suspension marker when
 * upstream suspends, and Unit after upstream completes.
 */
package app.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

final public class HandlerFlowCollector implements Flow {

    final public Flow upstream;

    public HandlerFlowCollector(Flow flow) {
        this.upstream = flow;
    }

    @Override
    final public Object collect(FlowCollector flowCollector, Continuation completion) {
        StringFilterCollector filterCollector
                = new StringFilterCollector(flowCollector);
        Object result = upstream.collect(filterCollector, completion);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

}

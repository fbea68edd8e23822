/*
 * Wraps an upstream flow: collecting it wraps the downstream collector in a new CollectorForwarder
 * and collects upstream into that forwarder. The caller's continuation goes straight through, and
 * collect returns the suspension marker if upstream suspends, or Unit once collection finishes.
 */
package app.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

final public class FlowCollectorWrapper implements Flow {

    final public Flow upstream;

    @Override
    final public Object collect(FlowCollector flowCollector, Continuation completion) {
        CollectorForwarder reshape = new CollectorForwarder(flowCollector);
        Object value = upstream.collect(reshape, completion);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return Unit.INSTANCE;
    }

    public FlowCollectorWrapper(Flow flow) {
        this.upstream = flow;
    }
}

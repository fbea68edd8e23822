/*
 * A Flow that collects its upstream through a BooleanFilterFlow wrapping the downstream collector.
 * COROUTINE_SUSPENDED is passed through, and Unit is returned otherwise.
 */
package app.chatlist;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class WrappedFlow implements Flow {
    public final Flow upstream;

    public WrappedFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = upstream.collect(new BooleanFilterFlow(flowCollector), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ?
                collect : Unit.INSTANCE;
    }
}

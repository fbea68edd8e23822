/*
 * Flow that collects the wrapped flow through a BooleanFilterCollector built around the downstream
 * collector. Every value reaches the downstream only by way of that collector.
 */
package app.main.callbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorSource implements Flow {
    public final Flow flow;

    public CollectorSource(Flow flow) {
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.flow.collect(new BooleanFilterCollector(flowCollector), continuation);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; any other
        // completion is reported as Unit, dropping the upstream's return value.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}

/*
 * Flow that collects the wrapped flow through a new KeyedFlowCollector made from the downstream
 * collector and this flow's fixed key. Each collection therefore gets its own collector carrying
 * the same key.
 */
package app.main.callbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorWrapper implements Flow {
    public final Flow flow;
    public final String key;

    public CollectorWrapper(Flow flow, String str) {
        this.flow = flow;
        this.key = str;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.flow.collect(new KeyedFlowCollector(flowCollector, this.key), continuation);
        // COROUTINE_SUSPENDED goes back unchanged so the caller suspends; otherwise collection has
        // finished and Unit is returned.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}

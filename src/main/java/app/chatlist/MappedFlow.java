/*
 * A Flow that collects its upstream through a MapValueFlow. The MapValueFlow wraps the downstream
 * collector and the stored key.
 */
package app.chatlist;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    public final Flow upstream;
    public final String key;

    public MappedFlow(Flow upstream, String key) {
        this.upstream = upstream;
        this.key = key;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // If the upstream collect suspends, the COROUTINE_SUSPENDED marker is passed back
        // unchanged; any other result is replaced by Unit.
        Object collect = upstream.collect(new MapValueFlow(flowCollector, key), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect: Unit.INSTANCE;
    }
}

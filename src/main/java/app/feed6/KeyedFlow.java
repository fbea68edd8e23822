/*
 * Wraps the downstream collector in a MapValueCollector that carries this flow's key, then
 * collects the upstream flow into it. If upstream collection suspends, the suspension marker is
 * passed back to the caller; otherwise collect returns Unit.
 */
package app.feed6;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class KeyedFlow implements Flow {
    public final Flow upstream;
    public final String key;

    public KeyedFlow(Flow flow, String key) {
        this.upstream = flow;
        this.key = key;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        MapValueCollector collector = new MapValueCollector(flowCollector, this.key);
        Object collect = this.upstream.collect(collector, continuation);
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}

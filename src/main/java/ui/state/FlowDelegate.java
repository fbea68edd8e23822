/*
 * Flow that hands collection to an upstream flow, with the downstream collector wrapped in a
 * ChannelRepository so that upstream values reach that wrapper instead of the collector itself.
 * collect returns the suspended marker when upstream suspends, and Unit otherwise.
 */
package ui.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowDelegate implements Flow {

    public final Flow upstream;

    public FlowDelegate(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        return this.upstream.collect(new ChannelRepository(flowCollector), continuation) == CoroutineSingletons.COROUTINE_SUSPENDED ? CoroutineSingletons.COROUTINE_SUSPENDED : Unit.INSTANCE;
    }
}

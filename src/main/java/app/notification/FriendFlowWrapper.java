/*
 * Wraps an upstream flow so that each collector receives its values through a FilteringCollector
 * built around the downstream collector.
 */
package app.notification;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FriendFlowWrapper implements Flow {

    public final Flow upstream;

    public FriendFlowWrapper(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        FilteringCollector filteringCollector = new FilteringCollector(flowCollector);
        Object collected = this.upstream.collect(filteringCollector, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Only COROUTINE_SUSPENDED is passed through unchanged; every other upstream result is
        // returned as Unit.
        if (collected != coroutineSingletons) {
            collected = unit;
        }
        return collected == coroutineSingletons ? collected : unit;
    }
}

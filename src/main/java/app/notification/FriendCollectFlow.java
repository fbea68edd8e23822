/*
 * Wraps an upstream flow so that each collector receives it through a BooleanFilterCollector built
 * around the downstream collector.
 */
package app.notification;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FriendCollectFlow implements Flow {

    public final Flow upstream;

    public FriendCollectFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        BooleanFilterCollector booleanFilterCollector = new BooleanFilterCollector(flowCollector);
        Object collected = this.upstream.collect(booleanFilterCollector, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any other upstream result
        // is reported as Unit, so collect returns only one of those two values.
        if (collected != coroutineSingletons) {
            collected = unit;
        }
        return collected == coroutineSingletons ? collected : unit;
    }
}

/*
 * Wraps an upstream flow so that each collector receives its values through a MapValueCollector,
 * which is given the downstream collector and this flow's label.
 */
package app.notification;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FriendLabelFlow implements Flow {

    public final Flow upstream;

    /**
     * Handed unchanged to every MapValueCollector this flow creates.
     */
    public final String label;

    public FriendLabelFlow(Flow flow, String str) {
        this.upstream = flow;
        this.label = str;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        MapValueCollector mapValueCollector = new MapValueCollector(flowCollector, this.label);
        Object collected = this.upstream.collect(mapValueCollector, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // COROUTINE_SUSPENDED passes through so the caller suspends; any other result becomes
        // Unit.
        if (collected != coroutineSingletons) {
            collected = unit;
        }
        return collected == coroutineSingletons ? collected : unit;
    }
}

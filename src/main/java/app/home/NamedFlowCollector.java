/*
 * Wraps an upstream flow together with a name. On each collection, the downstream collector and
 * that name go into a new MapValueLookup, which upstream is collected into. collect passes on the
 * suspension marker if upstream suspends, and otherwise returns Unit.
 */
package app.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class NamedFlowCollector implements Flow {

    final public Flow upstream;
    final public String name;

    public NamedFlowCollector(Flow flow, String string) {
        upstream = flow;
        name = string;
    }

    @Override
    final public Object collect(
            FlowCollector flowCollector, Continuation completion) {
        MapValueLookup reshape
                = new MapValueLookup(
                flowCollector, name);
        Object value = upstream.collect(reshape, completion);
        return (value == CoroutineSingletons.COROUTINE_SUSPENDED) ? value : Unit.INSTANCE;
    }
}

package app.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Pairs an upstream flow with a name. Collecting it builds a new MapKeyCollector from the
 * downstream collector and the name, then collects upstream into it with the caller's
 * continuation. It returns the suspension marker when upstream suspends, and Unit once upstream is
 * done.
 */
final public class NamedFlowCollectorWrapper implements Flow {

    final public Flow upstream;
    final public String name;

    @Override
    final public Object collect(FlowCollector collector, Continuation completion) {
        MapKeyCollector mapKeyCollector = new MapKeyCollector(collector, name);
        Object result = upstream.collect(mapKeyCollector, completion);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public NamedFlowCollectorWrapper(Flow flow, String string) {
        this.upstream = flow;
        this.name = string;
    }
}

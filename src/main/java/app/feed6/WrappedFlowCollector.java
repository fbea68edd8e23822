/*
 * Wraps another Flow: collecting it collects the delegate with the caller's collector wrapped in a
 * PassThroughCollector.
 */
package app.feed6;

import app.flow2.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WrappedFlowCollector implements Flow {
    public final Flow delegate;

    public WrappedFlowCollector(Flow delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object collect(final FlowCollector collector, Continuation continuation) {
        PassThroughCollector transformed = new PassThroughCollector(collector);
        Object result = delegate.collect(transformed, continuation);
        // The suspension marker is returned as is so the caller suspends; any other result from
        // the delegate is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}

/*
 * Flow that wraps another flow. On collect it gives the upstream a DelegatingCollector built
 * around the downstream collector, so every upstream value goes through that delegate.
 */
package app.accountsettings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollectorWrapper implements Flow {
    /**
     * Upstream flow; despite its name it is a Flow, not a collector.
     */
    public final Flow collector;

    public StateCollectorWrapper(Flow state) {
        this.collector = state;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        DelegatingCollector delCollector = new DelegatingCollector(collector);
        Object collectResult = this.collector.collect(delCollector, continuation);
        // The suspension marker is returned unchanged so the caller suspends too; any other
        // outcome becomes Unit.
        if (collectResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }
}

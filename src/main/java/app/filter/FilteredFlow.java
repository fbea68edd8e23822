/*
 * Wraps an upstream Flow so that collecting it routes every upstream value through a
 * FilterProcessor built from the downstream collector and the stored Filters.
 */
package app.filter;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.getstream.chat.android.models.Filters;

public final class FilteredFlow implements Flow {
    public final Filters filters;

    public final Flow upstream;

    public FilteredFlow(Flow flow, Filters filters) {
        this.upstream = flow;
        this.filters = filters;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // A new processor is made for each collect call, so two collectors never share one.
        FilterProcessor collector = new FilterProcessor(flowCollector, this.filters);
        Object collected = this.upstream.collect(collector, continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any finished outcome is
        // reported as Unit.
        return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
    }
}

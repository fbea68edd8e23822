/*
 * Wraps an upstream Flow so that each collection sends upstream values through a ParamCollector.
 * That collector is built from the downstream collector, the owning FilterManager and the stored
 * FilterConfig.
 */
package app.filter;

import config.FilterConfig;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ParamFlow implements Flow {
    public final FilterConfig config;

    public final FilterManager owner;

    public final Flow upstream;

    public ParamFlow(Flow flow, FilterManager appViewModel, FilterConfig filterConfig) {
        this.upstream = flow;
        this.owner = appViewModel;
        this.config = filterConfig;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // A fresh collector is made for every collect call, so separate collections keep separate
        // state.
        ParamCollector collector = new ParamCollector(flowCollector, this.owner, this.config);
        Object collected = this.upstream.collect(collector, continuation);
        // The suspended marker passes through so the caller suspends; any finished outcome becomes
        // Unit.
        return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
    }
}

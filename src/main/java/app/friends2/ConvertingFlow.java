/*
 * Wraps an upstream Flow so that upstream is handed the caller's collector only inside a
 * DelegatingCollector.
 */
package app.friends2;

public final class ConvertingFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow upstream;

    public ConvertingFlow(
            kotlinx.coroutines.flow.Flow upstream
    ) {
        this.upstream = upstream;
    }

    @Override
    public final Object a(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {

        DelegatingCollector delegating =
                new DelegatingCollector(collector);

        Object result = upstream.a(
                delegating,
                continuation
        );

        // A suspended upstream call returns the suspension marker unchanged so the caller suspends
        // too, and any finished result is replaced by Unit.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return kotlin.Unit.INSTANCE;
    }
}

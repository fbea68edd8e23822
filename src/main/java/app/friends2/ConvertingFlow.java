package app.friends2;

public final class ConvertingFlow implements flows.Flow {
    public final flows.Flow upstream;

    public ConvertingFlow(
            flows.Flow upstream
    ) {
        this.upstream = upstream;
    }

    /**
     * Collects upstream through a DelegatingCollector and returns Unit, or the suspension marker
     * when upstream suspends.
     */
    @Override
    public final Object a(flows.FlowCollector collector, coroutines.Continuation continuation) {

        DelegatingCollector delegating =
                new DelegatingCollector(collector);

        Object result = upstream.a(
                delegating,
                continuation
        );

        // The suspension marker must be passed up unchanged; returning Unit instead would drop the
        // pending resume.
        if (result == intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return core.Unit.INSTANCE;
    }
}

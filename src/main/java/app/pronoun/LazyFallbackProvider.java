/*
 * Resolves a Ri.a_2 lazily. It reads a Function0 from provider and returns that function's result,
 * falling back to Wc.D_2.x() when the function or its result is null.
 */
package app.pronoun;

import W.F1_2;

import kotlin.jvm.functions.Function0;

public final class LazyFallbackProvider implements Function0 {
    public final F1_2 provider;

    public LazyFallbackProvider(F1_2 state) {
        this.provider = state;
    }

    @Override
    public final Object invoke() {
        Ri.a_2 parametersHolder;
        Function0 function0 = (Function0) this.provider.getValue();
        if (function0 != null && (parametersHolder = (Ri.a_2) function0.invoke()) != null) {
            return parametersHolder;
        }
        return Wc.D_2.x();
    }
}

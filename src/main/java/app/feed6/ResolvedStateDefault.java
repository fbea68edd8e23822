/*
 * Supplies Ri.a_2 parameters on demand. It reads an optional factory from the state holder and
 * returns that factory's result. It falls back to Wc.D_2.x() when the factory is null or returns
 * null.
 */
package app.feed6;

import W.F1_2;
import kotlin.jvm.functions.Function0;

public final class ResolvedStateDefault implements Function0 {
    public final F1_2 state;

    public ResolvedStateDefault(F1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Function0 value = (Function0) this.state.getValue();
        Ri.a_2 parameters;
        if (value != null) {
            parameters = (Ri.a_2) value.invoke();
            if (parameters != null)
                return parameters;
        }
        parameters = Wc.D_2.x();
        return parameters;
    }
}

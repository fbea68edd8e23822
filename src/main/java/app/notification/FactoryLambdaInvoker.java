/*
 * Supplies Koin ParametersHolder values on demand from a factory lambda held in an
 * AnimatedFloatState, falling back to AddressSection's defaults.
 */
package app.notification;

import address.AddressSection;
import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.ParametersHolder;
import runtime.AnimatedFloatState;

public final class FactoryLambdaInvoker implements Function0 {
    public final AnimatedFloatState factoryState;

    public FactoryLambdaInvoker(AnimatedFloatState animatedFloatState) {
        this.factoryState = animatedFloatState;
    }

    @Override
    public final Object invoke() {
        // The state may hold null; a non-null value that is not a Function0 throws
        // ClassCastException here.
        Function0 function0 = (Function0) this.factoryState.getValue();
        ParametersHolder parametersHolder;
        if (function0 != null) {
            parametersHolder = (ParametersHolder) function0.invoke();
            if (parametersHolder != null) {
                return parametersHolder;
            }
        }
        // No factory or it produced nothing: fall back to the default parameters.
        parametersHolder = AddressSection.defaultParameters();
        return parametersHolder;
    }
}

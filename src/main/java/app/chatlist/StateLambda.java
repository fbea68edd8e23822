/*
 * Resolves parameters lazily. It reads a Function0 from a state holder and falls back to
 * AddressSection defaults.
 */
package app.chatlist;

import W.F1_2;

import app.chat.ui3.AddressSection;

import kotlin.jvm.functions.Function0;

public final class StateLambda implements Function0 {
    public final F1_2 state;

    public StateLambda(F1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Function0 factory = (Function0) state.getValue();
        Ri.a_2 parameters;
        // The fallback is used both when no factory is stored and when the factory returns null. A
        // stored value that is not a Function0 makes the cast throw.
        if (factory != null &&
                (parameters = (Ri.a_2) factory.invoke()) != null
        ) {
            return parameters;
        }
        return AddressSection.defaultParameters();
    }
}

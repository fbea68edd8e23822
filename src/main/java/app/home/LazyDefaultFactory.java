/*
 * Supplies a value on demand: it takes a function from the held state and returns that function's
 * result when both the function and its result are non-null. Otherwise it falls back to D_2.x().
 */
package app.home;

import Ri.a_2;

import W.F1_2;

import Wc.D_2;

import kotlin.jvm.functions.Function0;

final public class LazyDefaultFactory implements Function0 {

    final public F1_2 holder;

    public LazyDefaultFactory(F1_2 state) {
        holder = state;
    }

    @Override
    final public Object invoke() {
        Function0 function0 = (Function0) holder.getValue();
        a_2 parameters = null;
        if (function0 != null && (parameters =
                (a_2) function0.invoke()) != null) {
            return parameters;
        }

        return D_2.x();
    }
}

/*
 * Continuation object for router.a: when it is resumed, it stores the incoming value, sets the
 * sign bit of label and calls router.a again with itself.
 */
package app.onboarding3;

import dg.c_2;

import kotlin.coroutines.Continuation;

public final class DateContinuation extends c_2 {
    public Object result;
    public final A9.v_2 router;
    public A9.v_2 pending;
    public int label;

    public DateContinuation(A9.v_2 router, Continuation continuation) {
        super(continuation);
        this.router = router;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return router.a(null, this);
    }
}

package vf;
import kotlin.coroutines.Continuation;

import java.util.Iterator;

/**
 * Suspension state for x_2.a that keeps a throwable, an Af.d_2, an iterator and the resumed
 * result. l stores the result, sets the sign bit of C, and re-enters x_2.a with this object.
 */
public final class v_2 extends dg.c_2 {
    public Object A;
    public int C;
    public Throwable x;
    public Af.d_2 y;
    public Iterator z;
    public final x_2 B;

    public v_2(x_2 owner, Continuation continuation) {
        super(continuation);
        this.B = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.A = obj;
        this.C |= Integer.MIN_VALUE;
        return x_2.a(this.B, null, null, this);
    }
}

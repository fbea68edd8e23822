package vf;
import kotlin.coroutines.Continuation;

import java.util.Iterator;

/**
 * Suspension state for x_2.b that keeps a Cf.d_2, an iterator and the resumed result. l stores the
 * result, sets the sign bit of B, and re-enters x_2.b with this object.
 */
public final class w_2 extends dg.c_2 {
    public int B;
    public Cf.d_2 x;
    public Iterator y;
    public Object z;
    public final x_2 A;

    public w_2(x_2 owner, Continuation continuation) {
        super(continuation);
        this.A = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.z = obj;
        this.B |= Integer.MIN_VALUE;
        return x_2.b(this.A, null, this);
    }
}

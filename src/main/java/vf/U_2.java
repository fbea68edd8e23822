package vf;
import kotlin.coroutines.Continuation;

/**
 * Suspension state for a call into V_2.a. l stores the resumed result in y, sets the sign bit of
 * A, and re-enters a on the owner, passing null and this object.
 */
public final class U_2 extends dg.c_2 {
    public int A;
    public V_2 x;
    public Object y;
    public final V_2 z;

    public U_2(V_2 owner, Continuation continuation) {
        super(continuation);
        this.z = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.y = obj;
        this.A |= Integer.MIN_VALUE;
        return this.z.a(null, this);
    }
}

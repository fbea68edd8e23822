/*
 * Same pattern for a DelegatingCollector: l saves the result, sets the sign bit of label without
 * clearing its lower bits, and calls parent.g with a null value.
 */
package app.friends2;

public final class FriendsContinuationTwo
        extends dg.c_2 {
    public final DelegatingCollector parent;
    public Object result;
    public int label;

    public FriendsContinuationTwo(
            DelegatingCollector parent,
            kotlin.coroutines.Continuation continuation
    ) {
        super(continuation);
        this.parent = parent;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return parent.g(null, this);
    }
}

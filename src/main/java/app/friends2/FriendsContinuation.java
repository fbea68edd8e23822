/*
 * Keeps a result and label for a FriendsStateCollector call. In l it stores the result, sets the
 * sign bit of label, and calls owner.g(null, this).
 */
package app.friends2;

public final class FriendsContinuation extends dg.c_2 {
    public final FriendsStateCollector owner;

    public Object result;
    public int label;

    public FriendsStateCollector collector;

    public FriendsContinuation(
            FriendsStateCollector owner,
            kotlin.coroutines.Continuation continuation
    ) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.g(null, this);
    }
}

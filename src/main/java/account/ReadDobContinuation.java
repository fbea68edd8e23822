/*
 * Holds a suspended UserStorageAdapter.readDob call. readDob keeps its progress label in state,
 * and l stores the resumed value and then hands this object back to readDob.
 */
package account;
import app.account2.UserStorageAdapter;
import kotlin.coroutines.Continuation;

public final class ReadDobContinuation extends dg.c_2 {
    public Object result;
    public int state;
    public final UserStorageAdapter owner;

    public ReadDobContinuation(UserStorageAdapter o, Continuation continuation) {
        super(continuation);
        this.owner = o;
    }

    @Override
    public final Object l(Object result) {
        // The value is stored first, so readDob can find it on re-entry.
        this.result = result;
        // sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        // Sets the resumption flag before re-entering readDob, which reads it from this object's
        // state field.
        return this.owner.readDob(this);
    }
}

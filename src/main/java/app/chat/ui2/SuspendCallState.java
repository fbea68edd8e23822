/*
 * Holds a resumption result and a label for ActionFlow.emit, which is the only method it calls.
 */
package app.chat.ui2;

import app.chat.actions.ActionFlow;
import kotlin.coroutines.Continuation;
import dg.c_2;
import java.util.ArrayList;
import result.Ok;

public final class SuspendCallState extends c_2 {
    public Object result;
    public int label;
    public ArrayList items;
    public ActionFlow flow;
    public Ok ok;
    public final ActionFlow owner;

    public SuspendCallState(ActionFlow actionFlow, Continuation continuation) {
        super(continuation);
        this.owner = actionFlow;
    }

    @Override
    public final Object l(Object object) {
        this.result = object;
        // flag the continuation as resumed
        this.label |= 0x80000000;
        // Resuming passes null as the value and this object as the continuation, re-entering
        // owner.emit with the stored result.
        return this.owner.emit(null, this);
    }
}

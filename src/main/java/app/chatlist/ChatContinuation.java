/*
 * Continuation object for MapValueFlow.emit: when it is resumed, it records the incoming value,
 * sets the sign bit of label and calls emit again with itself.
 */
package app.chatlist;

import dg.c_2;

import kotlin.coroutines.Continuation;

public final class ChatContinuation extends c_2 {
    public Object result;
    public int label;
    public final MapValueFlow flow;

    public ChatContinuation(MapValueFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override 
    public final Object l(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}

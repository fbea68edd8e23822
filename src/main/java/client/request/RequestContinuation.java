/*
 * Resume state for a suspended RequestClient.send call. invokeSuspend records the resumed value,
 * sets the sign bit of resultState and re-enters send through clientRef, passing this object. The
 * request and client fields keep values between suspensions.
 */
package client.request;

import requests.Request;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestContinuation extends ContinuationImpl {

    public final RequestClient clientRef;
    public int resultState;
    public Object result;
    public Request request;
    public RequestClient client;

    public RequestContinuation(RequestClient client, Continuation completion) {
        super(completion);
        clientRef = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int label = resultState | Integer.MIN_VALUE; // sign bit
        resultState = label;
        return clientRef.send(null, this);
    }
}

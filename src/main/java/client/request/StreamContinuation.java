/*
 * Resume state for RequestClient.stream. On resumption it stores the value in result, sets the
 * sign bit of resultState and calls stream again with null arguments and this object. The
 * response, stream, client and scope fields are slots kept for use after suspending.
 */
package client.request;

import responses.Response;

import kotlin.coroutines.Continuation;

import org.koin.core.scope.Scope;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final  class StreamContinuation extends ContinuationImpl {
    public final RequestClient owner;
    public int resultState;
    public Object result;
    public Response response;
    public ResponseStream stream;
    public RequestClient client;
    public Scope scope;

    public StreamContinuation(RequestClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int label = resultState | Integer.MIN_VALUE; // sign bit
        resultState = label;
        return owner.stream(null, null, null, this);
    }
}

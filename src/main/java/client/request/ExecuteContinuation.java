/*
 * Holds the resume state of a suspended RequestClient.execute call. invokeSuspend saves the value
 * it is resumed with and sets the sign bit of resultState. It then calls execute again with null
 * arguments and this object. The request, client, scope and response fields are slots for values
 * kept across the suspension.
 */
package client.request;

import requests.Request;

import responses.Response;

import kotlin.coroutines.Continuation;

import org.koin.core.scope.Scope;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteContinuation extends ContinuationImpl {

    public final RequestClient owner;
    public int resultState;
    public Object result;
    public Response response;
    public Request request;
    public RequestClient client;
    public Scope scope;

    public ExecuteContinuation(RequestClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int label = resultState | Integer.MIN_VALUE; // sign bit
        resultState = label;
        return owner.execute(null, null, null, null, this);
    }
}

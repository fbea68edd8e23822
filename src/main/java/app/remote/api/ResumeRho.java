/*
 * Continuation for SearchApi.getTopicFeed. Besides the state it holds a saved value and two Ktor
 * HttpRequestBuilder references that resume leaves untouched. resume stores the incoming value,
 * sets the state's top bit and calls getTopicFeed again with itself.
 */
package app.remote.api;

import continuation.BaseContinuation;
import kotlin.coroutines.Continuation;
import io.ktor.client.request.HttpRequestBuilder;

public final class ResumeRho extends BaseContinuation {
    public Object value;
    public int state;
    public Object savedValue;
    public HttpRequestBuilder firstBuilder;
    public HttpRequestBuilder secondBuilder;
    public final SearchApi api;

    public ResumeRho(final SearchApi api, final Continuation continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object resume(final Object value) {
        this.value = value;
        // high bit marks a resumed invocation
        this.state |= Integer.MIN_VALUE;
        // Both arguments before this frame are null, and state 1 is passed on as 0x80000001.
        return this.api.getTopicFeed(null, null, this);
    }
}

/*
 * Suspension frame for ChannelRepository.emit. On resume it records the value, sets the label's
 * sign bit and calls emit on the same repository with a null item and this frame.
 */
package ui.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final ChannelRepository owner;

    public CollectContinuation(ChannelRepository channelRepository, Continuation continuation) {
        super(continuation);
        this.owner = channelRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

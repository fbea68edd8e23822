package app.feed5;

import kotlinx.coroutines.channels.ProducerScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Two-argument callback of the live thread: kind 0 a created comment, the default a created reply;
 * only the second argument (the server's comment) is used, handed to the view model's live updates
 * (ThreadLiveUpdates).
 */
public final class StringPairLaunchLambda implements Function2 {
    public final int kind;
    public final PostCommentsViewModel viewModel;
    public final ProducerScope scope;

    public StringPairLaunchLambda(PostCommentsViewModel viewModel, ProducerScope scope, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (kind) {
            case 0:
                PostCommentsViewModel vm = this.viewModel;
                // The final 3 leaves the context and start arguments at their defaults; the job
                // lives as long as the view model scope, not the caller.
                ThreadLiveUpdates.commentCreated(vm, this.scope, obj2);
                break;
            default:
                PostCommentsViewModel vm2 = this.viewModel;
                ThreadLiveUpdates.replyCreated(vm2, this.scope, obj2);
                break;
        }
        return Unit.INSTANCE;
    }
}

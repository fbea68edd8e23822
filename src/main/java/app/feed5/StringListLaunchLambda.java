package app.feed5;

import kotlinx.coroutines.channels.ProducerScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * One-argument callback of the live thread: kind 0 a comment upload stage, 1 a reply upload
 * stage, the default the posts' comment counts, each handed to the view model's live updates
 * (ThreadLiveUpdates), which work it off in its scope.
 */
public final class StringListLaunchLambda implements Function1 {
    public final int kind;
    public final PostCommentsViewModel viewModel;
    public final ProducerScope scope;

    public StringListLaunchLambda(PostCommentsViewModel viewModel, ProducerScope scope, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                PostCommentsViewModel vm = this.viewModel;
                ThreadLiveUpdates.commentStage(vm, this.scope, obj);
                break;
            case 1:
                PostCommentsViewModel vm2 = this.viewModel;
                ThreadLiveUpdates.replyStage(vm2, this.scope, obj);
                break;
            default:
                PostCommentsViewModel vm3 = this.viewModel;
                // The list is passed as is to DelayedRefreshSuspend; as with the other kinds, the
                // launch is not awaited and this returns at once.
                ThreadLiveUpdates.commentCounts(vm3, this.scope, obj);
                break;
        }
        return Unit.INSTANCE;
    }
}

package app.feed5;

import Ih.D_2;
import androidx.lifecycle.ViewModelKt;
import app.ipc.h_2;
import kotlin.jvm.functions.Function2;
import Xf.V_2;

/**
 * Two-argument callback that launches a coroutine in the view model scope, using only the second
 * argument as a String; the first is ignored.
 */
public final class StringPairLaunchLambda implements Function2 {
    public final int kind;
    public final PostCommentsViewModel viewModel;
    public final D_2 scope;

    public StringPairLaunchLambda(PostCommentsViewModel viewModel, D_2 scope, int kind) {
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
                h_2.V(ViewModelKt.getViewModelScope(vm), null, null, new SendMessageCoroutine(this.scope, vm, (String) obj2, null), 3);
                break;
            default:
                PostCommentsViewModel vm2 = this.viewModel;
                h_2.V(ViewModelKt.getViewModelScope(vm2), null, null, new AttachReplyJob(this.scope, vm2, (String) obj2, null), 3);
                break;
        }
        return V_2.a;
    }
}

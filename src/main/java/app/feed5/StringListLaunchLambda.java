package app.feed5;

import Ih.D_2;
import androidx.lifecycle.ViewModelKt;
import app.ipc.h_2;
import java.util.List;
import kotlin.jvm.functions.Function1;
import Xf.V_2;

/**
 * One-argument callback that launches work in the view model scope; kinds 0 and 1 cast the
 * argument to String, the default casts it to List, so a wrong type throws ClassCastException on
 * invoke.
 */
public final class StringListLaunchLambda implements Function1 {
    public final int kind;
    public final PostCommentsViewModel viewModel;
    public final D_2 scope;

    public StringListLaunchLambda(PostCommentsViewModel viewModel, D_2 scope, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                PostCommentsViewModel vm = this.viewModel;
                h_2.V(ViewModelKt.getViewModelScope(vm), null, null, new OpenProcessCoroutine(this.scope, vm, (String) obj, null), 3);
                break;
            case 1:
                PostCommentsViewModel vm2 = this.viewModel;
                h_2.V(ViewModelKt.getViewModelScope(vm2), null, null, new HandleActionSuspend(this.scope, vm2, (String) obj, null), 3);
                break;
            default:
                PostCommentsViewModel vm3 = this.viewModel;
                // The list is passed as is to DelayedRefreshSuspend; as with the other kinds, the
                // launch is not awaited and this returns at once.
                h_2.V(ViewModelKt.getViewModelScope(vm3), null, null, new DelayedRefreshSuspend(this.scope, vm3, (List) obj, null), 3);
                break;
        }
        return V_2.a;
    }
}

/*
 * Runs one callback argument as work on the owning ProfileViewModel's viewModelScope. The kind
 * decides whether the argument must be a String or a List, and which runner object is built for
 * it.
 */
package app.profile;

import androidx.lifecycle.ViewModelKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionLauncher implements Function1 {

    public final int kind;

    public final ProfileViewModel viewModel;

    public final Ih.D_2 channel;

    public ActionLauncher(ProfileViewModel profileViewModel, Ih.D_2 channel, int i) {
        this.kind = i;
        this.viewModel = profileViewModel;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        // Kind 0 casts the argument to String and passes a new ProcessActionSuspend to k5.h_2.V.
        // Any other kind casts it to List and builds an ItemSyncRunner instead, so an argument of
        // the wrong type fails with ClassCastException. Unit is returned as soon as k5.h_2.V
        // returns.
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                ProfileViewModel profileViewModel = this.viewModel;
                k5.h_2.V(ViewModelKt.getViewModelScope(profileViewModel), null, null, new ProcessActionSuspend(this.channel, profileViewModel, str, null), 3);
                result = Unit.INSTANCE;
                break;
            }
            default: {
                List list = (List) obj;
                ProfileViewModel profileViewModel = this.viewModel;
                k5.h_2.V(ViewModelKt.getViewModelScope(profileViewModel), null, null, new ItemSyncRunner(this.channel, profileViewModel, list, null), 3);
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}

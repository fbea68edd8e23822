/*
 * A one-argument callback that passes the view model's scope and a new coroutine body to k5.h_2.V,
 * with the body chosen by classId. An id of 0 treats the argument as a String and builds
 * PostActionFlow. Any other id treats it as a List and builds SyncPostStats. A wrong argument type
 * throws ClassCastException, and each call returns Unit.
 */
package app.feed6;

import androidx.lifecycle.ViewModelKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopeLaunchCallback implements Function1 {
    public final int $r8$classId;
    public final FeedViewModel scope;
    public final Ih.D_2 repository;

    public ScopeLaunchCallback(FeedViewModel feedViewModel, Ih.D_2 repository, int i) {
        this.$r8$classId = i;
        this.scope = feedViewModel;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.$r8$classId) {
            case 0:
                String string = (String) p1;
                k5.h_2.V(ViewModelKt.getViewModelScope(this.scope), null, null, new PostActionFlow(this.repository, this.scope, string, null), 3);
                return Unit.INSTANCE;
            default:
                List list = (List) p1;
                k5.h_2.V(ViewModelKt.getViewModelScope(this.scope), null, null, new SyncPostStats(this.repository, this.scope, list, null), 3);
                return Unit.INSTANCE;
        }
    }
}

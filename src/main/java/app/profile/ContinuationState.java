/*
 * Holds the suspended state of ProfileViewModel.handleFeedAction. When resumed, invokeSuspend
 * stores the incoming result in value, sets the top bit of label, and calls handleFeedAction again
 * with a null second argument and this continuation.
 */
package app.profile;

import app.friends2.FriendStatus;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public int label;
    public ProfileViewModel owner;
    public FriendStatus result;
    public final ProfileViewModel viewModel;
    public Object value;

    public ContinuationState(Continuation continuation, ProfileViewModel profileViewModel) {
        super(continuation);
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return ProfileViewModel.handleFeedAction(this.viewModel, null, this);
    }
}

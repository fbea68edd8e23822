/*
 * Reducer functions that return a copy of the given ProfileState, rebuilt around one FeedResult.
 * Kind 0 derives the new value through Xf.s_2.a. Any other kind constructs a new Xf.s_2 tagged
 * "success".
 */
package app.profile;

import app.feed.model.FeedResult;
import kotlin.jvm.functions.Function1;

public final class ProfileStateReducer implements Function1 {

    public final int kind;

    public final ProfileViewModel viewModel;

    public final FeedResult feedResult;

    public ProfileStateReducer(ProfileViewModel profileViewModel, FeedResult feedResult, int i) {
        this.kind = i;
        this.viewModel = profileViewModel;
        this.feedResult = feedResult;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ProfileState profileState = (ProfileState) obj;
                // createPost is read from the view model's store each time invoke runs, not from
                // the incoming profileState, so the two sources can hold different values.
                ProfileState value = (ProfileState) this.viewModel.store.state.getValue();
                // When the store's createPost is null, the argument passed is null. All arguments,
                // together with the masks Integer.MAX_VALUE and 2047, go to
                // ProfileState.copy$default, whose mask bits choose which fields keep
                // profileState's existing values.
                return ProfileState.copy$default(profileState, false, false, false, false, null, false, null, null, false, false, false, false,
                        false, false, false, null, false, null, false, null, null, false, null, false, false, false,
                        false, false, null, false, value.createPost != null ? Xf.s_2.a(value.createPost, this.feedResult) : null, null, null, null, null,
                        null, null, false, null, null, null, null, Integer.MAX_VALUE, 2047);
            }
            default: {
                ProfileState profileState = (ProfileState) obj;
                // The mask Integer.MAX_VALUE keeps the same fields as kind 0.
                return ProfileState.copy$default(profileState, false, false, false, false, null, false, null, null, false, false, false, false,
                        false, false, false, null, false, null, false, null, null, false, null, false, false, false,
                        false, false, null, false,
                        ((ProfileState) this.viewModel.store.state.getValue()).createPost != null ? new Xf.s_2("success", this.feedResult) : null, null, null, null, null,
                        null, null, false, null, null, null, null, Integer.MAX_VALUE, 2047);
            }
        }
    }
}

/*
 * A no-argument action that sends one event about a suggestion to onEvent, with the event chosen
 * by classId. An id of 0 sends RemoveSuggestedWelnetix, and any other id sends AddFriend. Both
 * branches do nothing when the suggestion or its id is null, and both return Unit.
 */
package app.feed6;

import app.feed.action.AddFriend;
import app.feed.model.SuggestionResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NullableIntDispatcher implements Function0 {
    public final int $r8$classId;
    public final SuggestionResult suggestion;
    public final Function1 onEvent;

    public NullableIntDispatcher(SuggestionResult suggestionResult, Function1 function1, int i) {
        this.$r8$classId = i;
        this.suggestion = suggestionResult;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke() {
        // Only 0 has its own case, so 1, 2 or any other value takes the AddFriend branch.
        switch (this.$r8$classId) {
            case 0: {
                SuggestionResult suggestion = this.suggestion;
                if (suggestion != null) {
                    Integer id = suggestion.getId();
                    if (id != null) {
                        // The id is unboxed only after the null check, so a suggestion with no id
                        // is skipped instead of throwing. For example, id 42 yields
                        // RemoveSuggestedWelnetix(42) in case 0 and AddFriend(null, null, null,
                        // 42) otherwise.
                        int intValue = id.intValue();
                        RemoveSuggestedWelnetix removeSuggested = new RemoveSuggestedWelnetix(intValue);
                        this.onEvent.invoke(removeSuggested);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                SuggestionResult suggestion = this.suggestion;
                if (suggestion != null) {
                    Integer id = suggestion.getId();
                    if (id != null) {
                        int intValue = id.intValue();
                        // The first three parameters are left null; only the id is given.
                        AddFriend addFriend = new AddFriend(null, null, null, intValue);
                        this.onEvent.invoke(addFriend);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}

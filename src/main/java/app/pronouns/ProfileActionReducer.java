/*
 * Applies one profile intent to a WelcomeState and returns the new state. kind selects which
 * intent type action holds and which field changes. Each branch calls copy$default with a mask
 * whose set bits keep the current values, so only the argument whose bit is clear takes effect.
 * The last two kinds rebuild the selected pronoun list, adding or removing one entry.
 */
package app.pronouns;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

public final class ProfileActionReducer implements Function1 {
    public final int kind;
    public final ProfileIntent action;

    public ProfileActionReducer(ProfileIntent profileIntent, int kind) {
        this.kind = kind;
        this.action = profileIntent;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 5 have their own cases. Any other value falls to the default branch and casts
        // action to DeletePronounEffect.
        int i = this.kind;
        WelcomeState welcomeState = (WelcomeState) obj;
        switch (i) {
            case 0:
                // 4094 is the low twelve bits with bit 0 clear, so only the first argument, the
                // name, replaces the old value.
                return WelcomeState.copy$default(welcomeState, ((EnterNameEffect) this.action).name, null, null, null, false, false, null, false, false, false, false, null, 4094);
            case 1:
                // 4091 clears bit 2, so only the third argument, dob, is applied.
                return WelcomeState.copy$default(welcomeState, null, null, ((SelectDateIntent) this.action).dob, null, false, false, null, false, false, false, false, null, 4091);
            case 2:
                return WelcomeState.copy$default(welcomeState, null, null, null, null, false, false, null, false, false, false, ((SelectPronoun) this.action).show, null, 3071);
            case 3:
                return WelcomeState.copy$default(welcomeState, null, null, null, null, false, false, null, false, false, ((SelectDob) this.action).show, false, null, 3583);
            case 4:
                return WelcomeState.copy$default(welcomeState, null, null, null, null, false, false, null, false, ((ShowDobNote) this.action).show, false, false, null, 3839);
            case 5:
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(welcomeState.selectedPronouns);
                arrayList.add(((SetPronounIntent) this.action).pronoun);
                // 4031 clears bit 6, so the copied list, with the pronoun appended, replaces
                // selectedPronouns. Duplicates are not checked.
                return WelcomeState.copy$default(welcomeState, null, null, null, null, false, false, arrayList, false, false, false, false, null, 4031);
            default:
                ArrayList remaining = new ArrayList();
                remaining.addAll(welcomeState.selectedPronouns);
                // Only the first matching entry is removed. A pronoun that is not in the list
                // leaves it unchanged.
                remaining.remove(((DeletePronounEffect) this.action).pronoun);
                return WelcomeState.copy$default(welcomeState, null, null, null, null, false, false, remaining, false, false, false, false, null, 4031);
        }
    }
}

package app.onboarding3;

import kotlin.jvm.functions.Function1;

/**
 * Reducer that makes a copy of EditPasswordScreenState for one action.
 */
public final class PasswordCopy implements Function1 {
    public final int mode;
    public final EditPasswordAction action;

    public PasswordCopy(EditPasswordAction action, int n) {
        this.mode = n;
        this.action = action;
    }

    @Override
    public final Object invoke(Object object) {
        boolean bl;
        EditPasswordScreenState editPasswordScreenState = (EditPasswordScreenState)object;
        // Mode 0 expects an UpdatePassword and any other mode expects a ShowPassword; if the wrong
        // action type is passed, the cast throws ClassCastException.
        switch (this.mode) {
            default: {
                bl = ((ShowPassword)this.action).isPasswordVisible;
                // The mask 111 is binary 1101111, so its single clear bit is in the fifth
                // position, where bl is passed.
                return EditPasswordScreenState.copy$default(
                        editPasswordScreenState,
                        null, false, false, null, bl, false, 111
                );
            }
            case 0:
                // The mask 126 is binary 1111110, so its single clear bit is in the first
                // position, where the new password value is passed.
                return EditPasswordScreenState.copy$default(
                        editPasswordScreenState, ((UpdatePassword)this.action).value, false, false, null,
                        false, false, 126
                );
        }
    }
}

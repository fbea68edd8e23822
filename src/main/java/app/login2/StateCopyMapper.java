package app.login2;

import kotlin.jvm.functions.Function1;

/**
 * Maps a RegistrationState to a copy with one field taken from the source intent; index selects
 * both the intent type and the field.
 */
public final class StateCopyMapper implements Function1 {
    public final /* synthetic */ int index;
    public final /* synthetic */ RegistrationIntent source;

    public /* synthetic */ StateCopyMapper(RegistrationIntent registrationIntent, int index) {
        this.index = index;
        this.source = registrationIntent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        RegistrationState registrationState = (RegistrationState) obj;
        // The last argument is a default mask with all bits set except the one being replaced;
        // e.g. 8190 clears bit 0 (email), 8187 bit 2 (password), 8127 bit 6.
        switch (i) {
            case 0:
                return RegistrationState.copy$default(registrationState, ((EnterEmail) this.source).email, false, null, false, null, false, false, false, null, null, null, false, false, 8190);
            case 1:
                return RegistrationState.copy$default(registrationState, null, false, ((EnterPassword) this.source).password, false, null, false, false, false, null, null, null, false, false, 8187);
            case 2:
                return RegistrationState.copy$default(registrationState, null, false, null, false, null, false, ((ShowPassword) this.source).isPasswordVisible, false, null, null, null, false, false, 8127);
            case 3:
                return RegistrationState.copy$default(registrationState, null, false, null, false, ((EnterConfirmPassword) this.source).confirmPassword, false, false, false, null, null, null, false, false, 8175);
            // Any index other than 0 to 3 casts source to ShowConfirmPassword; mask 8063 clears
            // bit 7 only.
            default:
                return RegistrationState.copy$default(registrationState, null, false, null, false, null, false, false, ((ShowConfirmPassword) this.source).isConfirmPasswordVisible, null, null, null, false, false, 8063);
        }
    }
}

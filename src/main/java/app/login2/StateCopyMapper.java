/*
 * Produces the next RegistrationState for one kind of registration intent. index picks which field
 * is replaced and which intent type source is read as. 0 takes the email from EnterEmail, 1 the
 * password from EnterPassword, 2 password visibility from ShowPassword, 3 the confirm password
 * from EnterConfirmPassword, and any other value confirm-password visibility from
 * ShowConfirmPassword. Every branch passes all thirteen values to copy in the same order.
 */
package app.login2;

import kotlin.jvm.functions.Function1;

public final class StateCopyMapper implements Function1 {
    /**
     * Must agree with the runtime type of source; a mismatch throws ClassCastException at the cast
     * in invoke.
     */
    public final /* synthetic */ int index;
    public final /* synthetic */ RegistrationIntent source;

    /**
     * Arguments come as intent then index, the reverse of the field order.
     */
    public /* synthetic */ StateCopyMapper(RegistrationIntent registrationIntent, int index) {
        this.index = index;
        this.source = registrationIntent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        // Anything that is not a RegistrationState fails this cast with ClassCastException.
        RegistrationState registrationState = (RegistrationState) obj;
        // Each copy keeps every field but the one the intent sets.
        switch (i) {
            case 0:
                // Only the first argument comes from the intent; the email error flag is carried
                // over as it was, not cleared, even though the email changes.
                return registrationState.copy(((EnterEmail) this.source).getEmail(), registrationState.getShowEmailError(), registrationState.getPassword(), registrationState.getShowPasswordError(), registrationState.getConfirmPassword(), registrationState.getShowConfirmPasswordError(), registrationState.isPasswordVisible(), registrationState.isConfirmPasswordVisible(), registrationState.getTermsConditionCheckedState(), registrationState.getReceiveUpdateEmailCheckedState(), registrationState.getRegisterError(), registrationState.getShowLoading(), registrationState.getShowAlreadyRegisteredDialog());
            case 1:
                // The password goes in third position, while showPasswordError keeps its old value
                // even though the password changes.
                return registrationState.copy(registrationState.getEmail(), registrationState.getShowEmailError(), ((EnterPassword) this.source).getPassword(), registrationState.getShowPasswordError(), registrationState.getConfirmPassword(), registrationState.getShowConfirmPasswordError(), registrationState.isPasswordVisible(), registrationState.isConfirmPasswordVisible(), registrationState.getTermsConditionCheckedState(), registrationState.getReceiveUpdateEmailCheckedState(), registrationState.getRegisterError(), registrationState.getShowLoading(), registrationState.getShowAlreadyRegisteredDialog());
            case 2:
                // Example: ShowPassword(true) on a state whose isPasswordVisible is false yields a
                // copy whose seventh argument is true and whose other twelve match the state.
                return registrationState.copy(registrationState.getEmail(), registrationState.getShowEmailError(), registrationState.getPassword(), registrationState.getShowPasswordError(), registrationState.getConfirmPassword(), registrationState.getShowConfirmPasswordError(), ((ShowPassword) this.source).isPasswordVisible, registrationState.isConfirmPasswordVisible(), registrationState.getTermsConditionCheckedState(), registrationState.getReceiveUpdateEmailCheckedState(), registrationState.getRegisterError(), registrationState.getShowLoading(), registrationState.getShowAlreadyRegisteredDialog());
            case 3:
                // The confirm password goes in fifth position, and the sixth argument, its error
                // flag, stays as it was.
                return registrationState.copy(registrationState.getEmail(), registrationState.getShowEmailError(), registrationState.getPassword(), registrationState.getShowPasswordError(), ((EnterConfirmPassword) this.source).getConfirmPassword(), registrationState.getShowConfirmPasswordError(), registrationState.isPasswordVisible(), registrationState.isConfirmPasswordVisible(), registrationState.getTermsConditionCheckedState(), registrationState.getReceiveUpdateEmailCheckedState(), registrationState.getRegisterError(), registrationState.getShowLoading(), registrationState.getShowAlreadyRegisteredDialog());
            // Any index other than 0 to 3 casts source to ShowConfirmPassword.
            default:
                return registrationState.copy(registrationState.getEmail(), registrationState.getShowEmailError(), registrationState.getPassword(), registrationState.getShowPasswordError(), registrationState.getConfirmPassword(), registrationState.getShowConfirmPasswordError(), registrationState.isPasswordVisible(), ((ShowConfirmPassword) this.source).isConfirmPasswordVisible, registrationState.getTermsConditionCheckedState(), registrationState.getReceiveUpdateEmailCheckedState(), registrationState.getRegisterError(), registrationState.getShowLoading(), registrationState.getShowAlreadyRegisteredDialog());
        }
    }
}

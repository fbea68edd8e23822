/*
 * Renders one of two password fields of the registration form, chosen by mode: 0 gives the
 * password field and any other value gives the confirm-password field. Each branch picks the
 * trailing icon from the matching visibility flag in the state. It then hands the field a
 * ToggleVisibilityAction, indexed 0 or 1, built from the same adapter and state.
 */
package app.login2;

import app.auth.flow.IntentAdapter;
import app.login.PasswordIconContent;

import widgets.DrawableBitmapConverter;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.welnetix.R;

public final class PasswordVisibilityContent implements Function2 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Function1 onEvent;
    public final /* synthetic */ RegistrationState passwordState;

    /**
     * The adapter is stored as a Function1 and cast back to IntentAdapter when the toggle action
     * is built.
     */
    public /* synthetic */ PasswordVisibilityContent(int mode, IntentAdapter intentAdapter, RegistrationState registrationState) {
        this.mode = mode;
        this.passwordState = registrationState;
        this.onEvent = intentAdapter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                // When the changed mask ANDed with 11 equals 2 and the composer is skipping,
                // nothing is emitted and the group is skipped.
                if ((((Number) changed).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    RegistrationState registrationState = this.passwordState;
                    // A visible password gets the show icon and a hidden one the hide icon; the
                    // confirm field below uses the same rule.
                    int icon = registrationState.isPasswordVisible ? R.drawable.ic_password_show : R.drawable.ic_password_hide;
                    DrawableBitmapConverter.PasswordTextField(new ToggleVisibilityAction(0, (IntentAdapter) this.onEvent, registrationState), null, false, null, null, ComposableLambda.composable(1998655907, composer, new PasswordIconContent(icon, 2)), composer, 196608, 30);
                }
                return Unit.INSTANCE;
            // Any mode other than 0 lands here and reads isConfirmPasswordVisible instead of
            // isPasswordVisible.
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 11) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    RegistrationState registrationState2 = this.passwordState;
                    int icon2 = registrationState2.isConfirmPasswordVisible ? R.drawable.ic_password_show : R.drawable.ic_password_hide;
                    DrawableBitmapConverter.PasswordTextField(new ToggleVisibilityAction(1, (IntentAdapter) this.onEvent, registrationState2), null, false, null, null, ComposableLambda.composable(-1509960732, composer2, new PasswordIconContent(icon2, 3)), composer2, 196608, 30);
                }
                return Unit.INSTANCE;
        }
    }
}

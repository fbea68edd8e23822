/*
 * Holds a single shared instance and a static e0.a_2 built once at class load, wrapping
 * AccountNotExistSnackbar.INSTANCE with a fixed number and a false flag.
 */
package app.forgotpassword;

public final class ShowAccountHolder {
    public static final ShowAccountHolder INSTANCE;
    public static final e0.a_2 lambda;

    static {
        ShowAccountHolder showAccountHolder = new ShowAccountHolder();
        INSTANCE = showAccountHolder;
        lambda = new e0.a_2(-837107845, false, AccountNotExistSnackbar.INSTANCE);
    }
}

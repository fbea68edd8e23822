package vf;

public abstract class k_2 {
    /**
     * The key named ValidateMark is created once and shared by every user.
     */
    public static final Kf.a_2 a = new Kf.a_2("ValidateMark");
    public static final Wi.a_2 b = Wc.y_2.g("io.ktor.client.plugins.DefaultResponseValidation");
}

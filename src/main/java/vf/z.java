package vf;

public abstract class z {
    public static final Wi.a_2 a = Wc.y_2.g("io.ktor.client.plugins.HttpCallValidator");
    /**
     * This key is created once and shared, so every lookup uses the same object.
     */
    public static final Kf.a_2 b = new Kf.a_2("ExpectSuccessAttributeKey");
}

package vf;

public abstract class I_2 {
    /**
     * This is created once, at class load, under the HttpPlainText name.
     */
    public static final Wi.a_2 a = Wc.y_2.g("io.ktor.client.plugins.HttpPlainText");
}

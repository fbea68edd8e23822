package vf;

public abstract class i {
    /**
     * This is created once, at class load, under the DefaultRequest name.
     */
    public static final Wi.a_2 a = Wc.y_2.g("io.ktor.client.plugins.DefaultRequest");
}

package vf;

public abstract class Q {
    /**
     * This is created once, at class load, under the HttpRequestLifecycle name.
     */
    public static final Wi.a_2 a = Wc.y_2.g("io.ktor.client.plugins.HttpRequestLifecycle");
}

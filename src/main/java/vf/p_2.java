package vf;

public abstract class p_2 {
    /**
     * This is created once, at class load, under the defaultTransformers name.
     */
    public static final Wi.a_2 a = Wc.y_2.g("io.ktor.client.plugins.defaultTransformers");
}

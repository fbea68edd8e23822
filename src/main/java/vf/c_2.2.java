package vf;

/**
 * Holds a shared a_2 instance and a Kf.a_2 key named BodyProgress.
 */
public final class c_2 {
    public static final a_2 a = new a_2(null);
    public static final Kf.a_2 b = new Kf.a_2("BodyProgress");
}

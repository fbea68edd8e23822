/*
 * Holds a singleton instance and a shared e0.a_2 built from a fixed int, false and
 * ScaffoldContentLambda.INSTANCE.
 */
package app.main.callbacks;

public final class FlowDefaults {
    public static final FlowDefaults INSTANCE = new FlowDefaults();
    public static final e0.a_2 DEFAULT_STATE = new e0.a_2(-1492513840, false, ScaffoldContentLambda.INSTANCE);
}

/*
 * Loading the class creates the INSTANCE singleton and a cachedLambda that wraps
 * ContentLambda.INSTANCE_ZERO. A second wrapper, around INSTANCE_ONE, is also built but is not
 * kept.
 */
package ui3;

public final class ComposeSingletons {
    public static final ComposeSingletons INSTANCE;
    public static final e0.a_2 cachedLambda;

    static {
        ComposeSingletons composeSingletons = new ComposeSingletons();
        INSTANCE = composeSingletons;
        cachedLambda = new e0.a_2(1295560867, false, ContentLambda.INSTANCE_ZERO);
        new e0.a_2(813397124, false, ContentLambda.INSTANCE_ONE);
    }
}

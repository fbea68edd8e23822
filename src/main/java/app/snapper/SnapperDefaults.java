/*
 * Gathers shared snapping defaults: a spring spec and the default fling and decay behaviour
 * instances, each created once when the class loads.
 */
package app.snapper;

import animation.SpringSpec;
import motion.SpringKt;

public abstract class SnapperDefaults {

    public static final SpringSpec snapSpring = SpringKt.spring(400.0f, null, 5);
    public static final SnapperFlingBehavior flingBehavior = SnapperFlingBehavior.DEFAULT;
    public static final SnapperDecayBehavior snapBehavior = SnapperDecayBehavior.DEFAULT;
}

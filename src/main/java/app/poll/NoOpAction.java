/*
 * Provides one shared zero-argument Kotlin function that does nothing and returns Unit, usable as
 * an empty callback.
 */
package app.poll;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public static final NoOpAction instance = new NoOpAction();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

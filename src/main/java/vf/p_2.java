package vf;

public abstract class p_2 {
    /**
     * A shared logger named for Ktor's defaultTransformers, created once.
     */
    public static final org.slf4j.Logger a = io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.defaultTransformers");
}

package vf;

public abstract class i {
    /**
     * A shared logger named for Ktor's DefaultRequest client plugin, created once.
     */
    public static final org.slf4j.Logger a = io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.DefaultRequest");
}

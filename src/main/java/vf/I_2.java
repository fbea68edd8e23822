package vf;

public abstract class I_2 {
    /**
     * A shared logger named for Ktor's HttpPlainText client plugin, created once.
     */
    public static final org.slf4j.Logger a = io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpPlainText");
}

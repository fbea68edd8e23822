package vf;

/**
 * Holds a logger for HttpCallValidator and an ExpectSuccess attribute key, both created once when
 * the class loads.
 */
public abstract class z {
    public static final org.slf4j.Logger a = io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpCallValidator");
    public static final io.ktor.util.AttributeKey b = new io.ktor.util.AttributeKey("ExpectSuccessAttributeKey");
}

package vf;

/**
 * Holds a ValidateMark attribute key and a logger for DefaultResponseValidation, both created once
 * when the class loads.
 */
public abstract class k_2 {
    public static final io.ktor.util.AttributeKey a = new io.ktor.util.AttributeKey("ValidateMark");
    public static final org.slf4j.Logger b = io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.DefaultResponseValidation");
}

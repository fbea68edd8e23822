package sf;

/**
 * Adapter: Ktor's HttpClientEngineCapability under its obfuscated name (app/websocket).
 */
public interface g_2 extends io.ktor.client.engine.HttpClientEngineCapability<Object> {
}

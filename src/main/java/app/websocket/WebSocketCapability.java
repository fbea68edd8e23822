/*
 * Stateless singleton implementing g_2, whose toString returns the fixed name WebSocketCapability.
 */
package app.websocket;

import sf.g_2;

public final class WebSocketCapability implements g_2 {
    public static final WebSocketCapability INSTANCE = new WebSocketCapability();

    @Override
    public final String toString() {
        return "WebSocketCapability";
    }
}

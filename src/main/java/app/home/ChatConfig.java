package app.home;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ChatConfig {

    final public static ComposableLambdaImpl config;

    static {
        // The lambda is built once, at class load, and shared; tracked is false.
        BottomBarContent content = BottomBarContent.INSTANCE;
        config = new ComposableLambdaImpl(
                /* key     = */ -1131194238,
                /* tracked = */ false,
                /* block   = */ content);
    }

    public static final ChatConfig instance = new ChatConfig();
}

package app.home;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ChatConfig {

    final public static ComposableLambdaImpl config;

    static {
        // The lambda is built once, at class load, and shared; tracked is false. Its block takes
        // the navigator with the composer and flags, as a composable lambda's block does.
        BottomBarContent content = BottomBarContent.INSTANCE;
        kotlin.jvm.functions.Function3<app.sync2.TabNavigatorHolder, Object, Integer, kotlin.Unit> block =
                (navigator, composer, changed) -> {
                    content.invoke(navigator);
                    return kotlin.Unit.INSTANCE;
                };
        config = new ComposableLambdaImpl(
                /* key     = */ -1131194238,
                /* tracked = */ false,
                /* block   = */ block);
    }

    public static final ChatConfig instance = new ChatConfig();
}

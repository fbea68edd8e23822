package app.chat.wiring;

import app.remote.api.SetupLambda;

public abstract class DefaultConfigHolder {
    public static final Pi.a_2 defaultConfig;

    static {
        SetupLambda setupLambda = new SetupLambda(24);
        Pi.a_2 koinModule = new Pi.a_2(false);
        // The module is filled by SetupLambda before the static field publishes it.
        setupLambda.invoke(koinModule);
        defaultConfig = koinModule;
    }
}

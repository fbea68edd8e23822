/*
 * Builds one Koin Module when the class loads. The module is constructed with false,
 * SetupLambda(24) populates it, and it is then published as defaultConfig.
 */
package app.chat.wiring;

import app.remote.api.SetupLambda;
import org.koin.core.module.Module;

public abstract class DefaultConfigHolder {
    public static final Module defaultConfig;

    static {
        SetupLambda setupLambda = new SetupLambda(24);
        Module koinModule = new Module(false);
        setupLambda.invoke(koinModule);
        defaultConfig = koinModule;
    }
}

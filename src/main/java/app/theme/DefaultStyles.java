/*
 * Builds two Koin Modules once, when the class is first loaded, by running an ActionDispatcher on
 * a fresh Module(false). The integer 10 or 11 given to ActionDispatcher is the only difference
 * between the two builds.
 */
package app.theme;

import app.dispatch3.ActionDispatcher;
import org.koin.core.module.Module;

public abstract class DefaultStyles {
    public static final Module primaryStyle;
    public static final Module secondaryStyle;

    static {
        ActionDispatcher actionDispatcher = new ActionDispatcher(10);
        Module koinApp = new Module(false);
        actionDispatcher.invoke(koinApp);
        primaryStyle = koinApp;

        ActionDispatcher actionDispatcher2 = new ActionDispatcher(11);
        Module koinApp2 = new Module(false);
        actionDispatcher2.invoke(koinApp2);
        secondaryStyle = koinApp2;
    }
}

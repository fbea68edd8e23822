package app.theme;

import app.dispatch3.ActionDispatcher;
import Pi.a_2;

/**
 * Holds two style objects, each built by its own ActionDispatcher, one with argument 10 and one
 * with 11, once when the class is first loaded.
 */
public abstract class DefaultStyles {
    public static final a_2 primaryStyle;
    public static final a_2 secondaryStyle;

    static {
        ActionDispatcher actionDispatcher = new ActionDispatcher(10);
        a_2 koinApp = new a_2(false);
        // The dispatcher runs on the new object before it is published, so the static fields only
        // ever hold configured instances.
        actionDispatcher.invoke(koinApp);
        primaryStyle = koinApp;

        ActionDispatcher actionDispatcher2 = new ActionDispatcher(11);
        a_2 koinApp2 = new a_2(false);
        actionDispatcher2.invoke(koinApp2);
        secondaryStyle = koinApp2;
    }
}

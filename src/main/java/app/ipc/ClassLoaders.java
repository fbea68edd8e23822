/*
 * Creates a DelegateLastClassLoader over the given path with the given parent, which looks in its
 * own path before asking the parent; warmUp does nothing.
 */
package app.ipc;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaders {
    public static DelegateLastClassLoader createDelegateClassLoader(ClassLoader classLoader, String str) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    public static void warmUp() {
    }
}

/*
 * Holds two shared Name constants, made with Name.identifier from the strings getFirst and
 * getLast, for other code to compare against.
 */
package app.builtins;

public abstract class BuiltInNames {
    public static final kotlin.reflect.jvm.internal.impl.name.Name GET_FIRST = kotlin.reflect.jvm.internal.impl.name.Name.identifier("getFirst");
    public static final kotlin.reflect.jvm.internal.impl.name.Name GET_LAST = kotlin.reflect.jvm.internal.impl.name.Name.identifier("getLast");
}

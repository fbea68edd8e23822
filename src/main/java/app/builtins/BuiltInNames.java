package app.builtins;

/**
 * Names are built once at class load and shared by all users.
 */
public abstract class BuiltInNames {
    public static final Zg.h_2 GET_FIRST = Zg.h_2.e("getFirst");
    public static final Zg.h_2 GET_LAST = Zg.h_2.e("getLast");
}

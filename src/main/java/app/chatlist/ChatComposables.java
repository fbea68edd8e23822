/*
 * Holds a singleton and two static e0.a_2 values, each built from a fixed integer, false and one
 * EmptyState constant.
 */
package app.chatlist;

public final class ChatComposables {

    public static final ChatComposables INSTANCE = new ChatComposables();
    public static final e0.a_2 lambda1;
    public static final e0.a_2 lambda2;

    static {
        lambda1 = new e0.a_2(-2025939623, false, EmptyState.PRIMARY);
        lambda2 = new e0.a_2(1565631416, false, EmptyState.SECONDARY);
    }

}

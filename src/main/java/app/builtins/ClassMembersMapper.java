/*
 * Stateless singleton mapper: its a method casts the argument to Ag.d_2, calls a() and then j() on
 * it, and returns that as an Iterable.
 */
package app.builtins;

public final class ClassMembersMapper implements Ah.c_2 {
    public static final ClassMembersMapper INSTANCE = new ClassMembersMapper();

    @Override
    public final Iterable a(Object obj) {
        Ag.d_2 descriptor = (Ag.d_2) obj;
        sg.z[] delegatedProperties = PostIdFormCoroutine.members;
        return (Iterable) descriptor.a().j();
    }
}

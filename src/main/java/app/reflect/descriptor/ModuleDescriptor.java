/*
 * A subtype of MemberDescriptor that declares no members of its own and only narrows the type.
 */
package app.reflect.descriptor;

public interface ModuleDescriptor extends MemberDescriptor {}

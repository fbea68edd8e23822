/*
 * A subtype of MemberDescriptor with an empty body that adds nothing to its parent.
 */
package app.reflect.descriptor;

public interface ScopeDescriptor extends MemberDescriptor {}

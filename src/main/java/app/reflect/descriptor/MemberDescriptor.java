/*
 * An annotatable descriptor with no members of its own, which four descriptor interfaces extend.
 */
package app.reflect.descriptor;

public interface MemberDescriptor extends Annotatable {}

/*
 * A subtype of MemberDescriptor that adds nothing beyond the inherited annotation members.
 */
package app.reflect.descriptor;

public interface ClassDescriptorSet extends MemberDescriptor {}

/*
 * Another empty subtype of MemberDescriptor that keeps only the inherited annotation and function
 * lookups.
 */
package app.reflect.descriptor;

public interface SourceDescriptor extends MemberDescriptor {}

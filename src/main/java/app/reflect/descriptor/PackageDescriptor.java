/*
 * A subtype of DeclarationDescriptor that inherits annotation access and function lookup
 * unchanged.
 */
package app.reflect.descriptor;

public interface PackageDescriptor extends DeclarationDescriptor {}

/*
 * Reads two private fields of kotlinx.serialization's EnumSerializer through Java reflection,
 * making the field accessible on every read. The suppressions let the internal class be named. If
 * the library renames a field, getDeclaredField throws NoSuchFieldException, and a field of
 * another type makes the cast throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.auth.flow

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer

// EnumSerializer's private fields, which LambdaAction kind 18 (the lazy build of its descriptor)
// reads: the compiler can't reach another library's private members from a lambda class, so they
// are read by reflection.
private fun EnumSerializer<*>.privateField(name: String): Any? =
    EnumSerializer::class.java.getDeclaredField(name).also { it.isAccessible = true }.get(this)

internal val EnumSerializer<*>.overriddenDescriptorValue: SerialDescriptor?
    get() = privateField("overriddenDescriptor") as SerialDescriptor?

internal val EnumSerializer<*>.enumValues: Array<out Enum<*>>
    get() = privateField("values") as Array<out Enum<*>>

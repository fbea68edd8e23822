// Stand-in for kotlinx.serialization's JSON-names helper (private in the library), under the name
// the shrinker left: maps an alternative [name] to an element [index], refusing a name that
// already maps to an element.
package kotlinx.serialization.json.internal

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

fun putOrThrow(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
    val what = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
    val existing = map[name]
    if (existing != null) {
        throw SerializationException("The name '$name' for $what ${descriptor.getElementName(index)} is already a name of " +
            "$what ${descriptor.getElementName(existing)} in $descriptor")
    }
    map[name] = index
}

// Stand-in for kotlinx.serialization's ObjectSerializer descriptor-building lambda, which the
// shrinker left under app.builders: it fills a new descriptor with what the serializer's own
// descriptor holds (its annotations; an object has no elements).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.builders

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.ObjectSerializer

class ObjectDescriptorBuilder(private val serializer: ObjectSerializer<*>, private val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.annotations = serializer.descriptor.annotations
    }
}

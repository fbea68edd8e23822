// Stand-in for kotlinx.serialization's SealedClassSerializer descriptor-building lambda, which the
// shrinker left under app.serializers: it fills a new descriptor with the elements ("type" and
// "value", the subclasses' descriptors) and annotations of the serializer's own descriptor.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class SealedDescriptorBuilder(private val serializer: SealedClassSerializer<*>, private val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    /**
     * The library builds these from subclass serializers; this stub copies the serializer's
     * descriptor, ignoring kind.
     */
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        val descriptor = serializer.descriptor
        for (index in 0 until descriptor.elementsCount) {
            builder.element(descriptor.getElementName(index), descriptor.getElementDescriptor(index),
                descriptor.getElementAnnotations(index), descriptor.isElementOptional(index))
        }
        builder.annotations = descriptor.annotations
    }
}

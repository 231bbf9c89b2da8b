package serialization.polymorphic

import serialization.core.DeserializationStrategy
import serialization.format.DecodingContext
import serialization.format.SerialDescriptorRef

/**
 * Decodes [element] with [deserializer] through a [PolymorphicDecoder]
 * that is given the [discriminator] and the deserializer's descriptor.
 */
public fun <T> DecodingContext.decodePolymorphic(
    discriminator: String,
    element: SerialDescriptorRef,
    deserializer: DeserializationStrategy<T>
): T {
    // The decoder receives both the element being read and the deserializer's own descriptor,
    // along with the discriminator key.
    val decoder = PolymorphicDecoder(this, element, discriminator, deserializer.descriptor)
    return decoder.decode(deserializer)
}

package com.evmeto.live.data.remote.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

/**
 * Base serializer for DTOs that wrap a list of items. For JSON input the raw element is
 * read first and the item array is picked out of it by [itemArray] before the items are
 * decoded; other decoders read a plain list.
 */
abstract class ShapeTolerantListSerializer<Item, Wrapper>(
    itemSerializer: KSerializer<Item>,
    private val wrap: (List<Item>) -> Wrapper,
    private val unwrap: (Wrapper) -> List<Item>,
) : KSerializer<Wrapper> {

    private val delegate = ListSerializer(itemSerializer)
    /**
     * Reports the plain list descriptor whatever shape the JSON input has.
     */
    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun deserialize(decoder: Decoder): Wrapper {
        // Only JSON decoders expose raw elements; other formats decode a plain list.
        val jsonDecoder = decoder as? JsonDecoder
            ?: return wrap(delegate.deserialize(decoder))
        // The whole element is read first so itemArray can choose where the items are.
        val items = jsonDecoder.decodeJsonElement().itemArray()
        return wrap(jsonDecoder.json.decodeFromJsonElement(delegate, items))
    }

    override fun serialize(encoder: Encoder, value: Wrapper) {
        // Always writes the bare item list, whatever shape decoding accepted.
        delegate.serialize(encoder, unwrap(value))
    }
}

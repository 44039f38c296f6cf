/*
 * Builds a fixed class descriptor from a ClassSerialDescriptorBuilder. Element names, descriptors,
 * annotations and optional flags are copied into parallel arrays at construction, and index
 * lookups read those arrays directly. A name-to-index map serves getElementIndex. The file-level
 * suppression lets this code use the library-internal CachedNames and hashCodeImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.CachedNames
import kotlinx.serialization.internal.hashCodeImpl

/**
 * elementsCount must not exceed the builder's element count, because equals and toString index the
 * arrays up to it.
 */
class PluginSerialDescriptor(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: ClassSerialDescriptorBuilder
) : SerialDescriptor, CachedNames {

    override val annotations: List<Annotation> = builder.annotations

    @JvmField
    val elementNameSet: HashSet<String> = HashSet(builder.elementNames.toList())

    override val serialNames: Set<String>
        get() = elementNameSet

    @JvmField
    val elementNames: Array<String> = builder.elementNames.toList().toTypedArray()

    @JvmField
    val elementDescriptors: Array<SerialDescriptor> = builder.elementDescriptors.toList().toTypedArray()

    @JvmField
    val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toList().toTypedArray()

    @JvmField
    val elementOptional: BooleanArray = builder.elementOptionality.toBooleanArray()

    override val isNullable: Boolean
        get() = false

    override val isInline: Boolean
        get() = false

    /**
     * When a name is duplicated, toMap keeps the last index. For example, names a, b, a map a to
     * 2.
     */
    private val elementIndices: Map<String, Int> = builder.elementNames
        .mapIndexed { index, s -> s to index }
        .toMap()

    /**
     * An unknown name returns CompositeDecoder.UNKNOWN_NAME rather than throwing, so the decoder
     * decides whether to skip or reject that field.
     */
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: CompositeDecoder.UNKNOWN_NAME

    override fun getElementName(index: Int): String = elementNames[index]

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    private val typeParameterDescriptors: Array<SerialDescriptor> =
        typeParameters.toTypedArray()

    /**
     * Compares the serial name, the type parameters, the count and, for each element, the element
     * descriptor's serialName and kind. Element names and annotations are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PluginSerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        for (i in 0 until elementsCount) {
            if (getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName) return false
            if (getElementDescriptor(i).kind != other.getElementDescriptor(i).kind) return false
        }
        return true
    }

    /**
     * Computed once, on first use, by the library's hashCodeImpl over this descriptor and its type
     * parameters.
     */
    private val hashCode: Int by lazy { hashCodeImpl(typeParameterDescriptors) }

    override fun hashCode(): Int =
        hashCode

    /**
     * For serialName User with elements id and name, this gives User(id, name).
     */
    override fun toString(): String {
        return (0 until elementsCount).joinToString(", ", "$serialName(", ")") { i ->
            getElementName(i)
        }
    }
}

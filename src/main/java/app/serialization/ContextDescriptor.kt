/*
 * Wraps a PluginSerialDescriptor so that it reports a serial name tagged with a Kotlin class.
 * Every other property and element lookup is forwarded unchanged to the wrapped descriptor. Two
 * wrappers are equal only when both their wrapped descriptors and their classes match.
 */
package app.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlin.reflect.KClass

public class ContextDescriptor(
    original: PluginSerialDescriptor,
    private val kClass: KClass<*>
) : SerialDescriptor {
    private val original: SerialDescriptor = original

    /**
     * For a wrapped name Box and class Int this gives Box<Int>. A class without a simple name,
     * such as an anonymous one, gives Box<null>.
     */
    private val contextName: String = "${original.serialName}<${kClass.simpleName}>"

    override val serialName: String
        get() = contextName

    override val isNullable: Boolean
        get() = original.isNullable

    override fun getElementIndex(name: String): Int = original.getElementIndex(name)

    override val kind: SerialKind
        get() = original.kind

    override val elementsCount: Int
        get() = original.elementsCount

    override fun getElementName(index: Int): String = original.getElementName(index)

    @ExperimentalSerializationApi
    override fun getElementAnnotations(index: Int): List<Annotation> =
        original.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        original.getElementDescriptor(index)

    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)

    @ExperimentalSerializationApi
    override val annotations: List<Annotation>
        get() = original.annotations

    @ExperimentalSerializationApi
    override val isInline: Boolean
        get() = original.isInline

    override fun equals(other: Any?): Boolean {
        if (other !is ContextDescriptor) return false
        return original == other.original && other.kClass == kClass
    }

    /**
     * This stays consistent with equals. Equal wrappers share the class and, through equal
     * originals, the serialName that contextName is built from.
     */
    override fun hashCode(): Int = kClass.hashCode() * 31 + contextName.hashCode()

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}

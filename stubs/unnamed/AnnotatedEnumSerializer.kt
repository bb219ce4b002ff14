// Stand-ins for kotlinx.serialization's internal EnumDescriptor and EnumSerializer (kotlinx.serialization.internal) under made-up names: an enum's descriptor filled element by element with each element's annotations, and the serializer writing an enum as its index.
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** An enum's descriptor; [addElement] adds the next constant, [currentIndex] is the last added. */
@OptIn(SealedSerializationApi::class)
class EnumDescriptorBuilder(override val serialName: String, size: Int) : SerialDescriptor {
    private val names = ArrayList<String>(size)
    val elementAnnotations = arrayOfNulls<MutableList<Annotation>>(size)
    val currentIndex get() = names.size - 1
    fun addElement(name: String, isOptional: Boolean) { names.add(name) }
    override val kind: SerialKind get() = SerialKind.ENUM
    override val elementsCount get() = names.size
    override fun getElementName(index: Int) = names[index]
    override fun getElementIndex(name: String) = names.indexOf(name).let { if (it < 0) CompositeDecoder.UNKNOWN_NAME else it }
    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index] ?: emptyList()
    @OptIn(InternalSerializationApi::class)
    override fun getElementDescriptor(index: Int) = buildSerialDescriptor("$serialName.${names[index]}", StructureKind.OBJECT)
    override fun isElementOptional(index: Int) = false
}

/** Writes one of [values] as its index in [descriptor]. */
class AnnotatedEnumSerializer(serialName: String, private val values: Array<out Enum<*>>) : KSerializer<Enum<*>> {
    override var descriptor: SerialDescriptor = EnumDescriptorBuilder(serialName, 0)
    override fun serialize(encoder: Encoder, value: Enum<*>) = encoder.encodeEnum(descriptor, values.indexOf(value))
    override fun deserialize(decoder: Decoder): Enum<*> = values[decoder.decodeEnum(descriptor)]
}

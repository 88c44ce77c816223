package com.zalririx.sdk.internal

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/**
 * A JSON list whose elements name their kind under [typeKey]. Elements of a kind this SDK does not
 * know are read as [unknown], or skipped when there is none.
 */
internal open class TypeKeyedListSerializer<T : Any>(
    private val kinds: List<Kind<out T>>,
    private val unknown: T? = null,
    private val typeKey: String = "type",
) : KSerializer<List<T>> {

    class Kind<E : Any>(val type: String, val kClass: KClass<E>, val serializer: KSerializer<E>)

    override val descriptor: SerialDescriptor = ListSerializer(JsonElement.serializer()).descriptor

    override fun serialize(encoder: Encoder, value: List<T>) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("${this::class.simpleName} works with JSON only")
        val elements = value.mapNotNull { item ->
            val kind = kinds.firstOrNull { it.kClass.isInstance(item) } ?: return@mapNotNull null
            encodeKind(jsonEncoder, kind, item)
        }
        jsonEncoder.encodeJsonElement(JsonArray(elements))
    }

    private fun <E : Any> encodeKind(encoder: JsonEncoder, kind: Kind<E>, item: Any): JsonElement {
        @Suppress("UNCHECKED_CAST")
        val element = encoder.json.encodeToJsonElement(kind.serializer, item as E)
        return if (element is JsonObject) {
            JsonObject(element + (typeKey to JsonPrimitive(kind.type)))
        } else {
            element
        }
    }

    override fun deserialize(decoder: Decoder): List<T> {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("${this::class.simpleName} works with JSON only")
        val array = jsonDecoder.decodeJsonElement() as? JsonArray
            ?: throw SerializationException("Expected a JSON array")
        return array.mapNotNull { element ->
            val obj = element as? JsonObject ?: return@mapNotNull unknown
            val type = obj[typeKey]?.jsonPrimitive?.content
            val kind = kinds.firstOrNull { it.type == type } ?: return@mapNotNull unknown
            jsonDecoder.json.decodeFromJsonElement(kind.serializer, JsonObject(obj - typeKey))
        }
    }
}

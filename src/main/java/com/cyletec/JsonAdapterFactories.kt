package com.cyletec

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.internal.Util
import kotlinx.serialization.json.JsonNames

/**
 * The factories added to each Moshi builder ahead of the value adapters: the generated adapters
 * of classes marked @JsonClass(generateAdapter = true), as Moshi's standard lookup finds them, enums marked with
 * [SerializableEnum] (alternate names from [JsonNames] or [EnumNames], case, fallback constant)
 * and sealed types marked with [JsonPolymorphic], whose subtypes carry a [TypeLabel].
 */
object JsonAdapterFactories {

    @JvmField
    val standardFactory: JsonAdapter.Factory = JsonAdapter.Factory { type, annotations, moshi ->
        if (annotations.isNotEmpty()) null else Util.generatedAdapter(moshi, type, Types.getRawType(type))
    }

    @JvmField
    val enums: JsonAdapter.Factory = JsonAdapter.Factory { type, annotations, _ ->
        val rawType = Types.getRawType(type)
        val options = rawType.getAnnotation(SerializableEnum::class.java)
        if (options == null || !rawType.isEnum || annotations.isNotEmpty()) null
        else EnumAdapter(rawType, options).nullSafe()
    }

    @JvmField
    val polymorphic: JsonAdapter.Factory = JsonAdapter.Factory { type, annotations, moshi ->
        val rawType = Types.getRawType(type)
        val polymorphic = rawType.getAnnotation(JsonPolymorphic::class.java)
        if (polymorphic == null || annotations.isNotEmpty()) return@Factory null
        @Suppress("UNCHECKED_CAST")
        var factory = PolymorphicJsonAdapterFactory.of(rawType as Class<Any>, polymorphic.propertyName)
        labelledSubtypes(rawType).forEach { subtype ->
            factory = factory.withSubtype(subtype, subtype.getAnnotation(TypeLabel::class.java).label)
        }
        factory.create(type, annotations, moshi)
    }

    private fun labelledSubtypes(parent: Class<*>): List<Class<*>> =
        parent.declaredClasses.filter { parent.isAssignableFrom(it) }.flatMap { nested ->
            if (nested.isAnnotationPresent(TypeLabel::class.java)) listOf(nested) else labelledSubtypes(nested)
        }

    private class EnumAdapter(rawType: Class<*>, options: SerializableEnum) : JsonAdapter<Any>() {
        private val ignoreCase = options.ignoreCase
        private val namesOut = HashMap<Any, String>()
        private val constantsIn = HashMap<String, Any>()
        private val fallback: Any?

        init {
            for (field in rawType.fields.filter { it.isEnumConstant }) {
                val constant = field.get(null)
                val name = field.getAnnotation(Json::class.java)?.name ?: field.name
                namesOut[constant] = name
                val alternates = field.getAnnotation(JsonNames::class.java)?.names
                    ?: field.getAnnotation(EnumNames::class.java)?.names ?: emptyArray()
                (alternates.toList() + name).forEach { constantsIn[key(it)] = constant }
            }
            fallback = options.fallback.takeIf { it.isNotEmpty() }?.let { constantsIn.getValue(key(it)) }
        }

        private fun key(name: String) = if (ignoreCase) name.uppercase() else name

        override fun fromJson(reader: JsonReader): Any {
            val name = reader.nextString()
            return constantsIn[key(name)] ?: fallback
                ?: throw JsonDataException("Unknown enum value $name at path ${reader.path}")
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            writer.value(namesOut[value])
        }
    }
}

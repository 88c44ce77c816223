/*
 * Builds Gson factories that turn JSON string-or-null values into specific enums. Each public
 * method pairs one enum class with a mapper function. `GenericAdapter` hands the raw string or
 * null to that mapper, and `GenericFactory` offers the adapter only for its own class. Each mapper
 * decides whether unknown text becomes a fallback constant or throws, so behaviour differs per
 * enum.
 */
package com.zalririx.sdk.internal.adapters.json

import com.zalririx.sdk.api.domains.invoice.Transaction
import com.zalririx.sdk.api.domains.journey.v3.JourneyCheckoutReason
import com.zalririx.sdk.api.domains.journey.v3.JourneyLegType
import com.zalririx.sdk.api.domains.journey.v3.NonPTTransportType
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Contains gson configuration for Enums
 */
object EnumFactory {
    /**
     * Each factory must be registered with Gson to take effect, and it matches only this exact
     * enum class.
     */
    @JvmStatic
    fun createTransactionTypeFactory(): TypeAdapterFactory =
        createGenericFactory(Transaction.Type::class.java, TransactionTypeMapper)

    @JvmStatic
    fun createTransactionStatusFactory(): TypeAdapterFactory =
        createGenericFactory(Transaction.Status::class.java, TransactionStatusMapper)

    @JvmStatic
    fun createJourneyCheckoutReasonFactory(): TypeAdapterFactory =
        createGenericFactory(JourneyCheckoutReason::class.java, JourneyCheckoutReasonMapper)

    @JvmStatic
    fun createLegTypeFactory(): TypeAdapterFactory =
        createGenericFactory(JourneyLegType::class.java, LegTypeMapper)

    @JvmStatic
    fun createNonPTTransportTypeFactory(): TypeAdapterFactory =
        createGenericFactory(NonPTTransportType::class.java, NonPTTransportTypeMapper)


    private fun <T> createGenericAdapter(block: (String?) -> T): TypeAdapter<T> =
        GenericAdapter(block)

    /**
     * `Class<in T>` lets the enum's class object go with a mapper whose result type is that enum.
     */
    private fun <T> createGenericFactory(type: Class<in T>, block: (String?) -> T): TypeAdapterFactory =
        GenericFactory(type, createGenericAdapter(block))

    /**
     * Reads one token and delegates all value mapping to `block`; for example, JSON null reaches
     * the mapper as a Kotlin null.
     */
    class GenericAdapter<T>(val block: (String?) -> T): TypeAdapter<T>() {
        override fun read(reader: JsonReader?): T? {
            val input: String?
            when(reader?.peek()) {
                // Consumes the null token before mapping, so the reader moves past it even though
                // no string was read.
                JsonToken.NULL -> {
                    reader!!.nextNull()
                    input = null
                }
                // Any token other than a string or null, such as a number or object, throws
                // `JsonParseException`; a null reader also lands there.
                JsonToken.STRING -> input = reader!!.nextString()
                else -> throw JsonParseException("expected null or string")
            }
            return block(input)
        }

        override fun write(out: JsonWriter?, value: T?) {
            throw UnsupportedOperationException("Not yet implemented")
        }
    }

    /**
     * Holds one prebuilt adapter and returns it for every matching type request.
     */
    class GenericFactory<T>(val clazz: Class<in T>, val typeAdapter: TypeAdapter<T>): TypeAdapterFactory {
        /**
         * Compares the raw type for equality, so only the exact class matches; returning null lets
         * Gson move on to its other factories.
         */
        override fun <TT : Any?> create(gson: Gson?, type: TypeToken<TT>?): TypeAdapter<TT>? =
            if (type?.rawType == clazz) {
                // The cast holds because the requested raw type equals the class this adapter was
                // built for.
                @Suppress("UNCHECKED_CAST")
                typeAdapter as TypeAdapter<TT>
            } else {
                null
            }
    }
}

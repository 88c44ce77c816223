/*
 * Reads and writes ProductOfferDto JSON objects with Moshi, handing each value to a per-type
 * adapter that is resolved once, when this adapter is built. fromJson matches each name against
 * the fixed options list and stores the value in a local variable. It also collects error messages
 * for explicit nulls in non-nullable properties and throws them together only after the whole
 * object has been consumed. A bit mask records which of six tracked properties were present. If
 * all six were, the primary constructor is called directly; otherwise a synthetic constructor is
 * looked up reflectively and invoked with the mask. toJson writes all 25 properties in options
 * order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import kotlin.KotlinNullPointerException

/**
 * Its only fields are the options list and the delegate adapters, all fixed in the constructor, so
 * one instance can be reused for every read and write; the Moshi instance is needed only while the
 * adapter is being built.
 */
class ProductOfferDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductOfferDto>() {
    /**
     * selectName returns the position of a matched name in this list, so this order defines the
     * when branch numbers in fromJson: offerId is 0, halfPrice 13, promotion 24. Reordering
     * entries without renumbering the branches would send values to the wrong variables.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "offerId",
            "productId",
            "processId",
            "passengerId",
            "mainLine",
            "subLine",
            "lastName",
            "firstName",
            "dateOfBirth",
            "travelClass",
            "travelDay",
            "travelTime",
            "tripType",
            "halfPrice",
            "qualityOfService",
            "leadingCityArea",
            "tailingCityArea",
            "price",
            "warning",
            "dayValidityAdjustableFrom",
            "dayValidityAdjustableUntil",
            "checkSum",
            "fellowPassengerOffers",
            "trip",
            "promotion",
        )

    /**
     * One String adapter serves every String property. The last argument only names a property for
     * Moshi's diagnostics, so offerId here does not limit where the adapter is used.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "offerId",
        )

    /**
     * Looked up with the primitive boolean type and shared by halfPrice, leadingCityArea and
     * tailingCityArea.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "halfPrice",
        )

    private val bigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "price",
        )

    /**
     * Elements are read by whatever adapter Moshi supplies for ProductOfferDto, so nested
     * fellow-passenger offers are parsed recursively through that adapter.
     */
    private val fellowPassengerOffersAdapter: JsonAdapter<List<ProductOfferDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductOfferDto::class.java),
            emptySet(),
            "fellowPassengerOffers",
        )

    private val tripAdapter: JsonAdapter<ConnectionReferenceDto?> =
        moshi.adapter(
            ConnectionReferenceDto::class.java,
            emptySet(),
            "trip",
        )

    private val promotionAdapter: JsonAdapter<PromotionDto?> =
        moshi.adapter(
            PromotionDto::class.java,
            emptySet(),
            "promotion",
        )

    /**
     * Consumes exactly one JSON object. A property absent from the input leaves its local at null,
     * a repeated name overwrites the earlier value, and unknown names are skipped. Null errors are
     * thrown only after endObject, so on that failure the reader has already moved past the whole
     * object.
     */
    @Suppress("LongMethod")
    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): ProductOfferDto {
        // Every local starts at null, meaning not seen yet; for the nullable String properties, an
        // absent key and an explicit null therefore give the same result.
        var offerId: String? = null

        var productId: String? = null

        var processId: String? = null

        var passengerId: String? = null

        var mainLine: String? = null

        var subLine: String? = null

        var lastName: String? = null

        var firstName: String? = null

        var dateOfBirth: String? = null

        var travelClass: String? = null

        var travelDay: String? = null

        var travelTime: String? = null

        var tripType: String? = null

        var halfPrice: Boolean? = null

        var qualityOfService: String? = null

        var leadingCityArea: Boolean? = null

        var tailingCityArea: Boolean? = null

        var price: BigDecimal? = null

        var warning: String? = null

        var dayValidityAdjustableFrom: String? = null

        var dayValidityAdjustableUntil: String? = null

        var checkSum: String? = null

        var fellowPassengerOffers: List<ProductOfferDto>? = null

        var trip: ConnectionReferenceDto? = null

        var promotion: PromotionDto? = null

        // Each cleared bit marks a parameter with a default value that was present in the JSON.
        var mask0 = -1

        // Being a Set, identical messages collapse into one entry in the thrown exception.
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    offerId =
                        stringAdapter.fromJson(reader)
                1 ->
                    productId =
                        stringAdapter.fromJson(reader)
                2 ->
                    processId =
                        stringAdapter.fromJson(reader)
                3 ->
                    passengerId =
                        stringAdapter.fromJson(reader)
                4 ->
                    mainLine =
                        stringAdapter.fromJson(reader)
                5 ->
                    subLine =
                        stringAdapter.fromJson(reader)
                6 ->
                    lastName =
                        stringAdapter.fromJson(reader)
                7 ->
                    firstName =
                        stringAdapter.fromJson(reader)
                8 ->
                    dateOfBirth =
                        stringAdapter.fromJson(reader)
                9 ->
                    travelClass =
                        stringAdapter.fromJson(reader)
                10 ->
                    travelDay =
                        stringAdapter.fromJson(reader)
                11 ->
                    travelTime =
                        stringAdapter.fromJson(reader)
                12 ->
                    tripType =
                        stringAdapter.fromJson(reader)
                // halfPrice is the 14th constructor parameter, so its mask bit is 1 shl 13 =
                // 0x2000. The bit is cleared whether or not the value was null; a null only adds
                // an error, and errors are thrown before the mask is checked.
                13 -> {
                    val nonNullHalfPrice = booleanAdapter.fromJson(reader)
                    if (nonNullHalfPrice == null) {
                        errors = errors +
                            Util.unexpectedNull(
                                "halfPrice",
                                "halfPrice",
                                reader,
                            ).message
                    } else {
                        halfPrice = nonNullHalfPrice
                    }
                    mask0 = mask0 and 0x2000.inv()
                }
                14 ->
                    qualityOfService =
                        stringAdapter.fromJson(reader)
                15 -> {
                    val nonNullLeadingCityArea = booleanAdapter.fromJson(reader)
                    if (nonNullLeadingCityArea == null) {
                        errors = errors +
                            Util.unexpectedNull(
                                "leadingCityArea",
                                "leadingCityArea",
                                reader,
                            ).message
                    } else {
                        leadingCityArea = nonNullLeadingCityArea
                    }
                    // Bit 15 (0x8000) matches leadingCityArea's parameter position, just as bit 16
                    // (0x10000) below matches tailingCityArea. qualityOfService, at position 14,
                    // clears no bit.
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    val nonNullTailingCityArea = booleanAdapter.fromJson(reader)
                    if (nonNullTailingCityArea == null) {
                        errors = errors +
                            Util.unexpectedNull(
                                "tailingCityArea",
                                "tailingCityArea",
                                reader,
                            ).message
                    } else {
                        tailingCityArea = nonNullTailingCityArea
                    }
                    mask0 = mask0 and 0x10000.inv()
                }
                17 ->
                    price =
                        bigDecimalAdapter.fromJson(reader)
                18 ->
                    warning =
                        stringAdapter.fromJson(reader)
                19 ->
                    dayValidityAdjustableFrom =
                        stringAdapter.fromJson(reader)
                20 ->
                    dayValidityAdjustableUntil =
                        stringAdapter.fromJson(reader)
                21 ->
                    checkSum =
                        stringAdapter.fromJson(reader)
                22 -> {
                    val nonNullFellowPassengerOffers = fellowPassengerOffersAdapter.fromJson(reader)
                    if (nonNullFellowPassengerOffers == null) {
                        errors = errors +
                            Util.unexpectedNull(
                                "fellowPassengerOffers",
                                "fellowPassengerOffers",
                                reader,
                            ).message
                    } else {
                        fellowPassengerOffers = nonNullFellowPassengerOffers
                    }
                    // Bit 22 belongs to fellowPassengerOffers. A null value records an error and
                    // leaves the local at null.
                    mask0 = mask0 and 0x400000.inv()
                }
                // trip and promotion accept JSON null. The null is stored and the bit is still
                // cleared, so an explicit null counts as present and the constructor applies no
                // default for it.
                23 -> {
                    trip =
                        tripAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    promotion =
                        promotionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Thrown before any constructor runs, so no partly filled ProductOfferDto is created; the
        // messages are joined one per line.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }
        // Bits 13, 15, 16, 22, 23 and 24 sum to 0x1C1A000 = 29466624, and -1 with those bits
        // cleared is -29466625, so equality means all six tracked properties were present. On this
        // path fellowPassengerOffers is non-null, because its key was present and a null would
        // already have thrown above; for the same reason the ?: false fallbacks never take effect
        // here.
        if (mask0 == -29466625) {
            return ProductOfferDto(
                offerId = offerId,
                productId = productId,
                processId = processId,
                passengerId = passengerId,
                mainLine = mainLine,
                subLine = subLine,
                lastName = lastName,
                firstName = firstName,
                dateOfBirth = dateOfBirth,
                travelClass = travelClass,
                travelDay = travelDay,
                travelTime = travelTime,
                tripType = tripType,
                isHalfPrice = halfPrice ?: false,
                qualityOfService = qualityOfService,
                isLeadingCityArea = leadingCityArea ?: false,
                isTailingCityArea = tailingCityArea ?: false,
                price = price,
                warning = warning,
                dayValidityAdjustableFrom = dayValidityAdjustableFrom,
                dayValidityAdjustableUntil = dayValidityAdjustableUntil,
                checkSum = checkSum,
                fellowPassengerOffers = fellowPassengerOffers!!,
                trip = trip,
                promotion = promotion,
            )
        }
        // Some parameters with default values were absent: the synthetic defaults constructor fills them in.
        val constructor =
            ProductOfferDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                BigDecimal::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                ConnectionReferenceDto::class.java,
                PromotionDto::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
        // mask0 follows the 25 values, then null for the marker parameter; the synthetic
        // constructor evaluates the declared default for each tracked parameter whose bit is still
        // set. Example: JSON without trip leaves bit 23 set, so mask0 = -29466625 + 0x800000 =
        // -21078017, and trip takes its default while all present values are kept. The Int and
        // marker types requested above must match this argument list exactly, or the constructor
        // lookup fails.
        return constructor.newInstance(
            offerId,
            productId,
            processId,
            passengerId,
            mainLine,
            subLine,
            lastName,
            firstName,
            dateOfBirth,
            travelClass,
            travelDay,
            travelTime,
            tripType,
            halfPrice ?: false,
            qualityOfService,
            leadingCityArea ?: false,
            tailingCityArea ?: false,
            price,
            warning,
            dayValidityAdjustableFrom,
            dayValidityAdjustableUntil,
            checkSum,
            fellowPassengerOffers,
            trip,
            promotion,
            mask0,
            null,
        )
    }

    /**
     * Emits every name in options order, reading the three flags through their is-prefixed
     * properties. Whether null values appear in the output depends on the delegate adapters and on
     * the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ProductOfferDto?,
    ) {
        // A top-level null is rejected here; wrapping this adapter with nullSafe() makes it write
        // a JSON null instead.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offerId")
        stringAdapter.toJson(writer, value.offerId)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("processId")
        stringAdapter.toJson(writer, value.processId)
        writer.name("passengerId")
        stringAdapter.toJson(writer, value.passengerId)
        writer.name("mainLine")
        stringAdapter.toJson(writer, value.mainLine)
        writer.name("subLine")
        stringAdapter.toJson(writer, value.subLine)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("dateOfBirth")
        stringAdapter.toJson(writer, value.dateOfBirth)
        writer.name("travelClass")
        stringAdapter.toJson(writer, value.travelClass)
        writer.name("travelDay")
        stringAdapter.toJson(writer, value.travelDay)
        writer.name("travelTime")
        stringAdapter.toJson(writer, value.travelTime)
        writer.name("tripType")
        stringAdapter.toJson(writer, value.tripType)
        writer.name("halfPrice")
        booleanAdapter.toJson(writer, value.isHalfPrice)
        writer.name("qualityOfService")
        stringAdapter.toJson(writer, value.qualityOfService)
        writer.name("leadingCityArea")
        booleanAdapter.toJson(writer, value.isLeadingCityArea)
        writer.name("tailingCityArea")
        booleanAdapter.toJson(writer, value.isTailingCityArea)
        writer.name("price")
        bigDecimalAdapter.toJson(writer, value.price)
        writer.name("warning")
        stringAdapter.toJson(writer, value.warning)
        writer.name("dayValidityAdjustableFrom")
        stringAdapter.toJson(writer, value.dayValidityAdjustableFrom)
        writer.name("dayValidityAdjustableUntil")
        stringAdapter.toJson(writer, value.dayValidityAdjustableUntil)
        writer.name("checkSum")
        stringAdapter.toJson(writer, value.checkSum)
        writer.name("fellowPassengerOffers")
        fellowPassengerOffersAdapter.toJson(writer, value.fellowPassengerOffers)
        writer.name("trip")
        tripAdapter.toJson(writer, value.trip)
        writer.name("promotion")
        promotionAdapter.toJson(writer, value.promotion)
        writer.endObject()
    }

    /**
     * 41 is only a capacity hint; the resulting text, GeneratedJsonAdapter(ProductOfferDto), is 37
     * characters long.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ProductOfferDto").append(')')
    }
}

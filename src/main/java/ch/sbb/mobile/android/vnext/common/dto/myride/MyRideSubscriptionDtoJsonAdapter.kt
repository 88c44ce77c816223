/*
 * Converts MyRideSubscriptionDto to and from JSON with Moshi. It uses one adapter each for the
 * registration state, subscription model and subscription state, plus a single LocalDate adapter
 * shared by all five date fields. fromJson reads names in any order, matches them by position in
 * options and fills local variables. Only registrationState is checked: a null or absent value is
 * collected as an error and thrown after endObject. toJson writes all eight names in a fixed
 * order.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate

/**
 * Generated JSON adapter for MyRideSubscriptionDto
 */
class MyRideSubscriptionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MyRideSubscriptionDto>() {

    /**
     * Positions 0 to 7 here are the branch numbers in fromJson. Positions 3 to 7 are the date
     * fields, all read with localDateAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "registrationState",
        "subscriptionModel",
        "subscriptionState",
        "subscriptionActivatedAt",
        "subscriptionPeriodStartAt",
        "subscriptionPeriodEndAt",
        "subscriptionRenewAt",
        "firstPossibleSmartActivationDate",
    )

    private val registrationStateAdapter: JsonAdapter<MyRideRegistrationState> =
        moshi.adapter(MyRideRegistrationState::class.java, emptySet(), "registrationState")

    private val subscriptionModelAdapter: JsonAdapter<MyRideSubscriptionModel?> =
        moshi.adapter(MyRideSubscriptionModel::class.java, emptySet(), "subscriptionModel")

    private val subscriptionStateAdapter: JsonAdapter<MyRideSubscriptionState?> =
        moshi.adapter(MyRideSubscriptionState::class.java, emptySet(), "subscriptionState")

    /**
     * One adapter serves all five dates because they share the LocalDate type and carry no
     * qualifiers; the field name passed here belongs only to the first of them. Moshi has no
     * built-in LocalDate adapter, so the Moshi instance must have one registered, or building this
     * adapter fails.
     */
    private val localDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "subscriptionActivatedAt")

    override fun fromJson(reader: JsonReader): MyRideSubscriptionDto? {
        var errors = emptySet<String>()
        reader.beginObject()
        var registrationState: MyRideRegistrationState? = null
        // Only registrationState needs a WasNull flag, because the other seven fields are nullable
        // and simply stay null when absent or null.
        var registrationStateWasNull = false
        var subscriptionModel: MyRideSubscriptionModel? = null
        var subscriptionState: MyRideSubscriptionState? = null
        var subscriptionActivatedAt: LocalDate? = null
        var subscriptionPeriodStartAt: LocalDate? = null
        var subscriptionPeriodEndAt: LocalDate? = null
        var subscriptionRenewAt: LocalDate? = null
        var firstPossibleSmartActivationDate: LocalDate? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = registrationStateAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("registrationState", "registrationState", reader, errors)
                        registrationStateWasNull = true
                    } else {
                        registrationState = result
                    }
                }
                // A repeated key overwrites the earlier value, since each branch only assigns. For
                // registrationState, though, an earlier explicit null has already added an error,
                // so a later valid value does not prevent the exception.
                1 -> subscriptionModel = subscriptionModelAdapter.fromJson(reader)
                2 -> subscriptionState = subscriptionStateAdapter.fromJson(reader)
                3 -> subscriptionActivatedAt = localDateAdapter.fromJson(reader)
                4 -> subscriptionPeriodStartAt = localDateAdapter.fromJson(reader)
                5 -> subscriptionPeriodEndAt = localDateAdapter.fromJson(reader)
                6 -> subscriptionRenewAt = localDateAdapter.fromJson(reader)
                7 -> firstPossibleSmartActivationDate = localDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"subscriptionModel":"SMART"} leaves registrationState null with its flag
        // unset. A missing-property error is added here and the method throws. The seven nullable
        // fields never cause errors.
        if (!registrationStateWasNull && registrationState == null) {
            errors = JsonErrors.missingProperty("registrationState", "registrationState", reader, errors)
        }
        // Reaching the constructor means errors is empty, which the !! on registrationState
        // depends on.
        return if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
            null
        } else MyRideSubscriptionDto(
            registrationState = registrationState!!,
            subscriptionModel = subscriptionModel,
            subscriptionState = subscriptionState,
            subscriptionActivatedAt = subscriptionActivatedAt,
            subscriptionPeriodStartAt = subscriptionPeriodStartAt,
            subscriptionPeriodEndAt = subscriptionPeriodEndAt,
            subscriptionRenewAt = subscriptionRenewAt,
            firstPossibleSmartActivationDate = firstPossibleSmartActivationDate,
        )
    }

    /**
     * Every name is written even when its field is null. Nullable fields are passed to their
     * adapters unchanged, so how a null appears in the output depends on those adapters and on the
     * writer.
     */
    override fun toJson(writer: JsonWriter, value: MyRideSubscriptionDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("registrationState")
        registrationStateAdapter.toJson(writer, value.registrationState)
        writer.name("subscriptionModel")
        subscriptionModelAdapter.toJson(writer, value.subscriptionModel)
        writer.name("subscriptionState")
        subscriptionStateAdapter.toJson(writer, value.subscriptionState)
        writer.name("subscriptionActivatedAt")
        localDateAdapter.toJson(writer, value.subscriptionActivatedAt)
        writer.name("subscriptionPeriodStartAt")
        localDateAdapter.toJson(writer, value.subscriptionPeriodStartAt)
        writer.name("subscriptionPeriodEndAt")
        localDateAdapter.toJson(writer, value.subscriptionPeriodEndAt)
        writer.name("subscriptionRenewAt")
        localDateAdapter.toJson(writer, value.subscriptionRenewAt)
        writer.name("firstPossibleSmartActivationDate")
        localDateAdapter.toJson(writer, value.firstPossibleSmartActivationDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyRideSubscriptionDto)"
}

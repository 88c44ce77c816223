/*
 * Reads and writes MyRideSubscriptionPeriodInfoDto as a flat JSON object with nine required keys.
 * The nested values go to adapters taken from Moshi once, in the constructor, and the same adapter
 * is shared between fields of the same type. fromJson fills one nullable local per field, along
 * with a flag for explicit nulls. After the object ends it adds a missing-property message for
 * each field still unset, and it either builds the DTO or throws a single JsonDataException
 * listing every problem. toJson writes the keys in declaration order.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate

class MyRideSubscriptionPeriodInfoDtoJsonAdapter(moshi: Moshi) : 
        JsonAdapter<MyRideSubscriptionPeriodInfoDto>() {
    /**
     * The order here fixes the indices matched in fromJson: billingGroupId is 0, settlement is 1,
     * through currency at 8. Reordering this list without renumbering the branches would assign
     * values to the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("billingGroupId", "settlement",
            "subscriptionPeriodStart", "subscriptionPeriodEnd", "bonusAmount",
            "subscriptionAmount", "totalPriceAmount", "totalChargeAmount", "currency")
    /**
     * This is the plain String adapter, so fromJson and toJson also use it for currency.
     */
    val billingGroupIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "billingGroupId")
    val settlementStatusAdapter: JsonAdapter<ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSettlementStatus> = moshi.adapter(ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSettlementStatus::class.java, emptySet(), "settlementStatus")
    /**
     * One LocalDate adapter serves both period start and period end.
     */
    val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "subscriptionPeriodStart")
    /**
     * One PriceBigDecimal adapter serves all four amount fields.
     */
    val priceBigDecimalAdapter: JsonAdapter<PriceBigDecimal> = moshi.adapter(PriceBigDecimal::class.java, emptySet(), "bonusAmount")

    override fun fromJson(reader: JsonReader): MyRideSubscriptionPeriodInfoDto? {
        reader.beginObject()
        var billingGroupId: String? = null
        // Error messages from every field accumulate here. Each JsonErrors call returns the set
        // that is carried forward, and an empty set at the end means the parse succeeded.
        var set: Set<String> = emptySet()
        // Each field has a paired flag, set when its key held an explicit null. The flag stops the
        // later missing-property check from reporting that key a second time.
        var isExplicitNull = false
        var settlementStatus: ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSettlementStatus? = null
        var isExplicitNull_1 = false
        var subscriptionPeriodStart: LocalDate? = null
        var isExplicitNull_2 = false
        var subscriptionPeriodEnd: LocalDate? = null
        var isExplicitNull_3 = false
        var bonusAmount: PriceBigDecimal? = null
        var isExplicitNull_4 = false
        var subscriptionAmount: PriceBigDecimal? = null
        var isExplicitNull_5 = false
        var totalPriceAmount: PriceBigDecimal? = null
        var isExplicitNull_6 = false
        var totalChargeAmount: PriceBigDecimal? = null
        var isExplicitNull_7 = false
        var currency: String? = null
        var isExplicitNull_8 = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If a key appears twice, the later non-null value overwrites the earlier one. A
                // null at either occurrence still leaves an error in the set, so the object is
                // rejected.
                0 -> {
                    val value1 = billingGroupIdAdapter.fromJson(reader)
                    if (value1 == null) {
                        set = JsonErrors.unexpectedNull("billingGroupId",
                                "billingGroupId", reader, set)
                        isExplicitNull = true
                    } else {
                        billingGroupId = value1
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Errors for this field name the property settlementStatus and the JSON key
                // settlement, so messages can point to either.
                1 -> {
                    val value2 = settlementStatusAdapter.fromJson(reader)
                    if (value2 == null) {
                        set = JsonErrors.unexpectedNull("settlementStatus",
                                "settlement", reader, set)
                        isExplicitNull_1 = true
                    } else {
                        settlementStatus = value2
                    }
                }
                // Start and end dates are parsed independently; nothing checks that the start
                // comes before the end.
                2 -> {
                    val value3 = localDateAdapter.fromJson(reader)
                    if (value3 == null) {
                        set = JsonErrors.unexpectedNull("subscriptionPeriodStart",
                                "subscriptionPeriodStart", reader, set)
                        isExplicitNull_2 = true
                    } else {
                        subscriptionPeriodStart = value3
                    }
                }
                3 -> {
                    val value4 = localDateAdapter.fromJson(reader)
                    if (value4 == null) {
                        set = JsonErrors.unexpectedNull("subscriptionPeriodEnd",
                                "subscriptionPeriodEnd", reader, set)
                        isExplicitNull_3 = true
                    } else {
                        subscriptionPeriodEnd = value4
                    }
                }
                // The four amount branches differ only in which local they fill. Each is required
                // and each rejects null.
                4 -> {
                    val value5 = priceBigDecimalAdapter.fromJson(reader)
                    if (value5 == null) {
                        set = JsonErrors.unexpectedNull("bonusAmount", "bonusAmount",
                                reader, set)
                        isExplicitNull_4 = true
                    } else {
                        bonusAmount = value5
                    }
                }
                5 -> {
                    val value6 = priceBigDecimalAdapter.fromJson(reader)
                    if (value6 == null) {
                        set = JsonErrors.unexpectedNull("subscriptionAmount",
                                "subscriptionAmount", reader, set)
                        isExplicitNull_5 = true
                    } else {
                        subscriptionAmount = value6
                    }
                }
                6 -> {
                    val value7 = priceBigDecimalAdapter.fromJson(reader)
                    if (value7 == null) {
                        set = JsonErrors.unexpectedNull("totalPriceAmount",
                                "totalPriceAmount", reader, set)
                        isExplicitNull_6 = true
                    } else {
                        totalPriceAmount = value7
                    }
                }
                7 -> {
                    val value8 = priceBigDecimalAdapter.fromJson(reader)
                    if (value8 == null) {
                        set = JsonErrors.unexpectedNull("totalChargeAmount",
                                "totalChargeAmount", reader, set)
                        isExplicitNull_7 = true
                    } else {
                        totalChargeAmount = value8
                    }
                }
                // Currency is read with the String adapter that is also used for billingGroupId.
                8 -> {
                    val value9 = billingGroupIdAdapter.fromJson(reader)
                    if (value9 == null) {
                        set = JsonErrors.unexpectedNull("currency", "currency",
                                reader, set)
                        isExplicitNull_8 = true
                    } else {
                        currency = value9
                    }
                }
            }
        }
        // All checks for missing keys run only after the whole object has been consumed, so
        // unknown trailing keys never cut them short.
        reader.endObject()
        // Example: for {"billingGroupId":null,"currency":"CHF"}, billingGroupId already has an
        // unexpected-null message and is skipped here. The seven other unset fields each add a
        // missing-property message, giving eight messages in total.
        if (!isExplicitNull && billingGroupId == null) {
            set = JsonErrors.missingProperty("billingGroupId", "billingGroupId",
                    reader, set)
        }
        if (!isExplicitNull_1 && settlementStatus == null) {
            set = JsonErrors.missingProperty("settlementStatus", "settlement",
                    reader, set)
        }
        if (!isExplicitNull_2 && subscriptionPeriodStart == null) {
            set = JsonErrors.missingProperty("subscriptionPeriodStart",
                    "subscriptionPeriodStart", reader, set)
        }
        if (!isExplicitNull_3 && subscriptionPeriodEnd == null) {
            set = JsonErrors.missingProperty("subscriptionPeriodEnd",
                    "subscriptionPeriodEnd", reader, set)
        }
        if (!isExplicitNull_4 && bonusAmount == null) {
            set = JsonErrors.missingProperty("bonusAmount", "bonusAmount",
                    reader, set)
        }
        if (!isExplicitNull_5 && subscriptionAmount == null) {
            set = JsonErrors.missingProperty("subscriptionAmount",
                    "subscriptionAmount", reader, set)
        }
        if (!isExplicitNull_6 && totalPriceAmount == null) {
            set = JsonErrors.missingProperty("totalPriceAmount", "totalPriceAmount",
                    reader, set)
        }
        if (!isExplicitNull_7 && totalChargeAmount == null) {
            set = JsonErrors.missingProperty("totalChargeAmount",
                    "totalChargeAmount", reader, set)
        }
        if (!isExplicitNull_8 && currency == null) {
            set = JsonErrors.missingProperty("currency", "currency", reader, set)
        }

        // The `!!` casts cannot fail on this branch, because every field that is still null has
        // added a message, which keeps the set non-empty.
        return if (set.isEmpty()) {
            MyRideSubscriptionPeriodInfoDto(billingGroupId!!, settlementStatus!!, subscriptionPeriodStart!!,
                    subscriptionPeriodEnd!!, bonusAmount!!, subscriptionAmount!!,
                    totalPriceAmount!!, totalChargeAmount!!, currency!!)
        } else {
            // All collected messages are joined by newlines into one exception, so the caller sees
            // every bad or absent field at once.
            throw JsonDataException(set.joinToString("\n"))
            null
        }
    }

    /**
     * Every field is written unconditionally. A DTO that has passed through this method always
     * meets fromJson's requirement for all nine keys.
     */
    override fun toJson(writer: JsonWriter, value: MyRideSubscriptionPeriodInfoDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("billingGroupId")
        billingGroupIdAdapter.toJson(writer, value.billingGroupId)
        // The settlement key is written under its JSON name, matching the key fromJson reads.
        writer.name("settlement")
        settlementStatusAdapter.toJson(writer, value.settlementStatus)
        writer.name("subscriptionPeriodStart")
        localDateAdapter.toJson(writer, value.subscriptionPeriodStart)
        writer.name("subscriptionPeriodEnd")
        localDateAdapter.toJson(writer, value.subscriptionPeriodEnd)
        writer.name("bonusAmount")
        priceBigDecimalAdapter.toJson(writer, value.bonusAmount)
        writer.name("subscriptionAmount")
        priceBigDecimalAdapter.toJson(writer, value.subscriptionAmount)
        writer.name("totalPriceAmount")
        priceBigDecimalAdapter.toJson(writer, value.totalPriceAmount)
        writer.name("totalChargeAmount")
        priceBigDecimalAdapter.toJson(writer, value.totalChargeAmount)
        writer.name("currency")
        // Currency is written with the shared String adapter.
        billingGroupIdAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MyRideSubscriptionPeriodInfoDto)"
    }
}

/*
 * Converts HalfFarePlusDetailDto to and from JSON with Moshi. fromJson reads one object key by key
 * and maps each key to an index through options. It decodes each value with one of four delegate
 * adapters and collects a message for each required field that is null or absent. The DTO is built
 * only when no message was collected; otherwise one JsonDataException carries them all. toJson
 * writes the eleven keys in the same order as options, and both directions share the delegate
 * adapters created in the constructor.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class HalfFarePlusDetailDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<HalfFarePlusDetailDto>() {

    /**
     * selectName returns the position of the matched key in this list, so the order here fixes the
     * branch numbers 0 to 10 in fromJson; inserting or reordering a key means renumbering those
     * branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "total",
        "balance",
        "bonus",
        "mainLine",
        "subLine",
        "contractStateLabel",
        "infoMessage",
        "accessibilityMessage",
        "accessibilitySpeedometerMessage",
        "notification",
        "refillLink",
    )

    /**
     * Shared by total, balance and bonus since all three are PriceAmountDto; the "total" string is
     * only the name handed to moshi.adapter.
     */
    val totalAdapter: JsonAdapter<PriceDto.PriceAmountDto> =
        moshi.adapter(PriceDto.PriceAmountDto::class.java, emptySet(), "total")

    /**
     * Used for the required strings mainLine, accessibilityMessage and
     * accessibilitySpeedometerMessage, while subLineAdapter serves the optional ones; both decode
     * plain strings.
     */
    val mainLineAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mainLine")

    val subLineAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subLine")

    val notificationAdapter: JsonAdapter<NotificationDto?> =
        moshi.adapter(NotificationDto::class.java, emptySet(), "notification")

    override fun fromJson(reader: JsonReader): HalfFarePlusDetailDto? {
        reader.beginObject()
        // Each JsonErrors call receives the current set and its return value replaces it, so
        // messages from every bad field pile up here.
        var messages: Set<String> = emptySet()
        // flags for required properties that were explicitly null, so they are not reported twice
        var totalWasNull = false
        var balanceWasNull = false
        var bonusWasNull = false
        var mainLineWasNull = false
        var accessibilityMessageWasNull = false
        var accessibilitySpeedometerMessageWasNull = false
        // A required local that is still null after the loop, with its WasNull flag unset, means
        // the key never appeared.
        var total: PriceDto.PriceAmountDto? = null
        var balance: PriceDto.PriceAmountDto? = null
        var bonus: PriceDto.PriceAmountDto? = null
        var mainLine: String? = null
        var subLine: String? = null
        var contractState: String? = null
        var infoMessage: String? = null
        var accessibilityMessage: String? = null
        var accessibilitySpeedometerMessage: String? = null
        var notification: NotificationDto? = null
        var refillLink: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options have both name and value skipped, so the reader moves on
                    // to the next pair instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value: PriceDto.PriceAmountDto? = totalAdapter.fromJson(reader)
                    // An explicit null is recorded and flagged, but total keeps whatever it held;
                    // reading continues so later fields are still checked.
                    if (value == null) {
                        messages = JsonErrors.unexpectedNull("total", "total", reader, messages)
                        totalWasNull = true
                    } else {
                        total = value
                    }
                }

                1 -> {
                    val value: PriceDto.PriceAmountDto? = totalAdapter.fromJson(reader)
                    if (value == null) {
                        messages = JsonErrors.unexpectedNull("balance", "balance", reader, messages)
                        balanceWasNull = true
                    } else {
                        balance = value
                    }
                }

                2 -> {
                    val value: PriceDto.PriceAmountDto? = totalAdapter.fromJson(reader)
                    if (value == null) {
                        messages = JsonErrors.unexpectedNull("bonus", "bonus", reader, messages)
                        bonusWasNull = true
                    } else {
                        bonus = value
                    }
                }

                3 -> {
                    val value: String? = mainLineAdapter.fromJson(reader)
                    if (value == null) {
                        messages = JsonErrors.unexpectedNull("mainLine", "mainLine", reader, messages)
                        mainLineWasNull = true
                    } else {
                        mainLine = value
                    }
                }

                4 -> {
                    // Optional strings are stored as decoded, null included; if a key appears
                    // twice the later value overwrites the earlier one.
                    subLine = subLineAdapter.fromJson(reader)
                }

                5 -> {
                    // The JSON key contractStateLabel lands in the local contractState, which
                    // becomes the sixth constructor argument.
                    contractState = subLineAdapter.fromJson(reader)
                }

                6 -> {
                    infoMessage = subLineAdapter.fromJson(reader)
                }

                7 -> {
                    val value: String? = mainLineAdapter.fromJson(reader)
                    if (value == null) {
                        messages = JsonErrors.unexpectedNull(
                            "accessibilityMessage",
                            "accessibilityMessage",
                            reader,
                            messages
                        )
                        accessibilityMessageWasNull = true
                    } else {
                        accessibilityMessage = value
                    }
                }

                8 -> {
                    val value2: String? = mainLineAdapter.fromJson(reader)
                    if (value2 == null) {
                        messages = JsonErrors.unexpectedNull(
                            "accessibilitySpeedometerMessage",
                            "accessibilitySpeedometerMessage",
                            reader,
                            messages
                        )
                        accessibilitySpeedometerMessageWasNull = true
                    } else {
                        accessibilitySpeedometerMessage = value2
                    }
                }

                9 -> {
                    notification = notificationAdapter.fromJson(reader)
                }

                10 -> {
                    refillLink = subLineAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Missing is reported only when the key was not already flagged null, so {"total": null}
        // gives one unexpected-null message and no missing-property message for total.
        if (!totalWasNull && total == null) {
            messages = JsonErrors.missingProperty("total", "total", reader, messages)
        }
        if (!balanceWasNull && balance == null) {
            messages = JsonErrors.missingProperty("balance", "balance", reader, messages)
        }
        if (!bonusWasNull && bonus == null) {
            messages = JsonErrors.missingProperty("bonus", "bonus", reader, messages)
        }
        if (!mainLineWasNull && mainLine == null) {
            messages = JsonErrors.missingProperty("mainLine", "mainLine", reader, messages)
        }
        if (!accessibilityMessageWasNull && accessibilityMessage == null) {
            messages = JsonErrors.missingProperty(
                "accessibilityMessage",
                "accessibilityMessage",
                reader,
                messages
            )
        }
        if (!accessibilitySpeedometerMessageWasNull && accessibilitySpeedometerMessage == null) {
            messages = JsonErrors.missingProperty(
                "accessibilitySpeedometerMessage",
                "accessibilitySpeedometerMessage",
                reader,
                messages
            )
        }
        // The non-null assertions hold here because an empty set means each required local was
        // assigned: any null or absence would have added a message.
        if (messages.isEmpty()) {
            return HalfFarePlusDetailDto(
                total!!, balance!!, bonus!!, mainLine!!, subLine, contractState, infoMessage,
                accessibilityMessage!!, accessibilitySpeedometerMessage!!, notification, refillLink
            )
        }
        // All problems found are joined with newlines into one exception, so a response with three
        // bad fields reports all three at once.
        throw JsonDataException(messages.joinToString("\n"))
        return null
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: HalfFarePlusDetailDto?) {
        // Null input is rejected at once; callers that must write null have to wrap this adapter
        // as the message says.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Keys are written in the same order as options, and each value goes through the same
        // delegate used to read it, so output read back by fromJson lands in the same fields.
        writer.run {
            beginObject()
            name("total")
            totalAdapter.toJson(this, value.total)
            name("balance")
            totalAdapter.toJson(this, value.balance)
            name("bonus")
            totalAdapter.toJson(this, value.bonus)
            name("mainLine")
            mainLineAdapter.toJson(this, value.mainLine)
            name("subLine")
            subLineAdapter.toJson(this, value.subLine)
            // The DTO property is contractStateLabel, matching the key that fromJson reads into
            // contractState.
            name("contractStateLabel")
            subLineAdapter.toJson(this, value.contractStateLabel)
            name("infoMessage")
            subLineAdapter.toJson(this, value.infoMessage)
            name("accessibilityMessage")
            mainLineAdapter.toJson(this, value.accessibilityMessage)
            name("accessibilitySpeedometerMessage")
            mainLineAdapter.toJson(this, value.accessibilitySpeedometerMessage)
            name("notification")
            notificationAdapter.toJson(this, value.notification)
            name("refillLink")
            subLineAdapter.toJson(this, value.refillLink)
            endObject()
        }
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(HalfFarePlusDetailDto)"
}

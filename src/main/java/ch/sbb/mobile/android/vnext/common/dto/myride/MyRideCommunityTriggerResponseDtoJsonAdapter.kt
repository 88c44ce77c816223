/*
 * Converts MyRideCommunityTriggerResponseDto to and from JSON with Moshi. fromJson requires badge
 * and accepts it in any position. It reads triggered through the adapter Moshi supplies for
 * MyRideCommunityTriggerDto and leaves it null when absent. Errors on badge are collected and
 * raised as one JsonDataException after the object closes, and toJson writes badge and then
 * triggered.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyRideCommunityTriggerResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<MyRideCommunityTriggerResponseDto>() {

    /**
     * Index 0 is badge and index 1 is triggered, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "badge",
            "triggered"
    )

    private val badgeAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.java,
            emptySet(), "badge"
    )

    /**
     * Nested trigger objects are parsed by the adapter Moshi resolves for that type, so errors in
     * their fields come from there.
     */
    private val triggeredAdapter: JsonAdapter<MyRideCommunityTriggerDto> = moshi.adapter(
            MyRideCommunityTriggerDto::class.java,
            emptySet(), "triggered"
    )

    /**
     * For example, {"triggered":null} throws for the missing badge, while {"badge":3} returns a
     * DTO with triggered null.
     */
    override fun fromJson(reader: JsonReader): MyRideCommunityTriggerResponseDto {
        var badge: Int? = null
        var triggered: MyRideCommunityTriggerDto? = null
        var badgeWasNull = false
        val errors = mutableSetOf<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val badge1 = badgeAdapter.fromJson(reader)
                    if (badge1 != null) {
                        badge = badge1
                    } else {
                        errors += Util.unexpectedNull("badge", "badge", reader).message!!
                        // Flagging the null stops the missing-property check below from also
                        // firing for badge.
                        badgeWasNull = true
                    }
                }
                1 -> triggered = triggeredAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed, both name and value, so reading continues at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!(badgeWasNull or (badge != null))) {
            errors += Util.missingProperty("badge", "badge", reader).message!!
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // badge!! cannot throw here, because a null badge always adds an error first.
        return MyRideCommunityTriggerResponseDto(
                badge!!,
                triggered
        )
    }

    /**
     * Rejects a null DTO instead of writing JSON null, and hands triggered to its adapter even
     * when it is null.
     */
    override fun toJson(writer: JsonWriter, value: MyRideCommunityTriggerResponseDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("badge")
        badgeAdapter.toJson(writer, value.badge)
        writer.name("triggered")
        triggeredAdapter.toJson(writer, value.triggered)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyRideCommunityTriggerResponseDto)"
}

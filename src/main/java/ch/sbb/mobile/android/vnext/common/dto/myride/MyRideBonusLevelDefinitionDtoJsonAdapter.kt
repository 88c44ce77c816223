/*
 * Converts MyRideBonusLevelDefinitionDto to and from a JSON object with Moshi. fromJson reads the
 * object once and matches each key to an index through options. It records every missing or null
 * required field as a message rather than stopping at the first one, then either throws one
 * JsonDataException or builds the DTO. toJson writes the four keys in a fixed order. Both adapters
 * are resolved from the Moshi instance once, at construction, and reused for every call.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyRideBonusLevelDefinitionDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<MyRideBonusLevelDefinitionDto>() {

    /**
     * The key order here sets the indexes that selectName returns, so the when branches in
     * fromJson must change together with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "level",
            "bonusPercentage",
            "minAmount",
            "maxAmount"
    )

    /**
     * Int adapter shared by level, bonusPercentage and minAmount, both when reading and when
     * writing.
     */
    private val levelAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.java,
            emptySet(), "level"
    )

    /**
     * Uses the boxed Integer type so the value may be null; maxAmount is optional and has no
     * WasNull flag or missing-property check.
     */
    private val maxAmountAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType,
            emptySet(), "maxAmount"
    )

    /**
     * Reads one JSON object. Keys that are not in options are skipped. For example,
     * {"level":2,"extra":1} skips extra and then throws with two missing-property lines, one for
     * bonusPercentage and one for minAmount.
     */
    override fun fromJson(reader: JsonReader): MyRideBonusLevelDefinitionDto {
        var level: Int? = null
        var bonusPercentage: Int? = null
        var minAmount: Int? = null
        var maxAmount: Int? = null
        // Each WasNull flag marks a key that was present but null, so the missing-property check
        // below does not add a second message for that key.
        var levelWasNull = false
        var bonusPercentageWasNull = false
        var minAmountWasNull = false
        // Held as a set, so identical messages are kept only once.
        val errors = mutableSetOf<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            // The result is the key's position in options, or -1 for an unknown name.
            when (reader.selectName(options)) {
                0 -> {
                    val level1 = levelAdapter.fromJson(reader)
                    if (level1 != null) {
                        // If the key appears twice, the later value overwrites the earlier one.
                        level = level1
                    } else {
                        errors += Util.unexpectedNull("level", "level", reader).message!!
                        levelWasNull = true
                    }
                }
                1 -> {
                    val bonusPercentage1 = levelAdapter.fromJson(reader)
                    if (bonusPercentage1 != null) {
                        bonusPercentage = bonusPercentage1
                    } else {
                        errors +=
                                Util.unexpectedNull("bonusPercentage", "bonusPercentage", reader).message!!
                        bonusPercentageWasNull = true
                    }
                }
                2 -> {
                    val minAmount1 = levelAdapter.fromJson(reader)
                    if (minAmount1 != null) {
                        minAmount = minAmount1
                    } else {
                        errors += Util.unexpectedNull("minAmount", "minAmount", reader).message!!
                        minAmountWasNull = true
                    }
                }
                3 -> maxAmount = maxAmountAdapter.fromJson(reader)
                -1 -> {
                    // Consumes both the name and the value so the loop lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The checks run after endObject, so keys in any order have all been seen before a key is
        // judged missing.
        reader.endObject()
        // True only when the key never appeared, meaning it is neither flagged null nor holding a
        // value.
        if (!(levelWasNull or (level != null))) {
            errors += Util.missingProperty("level", "level", reader).message!!
        }
        if (!(bonusPercentageWasNull or (bonusPercentage != null))) {
            errors +=
                    Util.missingProperty("bonusPercentage", "bonusPercentage", reader).message!!
        }
        if (!(minAmountWasNull or (minAmount != null))) {
            errors += Util.missingProperty("minAmount", "minAmount", reader).message!!
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! calls cannot throw here, because any required value still null has already added
        // an error.
        return MyRideBonusLevelDefinitionDto(
                level!!,
                bonusPercentage!!,
                minAmount!!,
                maxAmount
        )
    }

    /**
     * Writes all four keys in fixed order and throws on a null DTO instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: MyRideBonusLevelDefinitionDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("level")
        levelAdapter.toJson(writer, value.level)
        writer.name("bonusPercentage")
        levelAdapter.toJson(writer, value.bonusPercentage)
        writer.name("minAmount")
        levelAdapter.toJson(writer, value.minAmount)
        writer.name("maxAmount")
        // A null maxAmount is still handed to its nullable adapter; whether the key then appears
        // depends on the writer's serializeNulls setting.
        maxAmountAdapter.toJson(writer, value.maxAmount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyRideBonusLevelDefinitionDto)"
}

/*
 * Converts MyRideBonusInformationDto to and from JSON with Moshi. The constructor asks Moshi for
 * one delegate adapter per property type, and properties of the same type reuse one delegate.
 * fromJson accepts names in any order and hands each value to its delegate. It gathers every null
 * or missing required value into one set, then either throws a single JsonDataException or builds
 * the DTO. toJson writes all seven properties in a fixed order, and only paymentCardId and
 * subscriptionResult may be null or absent without an error.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass as TravelClass2

class MyRideBonusInformationDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyRideBonusInformationDto>() {
  /**
   * selectName returns the position of a matched name in this list, so the order here must match
   * the numbered branches in fromJson. Reordering the names would route values to the wrong
   * properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentCardId",
      "subscriptionResult", "travelClassAllJourneys", "bonusFirstClass", "bonusSecondClass",
      "firstClassBonusLevelDefinitions", "secondClassBonusLevelDefinitions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paymentCardId")

  private val nullableMyRideSubscriptionDtoAdapter: JsonAdapter<MyRideSubscriptionDto?> =
      moshi.adapter(MyRideSubscriptionDto::class.java, emptySet(), "subscriptionResult")

  private val travelClass2Adapter: JsonAdapter<TravelClass2> = moshi.adapter(TravelClass2::class.java,
      emptySet(), "travelClassAllJourneys")

  /**
   * Shared by bonusFirstClass and bonusSecondClass because both have the same type. The label
   * names only the first of them.
   */
  private val myRideBonusLevelAndAmountDtoAdapter: JsonAdapter<MyRideBonusLevelAndAmountDto> =
      moshi.adapter(MyRideBonusLevelAndAmountDto::class.java, emptySet(), "bonusFirstClass")

  /**
   * The element type is wrapped with Types.newParameterizedType so Moshi can resolve a List
   * adapter. Both definition lists reuse it.
   */
  private val listOfMyRideBonusLevelDefinitionDtoAdapter: JsonAdapter<List<MyRideBonusLevelDefinitionDto>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      MyRideBonusLevelDefinitionDto::class.java), emptySet(), "firstClassBonusLevelDefinitions")

  /**
   * Returns a fixed label; 44 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MyRideBonusInformationDto").append(')') }

  override fun fromJson(reader: JsonReader): MyRideBonusInformationDto {
    // A Set, so identical messages collapse into one. Nothing is thrown until the whole object has
    // been read, so one failure reports every bad property at once.
    var errors: Set<String?> = emptySet()
    var paymentCardId: String? = null
    var subscriptionResult: MyRideSubscriptionDto? = null
    var travelClassAllJourneys: TravelClass2? = null
    var bonusFirstClass: MyRideBonusLevelAndAmountDto? = null
    var bonusSecondClass: MyRideBonusLevelAndAmountDto? = null
    var firstClassBonusLevelDefinitions: List<MyRideBonusLevelDefinitionDto>? = null
    var secondClassBonusLevelDefinitions: List<MyRideBonusLevelDefinitionDto>? = null
    // These flags record that a required property appeared as an explicit null, which has already
    // been reported. They stop the missing-property check after the loop from reporting it a
    // second time.
    var travelClassAllJourneysSet = false
    var bonusFirstClassSet = false
    var bonusSecondClassSet = false
    var firstClassBonusLevelDefinitionsSet = false
    var secondClassBonusLevelDefinitionsSet = false


    reader.beginObject()


    while (reader.hasNext()) {
      // If a name appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // A JSON null or an absent name leaves this null with no error, since the property is
        // nullable.
        0 -> paymentCardId = nullableStringAdapter.fromJson(reader)
        1 -> subscriptionResult = nullableMyRideSubscriptionDtoAdapter.fromJson(reader)
        2 -> {
          val newValue = travelClass2Adapter.fromJson(reader)
          if (newValue != null) {
            travelClassAllJourneys = newValue
          } else {
            // The error is recorded and reading continues. The throw happens only after endObject.
            errors = errors + Util.unexpectedNull("travelClassAllJourneys",
                "travelClassAllJourneys", reader).message
            travelClassAllJourneysSet = true
          }
        }
        3 -> {
          val newValue = myRideBonusLevelAndAmountDtoAdapter.fromJson(reader)
          if (newValue != null) {
            bonusFirstClass = newValue
          } else {
            errors = errors + Util.unexpectedNull("bonusFirstClass", "bonusFirstClass", reader).message
            bonusFirstClassSet = true
          }
        }
        4 -> {
          val newValue = myRideBonusLevelAndAmountDtoAdapter.fromJson(reader)
          if (newValue != null) {
            bonusSecondClass = newValue
          } else {
            errors = errors + Util.unexpectedNull("bonusSecondClass", "bonusSecondClass", reader).message
            bonusSecondClassSet = true
          }
        }
        5 -> {
          val newValue = listOfMyRideBonusLevelDefinitionDtoAdapter.fromJson(reader)
          if (newValue != null) {
            firstClassBonusLevelDefinitions = newValue
          } else {
            errors = errors + Util.unexpectedNull("firstClassBonusLevelDefinitions",
                "firstClassBonusLevelDefinitions", reader).message
            firstClassBonusLevelDefinitionsSet = true
          }
        }
        6 -> {
          val newValue = listOfMyRideBonusLevelDefinitionDtoAdapter.fromJson(reader)
          if (newValue != null) {
            secondClassBonusLevelDefinitions = newValue
          } else {
            errors = errors + Util.unexpectedNull("secondClassBonusLevelDefinitions",
                "secondClassBonusLevelDefinitions", reader).message
            secondClassBonusLevelDefinitionsSet = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName discards the unmatched name and skipValue then discards its whole value,
          // including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties that were neither read nor explicitly null are reported as missing.
    if (!travelClassAllJourneysSet && travelClassAllJourneys == null) {
      errors = errors + Util.missingProperty("travelClassAllJourneys", "travelClassAllJourneys",
          reader).message
    }
    if (!bonusFirstClassSet && bonusFirstClass == null) {
      errors = errors + Util.missingProperty("bonusFirstClass", "bonusFirstClass", reader).message
    }
    if (!bonusSecondClassSet && bonusSecondClass == null) {
      errors = errors + Util.missingProperty("bonusSecondClass", "bonusSecondClass", reader).message
    }
    if (!firstClassBonusLevelDefinitionsSet && firstClassBonusLevelDefinitions == null) {
      errors = errors + Util.missingProperty("firstClassBonusLevelDefinitions",
          "firstClassBonusLevelDefinitions", reader).message
    }
    if (!secondClassBonusLevelDefinitionsSet && secondClassBonusLevelDefinitions == null) {
      errors = errors + Util.missingProperty("secondClassBonusLevelDefinitions",
          "secondClassBonusLevelDefinitions", reader).message
    }
    // Example: if bonusFirstClass is null and secondClassBonusLevelDefinitions is absent, two
    // messages are joined by a newline into one exception.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Each !! holds here because an empty error set means every required property was read with a
    // non-null value.
    return MyRideBonusInformationDto(
        paymentCardId = paymentCardId,
        subscriptionResult = subscriptionResult,
        travelClassAllJourneys = travelClassAllJourneys!!,
        bonusFirstClass = bonusFirstClass!!,
        bonusSecondClass = bonusSecondClass!!,
        firstClassBonusLevelDefinitions = firstClassBonusLevelDefinitions!!,
        secondClassBonusLevelDefinitions = secondClassBonusLevelDefinitions!!
    )
  }

  /**
   * Top-level nulls are rejected here rather than written, so callers that need them must wrap the
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: MyRideBonusInformationDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property name is written, even when its value is null. The nullable values go to their
    // adapters as null.
    writer.beginObject()
    writer.name("paymentCardId")
    nullableStringAdapter.toJson(writer, value.paymentCardId)
    writer.name("subscriptionResult")
    nullableMyRideSubscriptionDtoAdapter.toJson(writer, value.subscriptionResult)
    writer.name("travelClassAllJourneys")
    travelClass2Adapter.toJson(writer, value.travelClassAllJourneys)
    writer.name("bonusFirstClass")
    myRideBonusLevelAndAmountDtoAdapter.toJson(writer, value.bonusFirstClass)
    writer.name("bonusSecondClass")
    myRideBonusLevelAndAmountDtoAdapter.toJson(writer, value.bonusSecondClass)
    writer.name("firstClassBonusLevelDefinitions")
    listOfMyRideBonusLevelDefinitionDtoAdapter.toJson(writer,
        value.firstClassBonusLevelDefinitions)
    writer.name("secondClassBonusLevelDefinitions")
    listOfMyRideBonusLevelDefinitionDtoAdapter.toJson(writer,
        value.secondClassBonusLevelDefinitions)
    writer.endObject()

  }

}

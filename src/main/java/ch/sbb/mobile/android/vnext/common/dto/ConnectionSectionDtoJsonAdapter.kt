/*
 * Converts ConnectionSectionDto to and from a JSON object whose keys mix German and English, using
 * Moshi. fromJson matches each known key by its index in options and reads it into a local
 * variable, handing each value to one of the per-type adapters resolved in the constructor. It
 * gathers every null or absent required value as a message and throws one exception for all of
 * them at the end. Whether three particular keys appeared is tracked in the bit mask mask0, which
 * picks between the plain constructor and the reflective defaults constructor. toJson writes all
 * 33 keys back in the same order as options.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.Occupancy
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.cyletec.SectionType

/**
 * All child adapters are resolved in the constructor. If Moshi cannot supply one of these types,
 * creating this adapter fails before any JSON is read.
 */
class ConnectionSectionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectionSectionDto>() {
  /**
   * selectName returns the position of a matched key in this list, and the when branches in
   * fromJson are numbered by that position. Reordering or inserting keys therefore needs the
   * branches renumbered; for example "belegungErste" is index 15 and "walkIcon" is index 32.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("abfahrtTime",
      "abfahrtDatum", "abfahrtName", "abfahrtGleis", "departureTrackLabelAccessibility",
      "departureTrackLabel", "ankunftTime", "ankunftDatum", "ankunftName", "ankunftGleis",
      "arrivalTrackLabelAccessibility", "arrivalTrackLabel", "transportBezeichnung",
      "transportServiceAttributes", "transportHinweisFormatted", "belegungErste", "belegungZweite",
      "type", "actionUrl", "formationUrl", "rokasTransferUrl", "rokasTransferStyleUrl",
      "rokasTransferDarkStyleUrl", "rokasApiKey", "duration",
      "durationProzent", "distance", "realtimeInfo", "abfahrtBarriereFreiheit",
      "ankunftBarriereFreiheit", "walkBezeichnung", "walkBezeichnungAccessibility", "walkIcon")

  /**
   * Shared by the four required date and time keys. fromJson still checks its result for null
   * rather than relying on the declared non-null type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "departureTime")

  /**
   * Used for every optional string key. It is built from the same String type as stringAdapter and
   * differs only in the Kotlin nullability of its declared type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "departureName")

  private val transportDescriptionAdapter: JsonAdapter<TransportDescriptionDto?> =
      moshi.adapter(TransportDescriptionDto::class.java, emptySet(), "transportDescription")

  /**
   * Resolved for List<String> through Types.newParameterizedType, because a class literal cannot
   * carry the element type.
   */
  private val serviceAttributesAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "transportServiceAttributes")

  /**
   * Shared by both occupancy keys, belegungErste and belegungZweite.
   */
  private val occupancyAdapter: JsonAdapter<Occupancy?> = moshi.adapter(Occupancy::class.java,
      emptySet(), "occupancyFirst")

  private val typeAdapter: JsonAdapter<SectionType?> =
      moshi.adapter(SectionType::class.java, emptySet(), "type")

  private val realtimeInfoAdapter: JsonAdapter<RealtimeInfoSectionDto?> =
      moshi.adapter(RealtimeInfoSectionDto::class.java, emptySet(), "realtimeInfo")

  /**
   * Shared by the departure and arrival accessibility keys, abfahrtBarriereFreiheit and
   * ankunftBarriereFreiheit.
   */
  private val accessibilityAdapter: JsonAdapter<AccessibilityDto?> =
      moshi.adapter(AccessibilityDto::class.java, emptySet(), "departureAccessibility")

  /**
   * Expects the reader to be at the start of an object. Returns a fully built
   * ConnectionSectionDto, or throws one JsonDataException that lists every problem found.
   */
  override fun fromJson(reader: JsonReader): ConnectionSectionDto {
    var departureTime: String? = null
    var departureDate: String? = null
    var departureName: String? = null
    var departureGleis: String? = null
    var departureTrackLabelAccessibility: String? = null
    var departureTrackLabel: String? = null
    var destinationTime: String? = null
    var destinationDate: String? = null
    var destinationName: String? = null
    var ankunftGleis: String? = null
    var arrivalTrackLabelAccessibility: String? = null
    var arrivalTrackLabel: String? = null
    var transportDescription: TransportDescriptionDto? = null
    var transportHighlights: List<String>? = null
    var transportHintFormatted: String? = null
    var belegungErste: Occupancy? = null
    var belegungZweite: Occupancy? = null
    var type: SectionType? = null
    var actionUrl: String? = null
    var formationUrl: String? = null
    var rokasTransferUrl: String? = null
    var rokasTransferStyleUrl: String? = null
    var rokasTransferDarkStyleUrl: String? = null
    var rokasApiKey: String? = null
    var duration: String? = null
    var durationPercentage: String? = null
    var distance: String? = null
    var realtimeInfo: RealtimeInfoSectionDto? = null
    var abfahrtBarriereFreiheit: AccessibilityDto? = null
    var ankunftBarriereFreiheit: AccessibilityDto? = null
    var walkDescription: String? = null
    var walkDescriptionAccessibility: String? = null
    var walkIcon: String? = null

    // Collects one message per problem so that a single exception can report all of them; because
    // it is a set, identical messages are kept only once.
    var missingProperty = emptySet<String?>()

    // A set bit means the constructor default is used for that parameter
    var mask0 = -1

    // Each flag records that its required key was present but null. The checks after the loop then
    // do not add a second, missing-key message for the same field.
    var departureTimeHasBeenSet = false
    var departureDateHasBeenSet = false
    var destinationTimeHasBeenSet = false
    var destinationDateHasBeenSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers are indices into options; a name that is not in the list yields -1.
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null is recorded as an error instead of being stored. If the key appears again
          // with a non-null value, that value is stored, but the recorded message still causes the
          // throw after the loop.
          val departureTimeinput = stringAdapter.fromJson(reader)
          if (departureTimeinput == null) {
            missingProperty += Util.unexpectedNull("departureTime", "abfahrtTime", reader).message
            departureTimeHasBeenSet = true
            // Moves straight on to the next key; the local keeps whatever it held before.
            continue
          }
          departureTime = departureTimeinput
        }

        1 -> {
          val departureDateinput = stringAdapter.fromJson(reader)
          if (departureDateinput == null) {
            missingProperty += Util.unexpectedNull("departureDate", "abfahrtDatum", reader).message
            departureDateHasBeenSet = true
            continue
          }
          departureDate = departureDateinput
        }

        // Optional keys accept null and simply overwrite the local; an absent key leaves it null.
        2 -> departureName = nullableStringAdapter.fromJson(reader)
        3 -> departureGleis = nullableStringAdapter.fromJson(reader)
        4 -> departureTrackLabelAccessibility = nullableStringAdapter.fromJson(reader)
        5 -> departureTrackLabel = nullableStringAdapter.fromJson(reader)
        6 -> {
          val destinationTimeinput = stringAdapter.fromJson(reader)
          if (destinationTimeinput == null) {
            missingProperty += Util.unexpectedNull("destinationTime", "ankunftTime", reader).message
            destinationTimeHasBeenSet = true
            continue
          }
          destinationTime = destinationTimeinput
        }

        7 -> {
          val destinationDateinput = stringAdapter.fromJson(reader)
          if (destinationDateinput == null) {
            missingProperty += Util.unexpectedNull("destinationDate", "ankunftDatum", reader).message
            destinationDateHasBeenSet = true
            continue
          }
          destinationDate = destinationDateinput
        }

        8 -> destinationName = nullableStringAdapter.fromJson(reader)
        9 -> ankunftGleis = nullableStringAdapter.fromJson(reader)
        10 -> arrivalTrackLabelAccessibility = nullableStringAdapter.fromJson(reader)
        11 -> arrivalTrackLabel = nullableStringAdapter.fromJson(reader)
        12 -> transportDescription = transportDescriptionAdapter.fromJson(reader)
        13 -> {
          transportHighlights = serviceAttributesAdapter.fromJson(reader)
          // Clears bit 13, matching index 13, to mark the key as present. The value read here,
          // even a null one, is then passed on instead of the constructor default.
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> transportHintFormatted = nullableStringAdapter.fromJson(reader)
        15 -> {
          // Unlike the four required strings, a null here still clears the mask bit below. The
          // recorded message makes fromJson throw before either constructor is reached.
          val belegungErsteinputset = occupancyAdapter.fromJson(reader)
          if (belegungErsteinputset == null) {
            missingProperty += Util.unexpectedNull("occupancyFirst", "belegungErste", reader).message
          } else {
            belegungErste = belegungErsteinputset
          }
          // Clears bit 15 for index 15; belegungZweite clears bit 16 in the same way.
          mask0 = mask0 and 0x8000.inv()
        }

        16 -> {
          val belegungZweiteinputset = occupancyAdapter.fromJson(reader)
          if (belegungZweiteinputset == null) {
            missingProperty += Util.unexpectedNull("occupancySecond", "belegungZweite", reader).message
          } else {
            belegungZweite = belegungZweiteinputset
          }
          mask0 = mask0 and 0x10000.inv()
        }

        17 -> type = typeAdapter.fromJson(reader)
        18 -> actionUrl = nullableStringAdapter.fromJson(reader)
        19 -> formationUrl = nullableStringAdapter.fromJson(reader)
        20 -> rokasTransferUrl = nullableStringAdapter.fromJson(reader)
        21 -> rokasTransferStyleUrl = nullableStringAdapter.fromJson(reader)
        22 -> rokasTransferDarkStyleUrl = nullableStringAdapter.fromJson(reader)
        23 -> rokasApiKey = nullableStringAdapter.fromJson(reader)
        24 -> duration = nullableStringAdapter.fromJson(reader)
        25 -> durationPercentage = nullableStringAdapter.fromJson(reader)
        26 -> distance = nullableStringAdapter.fromJson(reader)
        27 -> realtimeInfo = realtimeInfoAdapter.fromJson(reader)
        28 -> abfahrtBarriereFreiheit = accessibilityAdapter.fromJson(reader)
        29 -> ankunftBarriereFreiheit = accessibilityAdapter.fromJson(reader)
        30 -> walkDescription = nullableStringAdapter.fromJson(reader)
        31 -> walkDescriptionAccessibility = nullableStringAdapter.fromJson(reader)
        32 -> walkIcon = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // An unknown key is consumed together with its whole value, so the loop stays aligned on
          // the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Check for missing fields
    if (departureTime == null && !departureTimeHasBeenSet) {
      // A required field is reported missing only if its key never appeared; a key that was
      // present with null already has an unexpected-null message from the loop.
      missingProperty += Util.missingProperty("departureTime", "abfahrtTime", reader).message
    }
    if (departureDate == null && !departureDateHasBeenSet) {
      missingProperty += Util.missingProperty("departureDate", "abfahrtDatum", reader).message
    }
    if (destinationTime == null && !destinationTimeHasBeenSet) {
      missingProperty += Util.missingProperty("destinationTime", "ankunftTime", reader).message
    }
    if (destinationDate == null && !destinationDateHasBeenSet) {
      missingProperty += Util.missingProperty("destinationDate", "ankunftDatum", reader).message
    }

    // All null and missing problems are joined one per line into one exception. As a result, no
    // required value can reach the non-null assertions below as null.
    if (missingProperty.isNotEmpty()) {
      throw JsonDataException(missingProperty.joinToString("\n"))
    }

    // -106497 is -1 with bits 13, 15 and 16 cleared (0x2000 + 0x8000 + 0x10000 = 106496). This
    // branch therefore runs only when transportServiceAttributes, belegungErste and belegungZweite
    // were all present. For example, JSON without transportServiceAttributes leaves bit 13 set, so
    // mask0 is -98305 and the reflective branch is taken.
    if (mask0 == -106497) {
      // The two occupancy casts hold here because both keys were read in this branch, and a null
      // in either would already have thrown.
      return ConnectionSectionDto(
          departureTime!!,
          departureDate!!,
          departureName,
          departureGleis,
          departureTrackLabelAccessibility,
          departureTrackLabel,
          destinationTime!!,
          destinationDate!!,
          destinationName,
          ankunftGleis,
          arrivalTrackLabelAccessibility,
          arrivalTrackLabel,
          transportDescription,
          transportHighlights,
          transportHintFormatted,
          belegungErste as Occupancy,
          belegungZweite as Occupancy,
          type,
          actionUrl,
          formationUrl,
          rokasTransferUrl,
          rokasTransferStyleUrl,
          rokasTransferDarkStyleUrl,
          rokasApiKey,
          duration,
          durationPercentage,
          distance,
          realtimeInfo,
          abfahrtBarriereFreiheit,
          ankunftBarriereFreiheit,
          walkDescription,
          walkDescriptionAccessibility,
          walkIcon
      )
    } else {
      // Fields that were not read take their defaults through the synthetic defaults constructor
      val localConstructor = ConnectionSectionDto::class.java.getDeclaredConstructor(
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
          TransportDescriptionDto::class.java,
          List::class.java,
          String::class.java,
          Occupancy::class.java,
          Occupancy::class.java,
          SectionType::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          RealtimeInfoSectionDto::class.java,
          AccessibilityDto::class.java,
          AccessibilityDto::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      )
      // The parameter types looked up above must exactly match the synthetic defaults constructor:
      // the 33 properties, two Int masks and the marker. That lookup runs on every call that
      // reaches this branch, and any exception thrown inside the constructor arrives wrapped in
      // InvocationTargetException.
      return localConstructor.newInstance(
          departureTime,
          departureDate,
          departureName,
          departureGleis,
          departureTrackLabelAccessibility,
          departureTrackLabel,
          destinationTime,
          destinationDate,
          destinationName,
          ankunftGleis,
          arrivalTrackLabelAccessibility,
          arrivalTrackLabel,
          transportDescription,
          transportHighlights,
          transportHintFormatted,
          belegungErste,
          belegungZweite,
          type,
          actionUrl,
          formationUrl,
          rokasTransferUrl,
          rokasTransferStyleUrl,
          rokasTransferDarkStyleUrl,
          rokasApiKey,
          duration,
          durationPercentage,
          distance,
          realtimeInfo,
          abfahrtBarriereFreiheit,
          ankunftBarriereFreiheit,
          walkDescription,
          walkDescriptionAccessibility,
          walkIcon,
          mask0,
          -1,
          null
      )
    }
  }

  /**
   * Writes all 33 keys in the order of options, passing each value through the same adapter
   * fromJson uses for that key. JSON keys differ from property names; for example, abfahrtGleis is
   * written from departureTrack and ankunftGleis from destinationTrack.
   */
  override fun toJson(writer: JsonWriter, value: ConnectionSectionDto?) {
    // A null top-level value is rejected here, so a caller that must write null has to wrap this
    // adapter.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()

    writer.name("abfahrtTime")
    stringAdapter.toJson(writer, value.departureTime)
    writer.name("abfahrtDatum")
    stringAdapter.toJson(writer, value.departureDate)
    writer.name("abfahrtName")
    nullableStringAdapter.toJson(writer, value.departureName)
    writer.name("abfahrtGleis")
    nullableStringAdapter.toJson(writer, value.departureTrack)
    writer.name("departureTrackLabelAccessibility")
    nullableStringAdapter.toJson(writer, value.departureTrackLabelAccessibility)
    writer.name("departureTrackLabel")
    nullableStringAdapter.toJson(writer, value.departureTrackLabel)
    writer.name("ankunftTime")
    stringAdapter.toJson(writer, value.destinationTime)
    writer.name("ankunftDatum")
    stringAdapter.toJson(writer, value.destinationDate)
    writer.name("ankunftName")
    nullableStringAdapter.toJson(writer, value.destinationName)
    writer.name("ankunftGleis")
    nullableStringAdapter.toJson(writer, value.destinationTrack)
    writer.name("arrivalTrackLabelAccessibility")
    nullableStringAdapter.toJson(writer, value.destinationTrackLabelAccessibility)
    writer.name("arrivalTrackLabel")
    nullableStringAdapter.toJson(writer, value.destinationTrackLabel)
    writer.name("transportBezeichnung")
    transportDescriptionAdapter.toJson(writer, value.transportDescription)
    writer.name("transportServiceAttributes")
    serviceAttributesAdapter.toJson(writer, value.transportServiceAttributes)
    writer.name("transportHinweisFormatted")
    nullableStringAdapter.toJson(writer, value.transportHintFormatted)
    writer.name("belegungErste")
    occupancyAdapter.toJson(writer, value.occupancyFirst)
    writer.name("belegungZweite")
    occupancyAdapter.toJson(writer, value.occupancySecond)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("actionUrl")
    nullableStringAdapter.toJson(writer, value.actionUrl)
    writer.name("formationUrl")
    nullableStringAdapter.toJson(writer, value.formationUrl)
    writer.name("rokasTransferUrl")
    nullableStringAdapter.toJson(writer, value.rokasTransferUrl)
    writer.name("rokasTransferStyleUrl")
    nullableStringAdapter.toJson(writer, value.rokasTransferStyleUrl)
    writer.name("rokasTransferDarkStyleUrl")
    nullableStringAdapter.toJson(writer, value.rokasTransferDarkStyleUrl)
    writer.name("rokasApiKey")
    nullableStringAdapter.toJson(writer, value.rokasApiKey)
    writer.name("duration")
    nullableStringAdapter.toJson(writer, value.duration)
    writer.name("durationProzent")
    nullableStringAdapter.toJson(writer, value.durationPercentage)
    writer.name("distance")
    nullableStringAdapter.toJson(writer, value.distance)
    writer.name("realtimeInfo")
    realtimeInfoAdapter.toJson(writer, value.realtimeInfo)
    writer.name("abfahrtBarriereFreiheit")
    accessibilityAdapter.toJson(writer, value.departureAccessibility)
    writer.name("ankunftBarriereFreiheit")
    accessibilityAdapter.toJson(writer, value.destinationAccessibility)
    writer.name("walkBezeichnung")
    nullableStringAdapter.toJson(writer, value.walkDescription)
    writer.name("walkBezeichnungAccessibility")
    nullableStringAdapter.toJson(writer, value.walkDescriptionAccessibility)
    writer.name("walkIcon")
    nullableStringAdapter.toJson(writer, value.walkIcon)
    writer.endObject()
  }

  /**
   * Names the adapter by the DTO's simple class name, giving
   * "GeneratedJsonAdapter(ConnectionSectionDto)".
   */
  override fun toString(): String = "GeneratedJsonAdapter(${ConnectionSectionDto::class.java.simpleName})"
}

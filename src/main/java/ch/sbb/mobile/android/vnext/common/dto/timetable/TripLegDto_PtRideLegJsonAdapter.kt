/*
 * Maps TripLegDto.PtRideLeg to and from a JSON object with fourteen known keys. fromJson reads
 * each value with a shared or a dedicated adapter. It records JSON nulls in required keys and
 * absent required keys in _errors, then throws them all as one JsonDataException. Three list
 * properties with constructor defaults are tracked in mask0: when all three are present the
 * regular constructor runs, otherwise the Kotlin synthetic default constructor is looked up by
 * reflection and given the mask so it fills in the missing ones. toJson writes all fourteen keys
 * in options order and rejects null input.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto
import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker

class TripLegDto_PtRideLegJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TripLegDto.PtRideLeg>() {

    /**
     * selectName returns a key's position in this list, 0 to 13, and those positions match both
     * the when branches and the constructor parameter order that the mask bits refer to.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rokasLegIdentifier", "accessibilityText", "direction", "marketingName", "firstTransportDesignation", "formationPath", "itineraryPath", "departureStopPoint", "arrivalStopPoint", "serviceAttributeIcons", "rtPtRideLegInfo", "rtActionInfos", "rtTypes", "transportationInfos")

    /**
     * Shared by rokasLegIdentifier and accessibilityText, the two required String properties.
     */
    private val rokasLegIdentifierAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "rokasLegIdentifier")

    /**
     * Serves the four nullable strings: direction, marketingName, formationPath and itineraryPath.
     */
    private val directionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "direction")

    private val firstTransportDesignationAdapter: JsonAdapter<TransportDesignationDto?> = moshi
        .adapter(TransportDesignationDto::class.java, emptySet(), "firstTransportDesignation")

    /**
     * Reads and writes both departureStopPoint and arrivalStopPoint.
     */
    private val departureStopPointAdapter: JsonAdapter<ScheduledStopPointDto> =
        moshi.adapter(ScheduledStopPointDto::class.java, emptySet(), "departureStopPoint")

    /**
     * Built from a parameterized List type so Moshi resolves the element adapter; the other three
     * list adapters follow the same pattern.
     */
    private val serviceAttributeIconsAdapter: JsonAdapter<List<IconLibAttribute>> = moshi
        .adapter(Types.newParameterizedType(List::class.java, IconLibAttribute::class.java), emptySet(), "serviceAttributeIcons")

    private val rtPtRideLegInfoAdapter: JsonAdapter<RtInfoDto?> = moshi
        .adapter(RtInfoDto::class.java, emptySet(), "rtPtRideLegInfo")

    private val rtActionInfosAdapter: JsonAdapter<List<RtActionInfoDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RtActionInfoDto::class.java), emptySet(), "rtActionInfos")

    private val rtTypesAdapter: JsonAdapter<List<RealtimeType>> = moshi
        .adapter(Types.newParameterizedType(List::class.java, RealtimeType::class.java), emptySet(), "rtTypes")

    private val transportationInfosAdapter: JsonAdapter<List<ActionTextDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ActionTextDto::class.java), emptySet(), "transportationInfos")

  override fun fromJson(reader: JsonReader): TripLegDto.PtRideLeg? {
    var rokasLegIdentifier: String? = null
    // This flag, like each other *Set flag, flips only when its key held null; that is already an
    // error, so the missing-property check does not report the key twice.
    var rokasLegIdentifierSet = false
    var accessibilityText: String? = null
    var accessibilityTextSet = false
    var direction: String? = null
    var marketingName: String? = null
    var firstTransportDesignation: TransportDesignationDto? = null
    var formationPath: String? = null
    var itineraryPath: String? = null
    var departureStopPoint: ScheduledStopPointDto? = null
    var departureStopPointSet = false
    var arrivalStopPoint: ScheduledStopPointDto? = null
    var arrivalStopPointSet = false
    var serviceAttributeIcons: List<IconLibAttribute>? = null
    var rtPtRideLegInfo: RtInfoDto? = null
    var rtActionInfos: List<RtActionInfoDto>? = null
    var rtTypes: List<RealtimeType>? = null
    var transportationInfos: List<ActionTextDto>? = null
    // transportationInfos is checked as required after the loop and has no mask bit.
    var transportationInfosSet = false
    // A cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1
        var _errors: Set<*> = emptySet<String>()
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 means the name is not in options and has not been consumed, so the -1
      // branch skips both the name and its value.
      when (reader.selectName(options)) {
        0 -> {
          rokasLegIdentifier = rokasLegIdentifierAdapter.fromJson(reader) ?: run {
          _errors = JsonErrors.unexpectedNull("rokasLegIdentifier", "rokasLegIdentifier", reader, _errors)
          rokasLegIdentifierSet = true
          rokasLegIdentifier
        }
      }
        1 -> {
          accessibilityText = rokasLegIdentifierAdapter.fromJson(reader) ?: run {
          _errors = JsonErrors.unexpectedNull("accessibilityText", "accessibilityText", reader, _errors)
          accessibilityTextSet = true
          accessibilityText
        }
      }
        // Nullable strings take whatever the adapter returns, including null, without an error.
        2 -> direction = directionAdapter.fromJson(reader)
        3 -> marketingName = directionAdapter.fromJson(reader)
        4 -> firstTransportDesignation = firstTransportDesignationAdapter.fromJson(reader)
        5 -> formationPath = directionAdapter.fromJson(reader)
        6 -> itineraryPath = directionAdapter.fromJson(reader)
        7 -> {
          // A null stop point is reported but reading continues, so later keys can add their own
          // errors to the same exception.
          departureStopPoint = departureStopPointAdapter.fromJson(reader) ?: run {
          _errors = JsonErrors.unexpectedNull("departureStopPoint", "departureStopPoint", reader, _errors)
          departureStopPointSet = true
          departureStopPoint
        }
      }
        8 -> {
          arrivalStopPoint = departureStopPointAdapter.fromJson(reader) ?: run {
          _errors = JsonErrors.unexpectedNull("arrivalStopPoint", "arrivalStopPoint", reader, _errors)
          arrivalStopPointSet = true
          arrivalStopPoint
        }
      }
        9 -> {
          serviceAttributeIcons = serviceAttributeIconsAdapter.fromJson(reader) ?: run {
          _errors = JsonErrors.unexpectedNull("serviceAttributeIcons", "serviceAttributeIcons", reader, _errors)
          serviceAttributeIcons
        }
          // Bit 9 (0x200) matches serviceAttributeIcons at parameter index 9; clearing it tells
          // the synthetic constructor to use the passed value instead of its default.
          mask0 = mask0 and 0x200.inv()
      }
        10 -> rtPtRideLegInfo = rtPtRideLegInfoAdapter.fromJson(reader)
        11 -> {
          rtActionInfos = rtActionInfosAdapter.fromJson(reader) ?: run {
          _errors = JsonErrors.unexpectedNull("rtActionInfos", "rtActionInfos", reader, _errors)
          rtActionInfos
        }
          // Bit 11 (0x800) matches rtActionInfos at parameter index 11.
          mask0 = mask0 and 0x800.inv()
      }
        12 -> {
          rtTypes = rtTypesAdapter.fromJson(reader) ?: run {
          _errors = JsonErrors.unexpectedNull("rtTypes", "rtTypes", reader, _errors)
          rtTypes
        }
          // Bit 12 (0x1000) matches rtTypes. With all three keys present, mask0 is -1 and
          // 0x1A00.inv(), which is -6657.
          mask0 = mask0 and 0x1000.inv()
      }
        13 -> {
          transportationInfos = transportationInfosAdapter.fromJson(reader) ?: run {
          _errors = JsonErrors.unexpectedNull("transportationInfos", "transportationInfos", reader, _errors)
          transportationInfosSet = true
          transportationInfos
        }
      }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required value left null is either an absent key or a JSON null already reported; the
    // Set flag separates the two so a null key is not also reported as missing.
    if (!rokasLegIdentifierSet && rokasLegIdentifier == null) {
      _errors = JsonErrors.missingProperty("rokasLegIdentifier", "rokasLegIdentifier", reader, _errors)
    }
    if (!accessibilityTextSet && accessibilityText == null) {
      _errors = JsonErrors.missingProperty("accessibilityText", "accessibilityText", reader, _errors)
    }
    if (!departureStopPointSet && departureStopPoint == null) {
      _errors = JsonErrors.missingProperty("departureStopPoint", "departureStopPoint", reader, _errors)
    }
    if (!arrivalStopPointSet && arrivalStopPoint == null) {
      _errors = JsonErrors.missingProperty("arrivalStopPoint", "arrivalStopPoint", reader, _errors)
    }
    if (!transportationInfosSet && transportationInfos == null) {
      _errors = JsonErrors.missingProperty("transportationInfos", "transportationInfos", reader, _errors)
    }
    // Nothing is constructed while errors exist, so every !! and the reflective call below see
    // non-null required values.
    if (_errors.isNotEmpty()) {
      throw JsonDataException(_errors.joinToString("\n"))
      return null
    }
    // All three defaulted lists were present, so the normal constructor gets every value and no
    // reflection is needed. If only rtTypes is absent, mask0 keeps bit 0x1000 set, fails this test
    // and goes on to the synthetic constructor.
    if (mask0 == (0x200 or 0x800 or 0x1000).inv()) {
      return TripLegDto.PtRideLeg(
          rokasLegIdentifier = rokasLegIdentifier!!,
          accessibilityText = accessibilityText!!,
          direction = direction,
          marketingName = marketingName,
          firstTransportDesignation = firstTransportDesignation,
          formationPath = formationPath,
          itineraryPath = itineraryPath,
          departureStopPoint = departureStopPoint!!,
          arrivalStopPoint = arrivalStopPoint!!,
          serviceAttributeIcons = serviceAttributeIcons!!,
          rtPtRideLegInfo = rtPtRideLegInfo,
          rtActionInfos = rtActionInfos!!,
          rtTypes = rtTypes!!,
          transportationInfos = transportationInfos!!
      )
    }
    // Some defaulted properties were absent; the synthetic constructor fills them in per mask bit.
    val localConstructor = TripLegDto.PtRideLeg::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java,
        TransportDesignationDto::class.java, String::class.java, String::class.java,
        ScheduledStopPointDto::class.java, ScheduledStopPointDto::class.java,
        List::class.java, RtInfoDto::class.java, List::class.java, List::class.java, List::class.java,
        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
    )
    // The arguments follow the looked-up parameter list: fourteen property values, then mask0,
    // then null for the DefaultConstructorMarker; the type list passed to getDeclaredConstructor
    // must match the constructor exactly, or the lookup throws NoSuchMethodException. Absent
    // defaulted lists arrive as null and are replaced where their bit is still set. For example,
    // if rtActionInfos alone is missing, 0x200 and 0x1000 are cleared, so among the three only bit
    // 11 stays set and only rtActionInfos gets its default.
    return localConstructor.newInstance(
        rokasLegIdentifier,
        accessibilityText,
        direction,
        marketingName,
        firstTransportDesignation,
        formationPath,
        itineraryPath,
        departureStopPoint,
        arrivalStopPoint,
        serviceAttributeIcons,
        rtPtRideLegInfo,
        rtActionInfos,
        rtTypes,
        transportationInfos,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: TripLegDto.PtRideLeg?) {
    // A null argument fails at once; nullSafe() is needed to write nullable PtRideLeg values.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    // Writes all fourteen keys in options order, reusing the read-side adapters, so the shared
    // String and stop-point adapters each serve several keys.
    writer.beginObject()
    writer.name("rokasLegIdentifier")
    rokasLegIdentifierAdapter.toJson(writer, value.rokasLegIdentifier)
    writer.name("accessibilityText")
    rokasLegIdentifierAdapter.toJson(writer, value.accessibilityText)
    writer.name("direction")
    directionAdapter.toJson(writer, value.direction)
    writer.name("marketingName")
    directionAdapter.toJson(writer, value.marketingName)
    writer.name("firstTransportDesignation")
    firstTransportDesignationAdapter.toJson(writer, value.firstTransportDesignation)
    writer.name("formationPath")
    directionAdapter.toJson(writer, value.formationPath)
    writer.name("itineraryPath")
    directionAdapter.toJson(writer, value.itineraryPath)
    writer.name("departureStopPoint")
    departureStopPointAdapter.toJson(writer, value.departureStopPoint)
    writer.name("arrivalStopPoint")
    departureStopPointAdapter.toJson(writer, value.arrivalStopPoint)
    writer.name("serviceAttributeIcons")
    serviceAttributeIconsAdapter.toJson(writer, value.serviceAttributeIcons)
    writer.name("rtPtRideLegInfo")
    rtPtRideLegInfoAdapter.toJson(writer, value.rtPtRideLegInfo)
    writer.name("rtActionInfos")
    rtActionInfosAdapter.toJson(writer, value.rtActionInfos)
    writer.name("rtTypes")
    rtTypesAdapter.toJson(writer, value.rtTypes)
    writer.name("transportationInfos")
    transportationInfosAdapter.toJson(writer, value.transportationInfos)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TripLegDto.PtRideLeg)"
}

package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.NoneValue
import com.cyletec.Scheduler3
import com.cyletec.TypeTokenFactory

/**
 * [JsonAdapter] for [SeasonTicketDto].
 */
class SeasonTicketDtoJsonAdapter(moshi: JsonAdapter3) :
    JsonAdapter<SeasonTicketDto>() {
    /**
     * Positions here are the indices matched in read, from 0 for tariffOwner through 4 for
     * allZones.
     */
    val options: Scheduler3 = Scheduler3.of(
        "tariffOwner",
        "tariffOwnerName",
        "travelClass",
        "zones",
        "allZones"
    )

    val tariffOwnerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        NoneValue.INSTANCE, "tariffOwner")
    val tariffOwnerNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        NoneValue.INSTANCE, "tariffOwnerName")
    val travelClassAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        NoneValue.INSTANCE, "travelClass")
    /**
     * Int::class.javaObjectType gives java.lang.Integer, because a type argument of List cannot be
     * the primitive int.
     */
    val zonesAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        TypeTokenFactory.newParameterizedType(List::class.java, Int::class.javaObjectType),
        NoneValue.INSTANCE, "zones")
    /**
     * Boxed Boolean, matching the nullable allZones field.
     */
    val allZonesAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        NoneValue.INSTANCE, "allZones")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SeasonTicketDto)"
    }

    /**
     * tariffOwner and travelClass are required. tariffOwnerName, zones and allZones stay null when
     * absent or null. Problems are collected instead of thrown, and any problem makes the result
     * null.
     */
    override fun read(reader: JsonReader): SeasonTicketDto? {
        reader.beginObject()
        var tariffOwner: Int? = null
        var tariffOwnerSet = false
        var tariffOwnerName: String? = null
        var travelClass: String? = null
        var travelClassSet = false
        var zones: List<Int>? = null
        var allZones: Boolean? = null
        var errorBundle: Set<*> = NoneValue.INSTANCE
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tariffOwner = tariffOwnerAdapter.read(reader)
                    if (tariffOwner == null) {
                        errorBundle = BundleUtils.errorSetWithMessage("tariffOwner", "tariffOwner",
                            reader, errorBundle)
                        // Records that the null was reported, so the missing-field check after
                        // endObject does not report tariffOwner twice.
                        tariffOwnerSet = true
                    }
                }
                1 -> {
                    tariffOwnerName = tariffOwnerNameAdapter.read((reader))
                }
                2 -> {
                    travelClass = travelClassAdapter.read(reader)
                    if (travelClass == null) {
                        errorBundle = BundleUtils.errorSetWithMessage("travelClass", "travelClass",
                            reader, errorBundle)
                        travelClassSet = true
                    }
                }
                3 -> {
                    zones = zonesAdapter.read((reader))
                }
                4 -> {
                    allZones = allZonesAdapter.read((reader))
                }
            }
        }
        reader.endObject()
        // Reached only for required fields whose names never appeared in the object.
        if (!tariffOwnerSet && tariffOwner == null) {
            errorBundle = BundleUtils.errorSetFromMessage("tariffOwner", "tariffOwner", reader, errorBundle)
        }
        if (!travelClassSet && travelClass == null) {
            errorBundle = BundleUtils.errorSetFromMessage("travelClass", "travelClass", reader, errorBundle)
        }
        // The !! on tariffOwner and travelClass are evaluated only here. They rely on every
        // missing or null required field having left an entry in errorBundle.
        return if (errorBundle.isEmpty()) {
            SeasonTicketDto(
                tariffOwner!!,

                tariffOwnerName,

                travelClass!!,

                zones,

                allZones
            )
        } else {
            Logger4.reportErrors(errorBundle.joinToString("\n"))
            null
        }
    }

    override fun write(writer: JsonWriter, value: SeasonTicketDto?) {
        value ?: return ArgumentChecker.throwNullValue()
        writer.beginObject()
        writer.name("tariffOwner")
        tariffOwnerAdapter.write(writer, value.tariffOwner)
        writer.name("tariffOwnerName")
        tariffOwnerNameAdapter.write(writer, value.tariffOwnerName)
        writer.name("travelClass")
        travelClassAdapter.write(writer, value.travelClass)
        writer.name("zones")
        zonesAdapter.write(writer, value.zones)
        writer.name("allZones")
        allZonesAdapter.write(writer, value.allZones)
        writer.endObject()
    }
}
